/*
 * Wraps a native object addressed by swigCPtr and forwards every public call to a static native
 * method in javaupm_bmi160JNI with that pointer. Public constructors allocate and own the native
 * object. delete frees it once and zeroes the pointer, with finalize as a fallback. The nested
 * range classes supply the ints that the scale setters send.
 */
package ralrotec;

public class BMI160 {
  /**
   * Native object address; 0 after delete.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * Wraps an existing pointer; cMemoryOwn decides whether delete frees it.
   */
  protected BMI160(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Maps a null wrapper to pointer 0.
   */
  protected static long getCPtr(BMI160 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Frees an owned native object that the caller never deleted explicitly.
   */
  protected void finalize() {
    delete();
  }
  
  /**
   * Ownership is cleared before the native free, so repeated calls and a later finalize skip it.
   * synchronized stops two threads from freeing the same object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_bmi160JNI.delete_BMI160(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Each public constructor allocates a native object and passes true so that this wrapper owns
   * it.
   */
  public BMI160(int bus, short devAddr) {
    this(javaupm_bmi160JNI.new_BMI160__SWIG_0(bus, devAddr), true);
  }
  
  public BMI160(int bus) {
    this(javaupm_bmi160JNI.new_BMI160__SWIG_1(bus), true);
  }
  
  public BMI160() {
    this(javaupm_bmi160JNI.new_BMI160__SWIG_2(), true);
  }
  
  /**
   * Passing this keeps the wrapper reachable during the native call, so finalize cannot free the
   * object mid-call.
   */
  public void update() {
    javaupm_bmi160JNI.BMI160_update(swigCPtr, this);
  }
  
  /**
   * A null range throws NullPointerException before any native call.
   */
  public void setAccelerometerScale(BMI160.ACCEL_RANGE_T range) {
    javaupm_bmi160JNI.BMI160_setAccelerometerScale(swigCPtr, this, range.swigValue());
  }
  
  public void setGyroscopeScale(BMI160.GYRO_RANGE_T range) {
    javaupm_bmi160JNI.BMI160_setGyroscopeScale(swigCPtr, this, range.swigValue());
  }
  
  public float[] getAccelerometer() {
    return javaupm_bmi160JNI.BMI160_getAccelerometer(swigCPtr, this);
  }
  
  public float[] getGyroscope() {
    return javaupm_bmi160JNI.BMI160_getGyroscope(swigCPtr, this);
  }
  
  public float[] getMagnetometer() {
    return javaupm_bmi160JNI.BMI160_getMagnetometer(swigCPtr, this);
  }
  
  public void enableMagnetometer(boolean enable) {
    javaupm_bmi160JNI.BMI160_enableMagnetometer(swigCPtr, this, enable);
  }
  
  public long getSensorTime() {
    return javaupm_bmi160JNI.BMI160_getSensorTime(swigCPtr, this);
  }
  
  /**
   * Enum-like class: the first constant's int comes from native code and the rest count up from
   * it.
   */
  public final static class ACCEL_RANGE_T {
    public final int swigValue() {
      return swigValue;
    }
    
    public String toString() {
      return swigName;
    }
    
    public static ACCEL_RANGE_T swigToEnum(int swigValue) {
      // Takes a fast path when values equal array indices; otherwise it does a linear scan, and an
      // unknown value throws IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        return swigValues[swigValue];
      }
      for (int i = 0; i < swigValues.length; i++) {
        if (swigValues[i].swigValue == swigValue) {
          return swigValues[i];
        }
      }
      throw new IllegalArgumentException("No enum "+ACCEL_RANGE_T.class+" with value "+swigValue);
    }
    
    private ACCEL_RANGE_T(String swigName) {
      this.swigName = swigName;
      // Takes the next counter value, so if 2G is v then 4G, 8G and 16G become v+1, v+2 and v+3.
      this.swigValue = swigNext++;
    }
    
    private ACCEL_RANGE_T(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }
    
    private ACCEL_RANGE_T(String swigName, ACCEL_RANGE_T swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }
    
    public static final ACCEL_RANGE_T ACCEL_RANGE_2G = new ACCEL_RANGE_T("ACCEL_RANGE_2G", javaupm_bmi160JNI.BMI160_ACCEL_RANGE_2G_get());
    public static final ACCEL_RANGE_T ACCEL_RANGE_4G = new ACCEL_RANGE_T("ACCEL_RANGE_4G");
    public static final ACCEL_RANGE_T ACCEL_RANGE_8G = new ACCEL_RANGE_T("ACCEL_RANGE_8G");
    public static final ACCEL_RANGE_T ACCEL_RANGE_16G = new ACCEL_RANGE_T("ACCEL_RANGE_16G");
    
    private static ACCEL_RANGE_T[] swigValues = { ACCEL_RANGE_2G, ACCEL_RANGE_4G, ACCEL_RANGE_8G, ACCEL_RANGE_16G };
    /**
     * Static initializers run in textual order, so this runs after the constants are built and
     * leaves their values unchanged.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }
  
  /**
   * Built like ACCEL_RANGE_T: GYRO_RANGE_125 reads its value from native code and the next four
   * take consecutive ints.
   */
  public final static class GYRO_RANGE_T {
    public final int swigValue() {
      return swigValue;
    }
    
    public String toString() {
      return swigName;
    }
    
    public static GYRO_RANGE_T swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        return swigValues[swigValue];
      }
      for (int i = 0; i < swigValues.length; i++) {
        if (swigValues[i].swigValue == swigValue) {
          return swigValues[i];
        }
      }
      throw new IllegalArgumentException("No enum "+GYRO_RANGE_T.class+" with value "+swigValue);
    }
    
    private GYRO_RANGE_T(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }
    
    private GYRO_RANGE_T(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }
    
    private GYRO_RANGE_T(String swigName, GYRO_RANGE_T swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }
    
    public static final GYRO_RANGE_T GYRO_RANGE_125 = new GYRO_RANGE_T("GYRO_RANGE_125", javaupm_bmi160JNI.BMI160_GYRO_RANGE_125_get());
    public static final GYRO_RANGE_T GYRO_RANGE_250 = new GYRO_RANGE_T("GYRO_RANGE_250");
    public static final GYRO_RANGE_T GYRO_RANGE_500 = new GYRO_RANGE_T("GYRO_RANGE_500");
    public static final GYRO_RANGE_T GYRO_RANGE_1000 = new GYRO_RANGE_T("GYRO_RANGE_1000");
    public static final GYRO_RANGE_T GYRO_RANGE_2000 = new GYRO_RANGE_T("GYRO_RANGE_2000");
    
    private static GYRO_RANGE_T[] swigValues = { GYRO_RANGE_125, GYRO_RANGE_250, GYRO_RANGE_500, GYRO_RANGE_1000, GYRO_RANGE_2000 };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }
}
