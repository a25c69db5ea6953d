/*
 * Shows one web page in a screen with a toolbar, a progress bar, an error footer with a retry
 * button, and a content layout that subclasses fill. onCreate reads the title, the URL and a
 * redirect parameter name, then setupViews configures the WebView and starts the load. The isError
 * flag connects the parts: a main-frame error sets it and shows the footer, the retry button
 * clears it and reloads, and onPageFinished uses it to decide whether the content layout appears.
 * A navigation whose query carries the redirect parameter finishes the activity and returns that
 * value as its result. Subclasses react to finished loads by overriding onPageLoaded.
 */
package com.cydevex.compass.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import com.cydevex.compass.R
import unnamed.NavigationHost
import unnamed.WebViewActivityBinding
import unnamed.WebViewArgs
import unnamed.WebViewClientListener
import unnamed.setVisible

open class BaseWebViewActivity : BaseActivity(), NavigationHost, WebViewClientListener {

    /**
     * Built lazily from the intent extras the first time readArguments reads it.
     */
    val navArgs by navArgs<WebViewArgs>()

    lateinit var binding: WebViewActivityBinding

    lateinit var pageTitle: String

    lateinit var url: String

    /**
     * Name of the query parameter whose value is captured from navigated URLs and returned to the
     * caller. It is empty when the extra is absent.
     */
    lateinit var redirectParam: String

    /**
     * Set by a main-frame load error and cleared only by the retry button. It is read by
     * onPageFinished and by subclasses in onPageLoaded.
     */
    var isError: Boolean = false

    /**
     * Assigned near the end of setupViews, before loadUrl, so it is set by the time the first
     * onPageFinished dereferences it.
     */
    lateinit var onWebViewClientListener: WebViewClientListener

    override fun onEnterNavigation() {
        super.onEnterNavigation()
    }

    override fun onLeaveNavigation() {
        super.onLeaveNavigation()
    }

    override fun canNavigateBack(): Boolean {
        return super.canNavigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        // Must run before setupViews, which reads the lateinit pageTitle and url. In the reverse
        // order those reads would throw.
        readArguments()
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button shows the close icon and acts as back. The super call below still
            // runs afterwards.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    open fun readArguments() {
        // The navigation argument takes precedence. The "webview_title" extra is the fallback,
        // read through requireValue.
        pageTitle = navArgs.title ?: requireValue("webview_title", "Web view title is null")
        url = navArgs.url ?: requireValue("webview_url", "Web view url is null")
        redirectParam = getExtra("redirect_param_capture", "")
    }

    open fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_blue_close)
            title = pageTitle
        }
        // Retry returns the screen to its loading state and clears isError before reloading. The
        // next onPageFinished then shows content unless a new main-frame error arrives.
        binding.button.setOnClickListener {
            binding.webView.setVisible(false)
            binding.progressBar.setVisible(true)
            binding.footerLayout.setVisible(false)
            binding.contentLayout.setVisible(false)
            isError = false
            binding.webView.loadUrl(url)
        }
        binding.webView.settings.javaScriptEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished can fire while progress is still below 100, so the spinner is
                // hidden only once the page reports complete.
                if (binding.webView.progress == 100) {
                    binding.progressBar.setVisible(false)
                }
                binding.webView.setVisible(true)
                // onPageFinished still runs after a failed load, so isError is what keeps the
                // content layout hidden in that case.
                binding.contentLayout.setVisible(!isError)
                onWebViewClientListener.onPageLoaded(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Errors on sub-resources such as images or scripts are ignored. Only a failure of
                // the main document switches the screen to its error state.
                if (request?.isForMainFrame != true) return
                isError = true
                binding.progressBar.setVisible(false)
                binding.footerLayout.setVisible(true)
                binding.webView.setVisible(false)
                binding.contentLayout.setVisible(false)
            }

            // Returning true consumes the navigation. Returning false lets the WebView load the
            // URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    val uri = Uri.parse(url)
                    // Check if the URI is opaque, which is the case for 'mailto:' links
                    if (uri.isOpaque) {
                        // For example, "mailto:x@y" has no "//" after its scheme, so it is opaque
                        // and goes to an external app instead of the WebView.
                        openUri(uri)
                        return true
                    } else {
                        // Fetch the value of the parameter specified by 'redirectParam' from the URI
                        val redirectValue = uri.getQueryParameter(redirectParam)
                        // Is value present?
                        if (!redirectValue.isNullOrEmpty()) {
                            // If value present, then redirect. Send the found 'redirectValue' to the calling activity.
                            val callbackIntent = Intent()
                            callbackIntent.putExtra("redirect_param_capture", redirectValue)
                            setResult(Activity.RESULT_OK, callbackIntent)
                            finish()
                            return true
                        }
                    }
                }
                return false
            }
        }
        onWebViewClientListener = this
        // Each launch starts without cookies, cache or back history left over from earlier web
        // views.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        binding.webView.settings.builtInZoomControls = true
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        binding.webView.settings.displayZoomControls = false
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.loadUrl(url)
    }

    /**
     * Empty hook that subclasses override. It is called from onPageFinished through
     * onWebViewClientListener.
     */
    override fun onPageLoaded(view: WebView?, url: String?) {
    }

    private fun openUri(uri: Uri) {
        try {
            // If no app handles the URI, nothing happens. The WebView still does not load it,
            // because the caller has already returned true.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // Ignore
        }
    }
}
