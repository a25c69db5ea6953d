/*
 * Static helpers that read and write an IBinder in a Bundle by key, each forwarding to a nested
 * class that calls the Bundle method directly.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleCompat {

    public abstract static class BundleBinderImpl {

        public static IBinder getBinder(Bundle bundle, String key) {
            return bundle.getBinder(key);
        }

        public static void putBinder(Bundle bundle, String key, IBinder binder) {
            bundle.putBinder(key, binder);
        }
    }

    /**
     * Gives null when the key has no mapping, as Bundle.getBinder does.
     */
    public static IBinder getBinder(Bundle bundle, String key) {
        return BundleBinderImpl.getBinder(bundle, key);
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        BundleBinderImpl.putBinder(bundle, key, binder);
    }
}
