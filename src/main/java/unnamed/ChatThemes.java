/*
 * Maps an InstabugColorTheme to a chat style resource id: getStyle returns the plain pair while
 * the CUSTOM_FONT flag is off and hands off to getCustomFontStyle otherwise.
 */
package unnamed;

import com.instabug.chat.R;
import com.instabug.library.InstabugColorTheme;

public abstract class ChatThemes {
    public static int getStyle(InstabugColorTheme theme) {
        if (!FeatureFlags.isFeatureEnabled("CUSTOM_FONT")) {
            return theme == InstabugColorTheme.InstabugColorThemeLight ? R.style.InstabugChatLight : R.style.InstabugChatDark;
        }
        return getCustomFontStyle(theme);
    }

    public static int getCustomFontStyle(InstabugColorTheme theme) {
        // Anything other than the light value, null included, yields the dark custom-font style.
        return theme == InstabugColorTheme.InstabugColorThemeLight ? R.style.InstabugChatLight_CustomFont : R.style.InstabugChatDark_CustomFont;
    }
}
