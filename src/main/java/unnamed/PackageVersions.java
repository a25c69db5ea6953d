/*
 * Reads a package's version code as a long across Android versions, with API 28 wrappers for
 * version and signing queries.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

public abstract class PackageVersions {
    public static long getVersionCode(PackageInfo packageInfo) {
        // From API 28 the long code is used, which carries versionCodeMajor in its upper 32 bits.
        // Older releases only have the int versionCode, which is widened here.
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Compat.getLongVersionCode(packageInfo);
        }
        return packageInfo.versionCode;
    }

    /**
     * Each method calls a PackageInfo, SigningInfo or PackageManager API added in API 28, so
     * callers must guard on the SDK level as getVersionCode does.
     */
    public abstract static class Api28Compat {

        public static long getLongVersionCode(PackageInfo packageInfo) {
            return packageInfo.getLongVersionCode();
        }

        public static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
            return signingInfo.getSigningCertificateHistory();
        }

        public static Signature[] getApkContentsSigners(SigningInfo signingInfo) {
            return signingInfo.getApkContentsSigners();
        }

        public static boolean hasMultipleSigners(SigningInfo signingInfo) {
            return signingInfo.hasMultipleSigners();
        }

        public static boolean hasSigningCertificate(PackageManager packageManager, String packageName, byte[] certificate, int type) {
            return packageManager.hasSigningCertificate(packageName, certificate, type);
        }
    }
}
