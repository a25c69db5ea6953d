/*
 * Parses HTML into a Spanned, using the flag-taking Html.fromHtml on API 24 and later and the
 * single-argument form before that.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public abstract class HtmlCompat {
    public static Spanned fromHtml(String source, int flags) {
        if (Build.VERSION.SDK_INT >= 24) {
            return HtmlApi24.fromHtml(source, flags);
        } else {
            // Below API 24 the flags argument has no effect on this path.
            return Html.fromHtml(source);
        }
    }

    /**
     * Holds calls that exist only from API 24, so callers must check the version first, as
     * fromHtml above does.
     */
    public abstract static class HtmlApi24 {
        public static String toHtml(Spanned spanned, int option) {
            return Html.toHtml(spanned, option);
        }

        public static Spanned fromHtml(String string, int flags) {
            return Html.fromHtml(string, flags);
        }

        public static Spanned fromHtml(String string, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
            return Html.fromHtml(string, flags, imageGetter, tagHandler);
        }
    }
}
