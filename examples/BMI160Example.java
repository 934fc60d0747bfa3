/*
 * Sets up a BMI160 on the default I2C bus and address with a 4 g accelerometer range, a 250 deg/s
 * gyroscope range and the magnetometer on, then prints three readings and releases the sensor.
 */
import ralrotec.BMI160;
import ralrotec.javaupm_bmi160;

/** Reads the BMI160 three times and prints what it measures. */
public class BMI160Example {
  public static void main(String[] args) throws InterruptedException {
    BMI160 sensor = new BMI160(javaupm_bmi160.BMI160_I2C_BUS, (short) javaupm_bmi160.BMI160_DEFAULT_I2C_ADDR);
    sensor.setAccelerometerScale(BMI160.ACCEL_RANGE_T.ACCEL_RANGE_4G);
    sensor.setGyroscopeScale(BMI160.GYRO_RANGE_T.GYRO_RANGE_250);
    sensor.enableMagnetometer(true);
    for (int i = 0; i < 3; i++) {
      if (i > 0) Thread.sleep(100);
      // update() refreshes the values that the getters and getSensorTime() return, so it comes
      // before them on each pass.
      sensor.update();
      float[] a = sensor.getAccelerometer(), g = sensor.getGyroscope(), m = sensor.getMagnetometer();
      System.out.printf("accelerometer %.3f %.3f %.3f g, gyroscope %.3f %.3f %.3f deg/s, "
          + "magnetometer %.3f %.3f %.3f uT, sensor time %d%n",
          a[0], a[1], a[2], g[0], g[1], g[2], m[0], m[1], m[2], sensor.getSensorTime());
    }
    sensor.delete();
  }
}
