/*
 * Device information provider whose getters each return a fixed value: every text field is an
 * empty string and the device type is always MOBILE.
 */
package unnamed;

import com.datadog.android.api.context.DeviceType;

public final class DefaultDeviceInfo implements DeviceInfoProvider {
    /**
     * All nine values are fixed when the object is created, so every instance reports the same
     * device, and callers get empty strings rather than null for each text field.
     */
    public final String deviceName = "";
    public final String deviceModel = "";
    public final String deviceManufacturer = "";
    public final DeviceType deviceType = DeviceType.MOBILE;
    public final String architecture = "";
    public final String osName = "";
    public final String osVersion = "";
    public final String osMajorVersion = "";
    public final String locale = "";

    @Override public String getDeviceModel() {
        return deviceModel;
    }

    @Override public String getOsVersion() {
        return osVersion;
    }

    @Override public String getLocale() {
        return locale;
    }

    @Override public String getDeviceName() {
        return deviceName;
    }

    @Override public String getArchitecture() {
        return architecture;
    }

    @Override public String getOsName() {
        return osName;
    }

    @Override public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    @Override public String getOsMajorVersion() {
        return osMajorVersion;
    }

    @Override public DeviceType getDeviceType() {
        return deviceType;
    }
}
