/*
 * Shows a listing's virtual tour or video in a full-screen WebView, with a toolbar whose back
 * arrow closes the screen. The view model takes the media string and title from the launching
 * intent, and onCreate loads that string once. Video media is loaded as a URL, and any other media
 * as inline markup. A WebChromeClient swaps a full-screen custom view into the root layout and
 * hides the system bars while it is shown. WebView history is kept across recreation through the
 * saved-state bundle.
 */
package com.cydevex.compass.activities.listings.mediagallery

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider

import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.designsystem.library.components.CompassToolbar

import unnamed.AppComponent
import unnamed.NavigationHost
import unnamed.VirtualTourViewModel
import unnamed.ViewModelFactory
import unnamed.createVirtualTourViewModel
import unnamed.loadMarkup

class VirtualTourActivity :
    BaseActivity(),
    NavigationHost {

    /**
     * If the media extra is missing or not a String, url is null and onCreate loads nothing. If
     * the title extra is missing, the string resource is used instead.
     */
    private val viewModel by lazy {
        val url = intent.getSerializableExtra("virtual_tour_media") as? String
        val title = intent.getStringExtra("media_gallery_title") ?: getString(
            R.string.media_gallery_title,
        )
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(this).createVirtualTourViewModel(url, title)
            },
        ).get(VirtualTourViewModel::class.java)
    }

    /**
     * These lazy lookups cache the first findViewById result, so they must not be read before
     * setContentView runs in onCreate.
     */
    private val clContainer by lazy { findViewById<ConstraintLayout>(R.id.cl_container) }
    private val toolbar by lazy { findViewById<CompassToolbar>(R.id.virtual_tour_toolbar) }
    private val webView by lazy { findViewById<WebView>(R.id.virtual_tour_container) }
    /**
     * A missing flag counts as false, so the media is treated as markup.
     */
    private val isVideo by lazy {
        intent.getBooleanExtra("virtual_tour_media_is_video", false)
    }

    private fun configureWebView() {
        with(webView) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Returning true cancels the navigation, so any request whose URL differs from the
                // tour URL is blocked and the view stays on the tour.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean = request?.url?.toString() != viewModel.url
            }
            webChromeClient = object : WebChromeClient() {
                // This holds the full-screen view while it is attached to clContainer, and is null
                // otherwise. It keeps show and hide calls paired.
                private var customView: View? = null

                private fun hideSystemBars() {
                    WindowCompat.getInsetsController(window, window.decorView).apply {
                        // transient bars revealed by swipe
                        systemBarsBehavior = 2
                        hide(WindowInsetsCompat.Type.systemBars())
                    }
                }

                private fun showSystemBars() {
                    WindowCompat.getInsetsController(window, window.decorView).apply {
                        show(WindowInsetsCompat.Type.systemBars())
                    }
                }

                override fun onHideCustomView() {
                    // A hide call with no full-screen view showing does nothing.
                    customView?.let {
                        showSystemBars()
                        clContainer.removeView(it)
                        customView = null
                    }
                }

                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    // If a full-screen view is already shown, a second request is declined at once
                    // through its callback.
                    if (customView != null) {
                        callback?.onCustomViewHidden()
                        return
                    }
                    view?.let {
                        hideSystemBars()
                        customView = it
                        clContainer.addView(
                            view,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            ),
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_virtual_tour)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
            title = viewModel.title
        }
        configureWebView()
        // Loading only when there is no saved bundle stops a rotation from reloading the media. In
        // that case onRestoreInstanceState restores the page instead.
        savedInstanceState ?: viewModel.url?.let {
            if (isVideo) {
                webView.loadUrl(it)
            } else {
                // non-video media is passed as inline HTML markup
                webView.loadMarkup(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Home still falls through to super, so the return value comes from the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }
}
