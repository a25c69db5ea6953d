/*
 * Maps an InstabugColorTheme to a bug-reporting style resource id, and picks the custom-font
 * variant only when the CUSTOM_FONT flag reports enabled.
 */
package unnamed;

import com.instabug.bug.R;
import com.instabug.library.InstabugColorTheme;

public abstract class BugReportingThemes {
    public static int getStyle(InstabugColorTheme theme) {
        // Only the light enum value selects a light style; any other value, null included, falls
        // through to dark.
        if (!FeatureFlags.isFeatureEnabled("CUSTOM_FONT")) {
            return theme == InstabugColorTheme.InstabugColorThemeLight ? R.style.InstabugBugReportingLight : R.style.InstabugBugReportingDark;
        }
        return getCustomFontStyle(theme);
    }

    public static int getCustomFontStyle(InstabugColorTheme theme) {
        return theme == InstabugColorTheme.InstabugColorThemeLight ? R.style.InstabugBugReportingLight_CustomFont : R.style.InstabugBugReportingDark_CustomFont;
    }
}
