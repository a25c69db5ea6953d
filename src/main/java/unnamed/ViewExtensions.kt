package unnamed

import android.util.Base64
import android.view.View
import android.webkit.WebView

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows [markup] as an HTML page; base64 keeps its '#' and '%' from being read as URL syntax. */
fun WebView.loadMarkup(markup: String) =
    loadData(Base64.encodeToString(markup.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
