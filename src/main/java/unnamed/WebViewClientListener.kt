package unnamed

import android.webkit.WebView

/** Told when the web view screen finished loading a page. */
interface WebViewClientListener {
    fun onPageLoaded(view: WebView?, url: String?)
}
