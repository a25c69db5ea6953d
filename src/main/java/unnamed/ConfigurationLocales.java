/*
 * Reads an Android Configuration's locales as a LocaleListCompat, taking the full LocaleList on
 * API 24 and later and wrapping the single legacy locale field on older devices.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

public abstract class ConfigurationLocales {
    public static LocaleListCompat getLocaleList(Configuration configuration) {
        // Configuration.getLocales exists only from API 24, so the call is kept in a nested class
        // reached only past this check.
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListCompat.e(Api24Impl.getLocales(configuration));
        }
        return LocaleListCompat.a(configuration.locale);
    }

    public abstract static class Api24Impl {
        public static LocaleList getLocales(Configuration configuration) {
            return configuration.getLocales();
        }
    }
}
