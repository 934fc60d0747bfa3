/*
 * Declares the static native entry points the wrapper classes call, each taking the raw object
 * pointer, plus getters for constant values. The static block loads the native library when the
 * class initializes, before any of these can run.
 */
package ralrotec;

public class javaupm_bmi160JNI {
  public final static native int BMI160_I2C_BUS_get();
  public final static native int BMI160_DEFAULT_I2C_ADDR_get();
  public final static native int BMI160_ACCEL_RANGE_2G_get();
  public final static native int BMI160_GYRO_RANGE_125_get();
  /**
   * Each returns the address of a newly allocated native object, which the caller then owns.
   */
  public final static native long new_BMI160__SWIG_0(int jarg1, short jarg2);
  public final static native long new_BMI160__SWIG_1(int jarg1);
  public final static native long new_BMI160__SWIG_2();
  public final static native void delete_BMI160(long jarg1);
  public final static native void BMI160_update(long jarg1, BMI160 jarg1_);
  public final static native void BMI160_setAccelerometerScale(long jarg1, BMI160 jarg1_, int jarg2);
  public final static native void BMI160_setGyroscopeScale(long jarg1, BMI160 jarg1_, int jarg2);
  public final static native float[] BMI160_getAccelerometer(long jarg1, BMI160 jarg1_);
  public final static native float[] BMI160_getGyroscope(long jarg1, BMI160 jarg1_);
  public final static native float[] BMI160_getMagnetometer(long jarg1, BMI160 jarg1_);
  public final static native void BMI160_enableMagnetometer(long jarg1, BMI160 jarg1_, boolean jarg2);
  public final static native long BMI160_getSensorTime(long jarg1, BMI160 jarg1_);
  
  static {
    try {
        // On load failure the error is printed and the whole JVM exits with status 1 instead of
        // throwing.
        System.loadLibrary("javaupm_bmi160");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library failed to load. \n" + e);
      System.exit(1);
    }
  }
}
