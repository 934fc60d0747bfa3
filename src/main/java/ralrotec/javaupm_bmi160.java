/*
 * Exposes the native-backed constants through a class that implements their interface.
 */
package ralrotec;

public class javaupm_bmi160 implements javaupm_bmi160Constants {
}
