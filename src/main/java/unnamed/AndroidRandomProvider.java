/*
 * Chooses the default Random. It returns a PlatformRandom when the SDK level is 34 or higher, and
 * otherwise whatever the base class supplies. The SDK level is read once, by reflection, into
 * SdkVersion.sdkInt when that class first loads.
 */
package unnamed;

import kotlin.random.Random;

public class AndroidRandomProvider extends BasePlatformSupport {
    private final boolean isSdkAtLeast(int i) {
        Integer num = SdkVersion.sdkInt;
        // A null level, which comes from a non-Android runtime or a failed read, counts as new
        // enough, so the check for 34 passes and PlatformRandom is used.
        return num == null || num.intValue() >= i;
    }

    @Override
    public Random defaultPlatformRandom() {
        if (isSdkAtLeast(34)) {
            return new PlatformRandom();
        }
        return super.defaultPlatformRandom();
    }

    public static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive
        static {
            Integer num2;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num2 = (Integer) obj;
                } else {
                    num2 = null;
                }
            } catch (Throwable unused) {
                num2 = null;
            }
            sdkInt = num2 != null && num2.intValue() > 0 ? num2 : null;
        }
    }
}
