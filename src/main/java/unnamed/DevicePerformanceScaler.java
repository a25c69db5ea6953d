/*
 * Scales int and long values by the factor the helper reports; both entry points go through scale.
 */
package unnamed;

public final class DevicePerformanceScaler implements PerformanceScaler {
    public final DevicePerformanceClassHelper helper;


    public DevicePerformanceScaler(DevicePerformanceClassHelper devicePerformanceClassHelper) {
        Intrinsics.h(devicePerformanceClassHelper, "devicePerformanceClassHelper");
        this.helper = devicePerformanceClassHelper;
    }

    @Override
    public long scaleLong(long value) {
        return scale(value);
    }

    @Override
    public int scaleInt(int i) {
        return (int) scale(i);
    }

    public final long scale(long value) {
        // The cast drops any fraction, so a factor of 1.5 turns 301 into 451.
        return (long) (this.helper.getScaleFactor() * value);
    }
}
