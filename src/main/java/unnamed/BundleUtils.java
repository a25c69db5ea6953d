/*
 * Static helper that checks that the bundle and the key are non-null, then stores the binder under
 * that key.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleUtils {

    public static final BundleUtils INSTANCE = new BundleUtils();

    @StaticMember
    public static final void putBinder(Bundle bundle, String key, IBinder binder) {
        NullChecks.checkParameter(bundle, "bundle");
        NullChecks.checkParameter(key, "key");
        bundle.putBinder(key, binder);
    }
}
