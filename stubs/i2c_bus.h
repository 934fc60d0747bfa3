/* Stand-in for the I2C bus library: the two calls the BMI160 driver makes to reach the chip.
   Both return 0 on success and -1 when no device answers at that bus and address. */
#include <stdint.h>

int i2c_read_regs(int bus, int addr, uint8_t reg, uint8_t *buf, int len);
int i2c_write_reg(int bus, int addr, uint8_t reg, uint8_t value);
