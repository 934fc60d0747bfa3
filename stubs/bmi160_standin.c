/* STAND-IN, not a device: plays the I2C bus and one BMI160 chip on bus 0 at address 0x69, so the
   driver in src/main/c runs on machines that lack both. The raw readings come from BMI160_STANDIN:
   up to ten signed 16-bit numbers separated by spaces, in the chip's order (magnetometer x, y, z,
   hall resistance, gyroscope x, y, z, accelerometer x, y, z); unset, they are zeros. */
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "i2c_bus.h"

// Written bytes are kept and read back; register 0x00 holds the chip id.
static uint8_t regs[128] = { 0xD1 };

// Only the one chip answers, and only inside its register map.
static int absent(int bus, int addr, int reg, int len) {
  return bus != 0 || addr != 0x69 || reg + len > (int) sizeof regs;
}

// Latches the raw readings at 0x04 to 0x17 and the sensor time at 0x18 to 0x1A, little-endian.
static void sample(void) {
  const char *s = getenv("BMI160_STANDIN");
  char *end;
  memset(regs + 0x04, 0, 20);
  for (int i = 0; s && i < 10; i++, s = end) {
    long v = strtol(s, &end, 10);
    if (end == s) break;
    regs[0x04 + 2 * i] = v;
    regs[0x05 + 2 * i] = v >> 8;
  }
  // One count per 39.0625 us of the monotonic clock, wrapping at 24 bits.
  struct timespec ts;
  clock_gettime(CLOCK_MONOTONIC, &ts);
  uint32_t t = ((uint64_t) ts.tv_sec * 1000000000 + ts.tv_nsec) * 2 / 78125 & 0xFFFFFF;
  regs[0x18] = t;
  regs[0x19] = t >> 8;
  regs[0x1A] = t >> 16;
}

int i2c_read_regs(int bus, int addr, uint8_t reg, uint8_t *buf, int len) {
  if (absent(bus, addr, reg, len)) return -1;
  sample();
  memcpy(buf, regs + reg, len);
  return 0;
}

int i2c_write_reg(int bus, int addr, uint8_t reg, uint8_t value) {
  if (absent(bus, addr, reg, 1)) return -1;
  regs[reg] = value;
  return 0;
}
