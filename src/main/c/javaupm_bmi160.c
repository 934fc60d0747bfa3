/* The BMI160 driver and the JNI functions behind ralrotec.javaupm_bmi160JNI. It reaches the chip
   only through the two calls of i2c_bus.h. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include "i2c_bus.h"

#define JNI(type, name) JNIEXPORT type JNICALL Java_ralrotec_javaupm_1bmi160JNI_##name

#define BMI160_I2C_BUS 0
#define BMI160_DEFAULT_I2C_ADDR 0x69
#define BMI160_CHIP_ID 0xD1
#define REG_CHIP_ID 0x00
#define REG_DATA 0x04  // magnetometer, hall, gyroscope, accelerometer, sensor time: 23 bytes
#define REG_ACC_RANGE 0x41
#define REG_GYR_RANGE 0x43
#define REG_CMD 0x7E
#define ACCEL_RANGE_2G 0
#define GYRO_RANGE_125 0

// Register values and counts per unit, indexed by the ACCEL_RANGE_T and GYRO_RANGE_T values.
static const uint8_t accelRanges[] = { 0x03, 0x05, 0x08, 0x0C };
static const float accelCounts[] = { 16384, 8192, 4096, 2048 };
static const uint8_t gyroRanges[] = { 4, 3, 2, 1, 0 };
static const float gyroCounts[] = { 262.4f, 131.2f, 65.6f, 32.8f, 16.4f };

// The context that the Java object holds as its pointer.
typedef struct {
  int bus, addr;
  float accelScale, gyroScale;  // counts per g and per deg/s of the range now set
  jboolean magEnabled;
  float accel[3], gyro[3], mag[3];  // from the last update
  jlong sensorTime;
} bmi160;

static bmi160 *context(jlong ptr) {
  return (bmi160 *) (intptr_t) ptr;
}

static void throwRuntime(JNIEnv *env, const char *msg) {
  (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/RuntimeException"), msg);
}

static void setAccelerometerScale(bmi160 *dev, int range) {
  i2c_write_reg(dev->bus, dev->addr, REG_ACC_RANGE, accelRanges[range]);
  dev->accelScale = accelCounts[range];
}

static void setGyroscopeScale(bmi160 *dev, int range) {
  i2c_write_reg(dev->bus, dev->addr, REG_GYR_RANGE, gyroRanges[range]);
  dev->gyroScale = gyroCounts[range];
}

// Checks the chip id, powers up the accelerometer and gyroscope and sets their smallest ranges.
static jlong bmi160Open(JNIEnv *env, int bus, int addr) {
  uint8_t id;
  if (i2c_read_regs(bus, addr, REG_CHIP_ID, &id, 1) || id != BMI160_CHIP_ID) {
    char msg[64];
    snprintf(msg, sizeof msg, "No BMI160 on I2C bus %d at address 0x%02x", bus, addr);
    throwRuntime(env, msg);
    return 0;
  }
  bmi160 *dev = calloc(1, sizeof *dev);
  dev->bus = bus;
  dev->addr = addr;
  i2c_write_reg(bus, addr, REG_CMD, 0x11);  // accelerometer normal mode
  i2c_write_reg(bus, addr, REG_CMD, 0x15);  // gyroscope normal mode
  setAccelerometerScale(dev, ACCEL_RANGE_2G);
  setGyroscopeScale(dev, GYRO_RANGE_125);
  return (jlong) (intptr_t) dev;
}

// A signed little-endian word.
static int16_t word(const uint8_t *b) {
  return (int16_t) (b[0] | b[1] << 8);
}

static jfloatArray floats(JNIEnv *env, const float *v) {
  jfloatArray a = (*env)->NewFloatArray(env, 3);
  (*env)->SetFloatArrayRegion(env, a, 0, 3, v);
  return a;
}

JNI(jint, BMI160_1I2C_1BUS_1get)(JNIEnv *env, jclass c) { return BMI160_I2C_BUS; }
JNI(jint, BMI160_1DEFAULT_1I2C_1ADDR_1get)(JNIEnv *env, jclass c) { return BMI160_DEFAULT_I2C_ADDR; }
JNI(jint, BMI160_1ACCEL_1RANGE_12G_1get)(JNIEnv *env, jclass c) { return ACCEL_RANGE_2G; }
JNI(jint, BMI160_1GYRO_1RANGE_1125_1get)(JNIEnv *env, jclass c) { return GYRO_RANGE_125; }

JNI(jlong, new_1BMI160_1_1SWIG_10)(JNIEnv *env, jclass c, jint bus, jshort addr) {
  return bmi160Open(env, bus, addr);
}

JNI(jlong, new_1BMI160_1_1SWIG_11)(JNIEnv *env, jclass c, jint bus) {
  return bmi160Open(env, bus, BMI160_DEFAULT_I2C_ADDR);
}

JNI(jlong, new_1BMI160_1_1SWIG_12)(JNIEnv *env, jclass c) {
  return bmi160Open(env, BMI160_I2C_BUS, BMI160_DEFAULT_I2C_ADDR);
}

JNI(void, delete_1BMI160)(JNIEnv *env, jclass c, jlong ptr) {
  free(context(ptr));
}

// One read of 0x04 to 0x1A, scaled by the ranges now set.
JNI(void, BMI160_1update)(JNIEnv *env, jclass c, jlong ptr, jobject self) {
  bmi160 *dev = context(ptr);
  uint8_t b[23];
  if (i2c_read_regs(dev->bus, dev->addr, REG_DATA, b, sizeof b)) {
    throwRuntime(env, "BMI160 update: I2C read failed");
    return;
  }
  for (int i = 0; i < 3; i++) {
    // Magnetometer x and y are 13 bits at the top of their words, z is 15 bits; 0.3 uT a count.
    dev->mag[i] = dev->magEnabled ? (word(b + 2 * i) >> (i < 2 ? 3 : 1)) * 0.3f : 0;
    dev->gyro[i] = word(b + 8 + 2 * i) / dev->gyroScale;
    dev->accel[i] = word(b + 14 + 2 * i) / dev->accelScale;
  }
  dev->sensorTime = b[20] | b[21] << 8 | b[22] << 16;
}

JNI(void, BMI160_1setAccelerometerScale)(JNIEnv *env, jclass c, jlong ptr, jobject self, jint range) {
  setAccelerometerScale(context(ptr), range);
}

JNI(void, BMI160_1setGyroscopeScale)(JNIEnv *env, jclass c, jlong ptr, jobject self, jint range) {
  setGyroscopeScale(context(ptr), range);
}

JNI(jfloatArray, BMI160_1getAccelerometer)(JNIEnv *env, jclass c, jlong ptr, jobject self) {
  return floats(env, context(ptr)->accel);
}

JNI(jfloatArray, BMI160_1getGyroscope)(JNIEnv *env, jclass c, jlong ptr, jobject self) {
  return floats(env, context(ptr)->gyro);
}

JNI(jfloatArray, BMI160_1getMagnetometer)(JNIEnv *env, jclass c, jlong ptr, jobject self) {
  return floats(env, context(ptr)->mag);
}

// 0x19 puts the auxiliary interface in normal mode, 0x18 suspends it.
JNI(void, BMI160_1enableMagnetometer)(JNIEnv *env, jclass c, jlong ptr, jobject self, jboolean enable) {
  bmi160 *dev = context(ptr);
  i2c_write_reg(dev->bus, dev->addr, REG_CMD, enable ? 0x19 : 0x18);
  dev->magEnabled = enable;
}

JNI(jlong, BMI160_1getSensorTime)(JNIEnv *env, jclass c, jlong ptr, jobject self) {
  return context(ptr)->sensorTime;
}
