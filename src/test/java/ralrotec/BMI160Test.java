package ralrotec;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

/**
 * Runs the driver on the stand-in chip, which the pom feeds the raw numbers
 * 800 -800 160 0 1312 -2624 656 4096 -8192 16384 (magnetometer, hall, gyroscope, accelerometer).
 */
public class BMI160Test {
  /**
   * JUnit builds a new instance for each test, so every test starts from the default ranges with
   * the magnetometer off.
   */
  private final BMI160 sensor = new BMI160();

  @After
  public void deleteSensor() {
    sensor.delete();
  }

  @Test
  public void constructorsFindTheChipOnlyAtItsAddress() {
    new BMI160(javaupm_bmi160.BMI160_I2C_BUS, (short) javaupm_bmi160.BMI160_DEFAULT_I2C_ADDR).delete();
    new BMI160(javaupm_bmi160.BMI160_I2C_BUS).delete();
    // A different address, here 0x68, makes the constructor throw.
    assertThrows(RuntimeException.class, () -> new BMI160(javaupm_bmi160.BMI160_I2C_BUS, (short) 0x68));
  }

  @Test
  public void accelerometerScalesWithItsRange() {
    sensor.update();
    // At the default range 16384 counts make 1 g, so 4096 reads as 0.25; at 16 g it is 2048 counts
    // per g, which gives 2.
    assertArrayEquals(new float[] {0.25f, -0.5f, 1}, sensor.getAccelerometer(), 1e-4f);
    sensor.setAccelerometerScale(BMI160.ACCEL_RANGE_T.ACCEL_RANGE_16G);
    sensor.update();
    assertArrayEquals(new float[] {2, -4, 8}, sensor.getAccelerometer(), 1e-4f);
  }

  @Test
  public void gyroscopeScalesWithItsRange() {
    sensor.update();
    // By default 262.4 counts make 1 deg/s, so 1312 reads as 5; at 2000 deg/s it is 16.4 counts
    // per deg/s, which gives 80.
    assertArrayEquals(new float[] {5, -10, 2.5f}, sensor.getGyroscope(), 1e-3f);
    sensor.setGyroscopeScale(BMI160.GYRO_RANGE_T.GYRO_RANGE_2000);
    sensor.update();
    assertArrayEquals(new float[] {80, -160, 40}, sensor.getGyroscope(), 1e-3f);
  }

  @Test
  public void magnetometerReadsOnlyWhileEnabled() {
    float[] off = {0, 0, 0};
    sensor.update();
    assertArrayEquals(off, sensor.getMagnetometer(), 0);
    sensor.enableMagnetometer(true);
    sensor.update();
    assertArrayEquals(new float[] {30, -30, 24}, sensor.getMagnetometer(), 1e-4f);
    sensor.enableMagnetometer(false);
    sensor.update();
    assertArrayEquals(off, sensor.getMagnetometer(), 0);
  }

  @Test
  public void sensorTimeAdvances() throws InterruptedException {
    sensor.update();
    long first = sensor.getSensorTime();
    // Masking the difference to 24 bits counts the ticks even across a wrap, and 511 allows one
    // tick less than the nominal 512.
    Thread.sleep(20);
    sensor.update();
    // 20 ms is 512 counts of 39.0625 us; the 24-bit counter may wrap in between.
    assertTrue(((sensor.getSensorTime() - first) & 0xFFFFFF) >= 511);
  }

  @Test
  public void deleteTwiceIsHarmless() {
    // The @After method then deletes it a third time.
    sensor.delete();
    sensor.delete();
  }

  @Test
  public void rangesMapBackFromTheirValues() {
    for (int v = 0; v < 4; v++) assertEquals(v, BMI160.ACCEL_RANGE_T.swigToEnum(v).swigValue());
    for (int v = 0; v < 5; v++) assertEquals(v, BMI160.GYRO_RANGE_T.swigToEnum(v).swigValue());
    assertSame(BMI160.ACCEL_RANGE_T.ACCEL_RANGE_16G, BMI160.ACCEL_RANGE_T.swigToEnum(3));
    assertSame(BMI160.GYRO_RANGE_T.GYRO_RANGE_2000, BMI160.GYRO_RANGE_T.swigToEnum(4));
    // Value 4 for the accelerometer and -1 for the gyroscope lie outside their ranges, so they
    // must throw.
    assertThrows(IllegalArgumentException.class, () -> BMI160.ACCEL_RANGE_T.swigToEnum(4));
    assertThrows(IllegalArgumentException.class, () -> BMI160.GYRO_RANGE_T.swigToEnum(-1));
  }
}
