/*
 * A web view screen that can swap its start URL for a redirect URL supplied by
 * OriginPointViewModel. It overlays accept and decline buttons from view_pre_approved. After each
 * page load the buttons show only if the "should_show_pre_approved_support" extra is true, the
 * load did not fail, and the view model reports they were not shown recently. Accept records the
 * current time and loads the redirect URL, while decline closes the screen.
 */
package com.cydevex.compass.listingsV2.activities

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseWebViewActivity
import unnamed.AppComponent
import unnamed.ButtonsBinding
import unnamed.OriginPointViewModel
import unnamed.ViewModelFactory
import unnamed.originPointViewModel
import unnamed.setVisible

class OriginPointActivity : BaseWebViewActivity() {
    /**
     * Created on first use through a factory that takes the instance from AppComponent.
     * ViewModelProvider keeps returning the same instance to this activity across configuration
     * changes.
     */
    private val viewModel: OriginPointViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(this).originPointViewModel()
        }).get(OriginPointViewModel::class.java)
    }

    /**
     * Inflated in setupViews. onPageLoaded and showPage both depend on it being set first.
     */
    private lateinit var customizedViewBinding: ButtonsBinding

    /** Handler for [customizedViewBinding]'s [ButtonsBinding.cmbPreapprovedAccept]'s clicks. */
    private fun onAcceptClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The stored time is what wasShownRecently later checks, so accepting suppresses the
        // buttons on subsequent loads.
        viewModel.setShownTime(System.currentTimeMillis())

        // load next page and make space for the webview to navigate
        url = viewModel.redirectUrl
        pageTitle = ""
        showPage(url, pageTitle)
    }

    /** Handler for [customizedViewBinding]'s [ButtonsBinding.cmbPreapprovedDecline]'s clicks. */
    private fun onDeclineClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    override fun readArguments() {
        super.readArguments()
        // The redirect decision is made while arguments are read, before the base class loads url.
        if (viewModel.shouldRedirect(url)) {
            url = viewModel.redirectUrl
            pageTitle = ""
        }
    }

    override fun setupViews() {
        binding.webView.settings.domStorageEnabled = true
        super.setupViews()

        customizedViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(binding.contentLayout.context),
            R.layout.view_pre_approved,
            binding.contentLayout,
            true
        )
        customizedViewBinding.cmbPreapprovedAccept.setOnClickListener { onAcceptClick(it) }
        customizedViewBinding.cmbPreapprovedDecline.setOnClickListener { onDeclineClick(it) }
    }

    override fun onPageLoaded(view: WebView?, url: String?) {
        super.onPageLoaded(view, url)

        // Both buttons share one condition, so they always appear or hide together.
        customizedViewBinding.cmbPreapprovedAccept.setVisible(shouldShowPreApprovedSupport())
        customizedViewBinding.cmbPreapprovedDecline.setVisible(shouldShowPreApprovedSupport())
    }

    fun shouldShowPreApprovedSupport(): Boolean {
        return if (isError) {
            false
        } else {
            getExtra("should_show_pre_approved_support", false)
                    && !viewModel.wasShownRecently(System.currentTimeMillis())
        }
    }

    /**
     * Hides the web view and both buttons and shows the progress bar while the new URL loads.
     * onPageLoaded then decides the buttons' visibility again.
     */
    fun showPage(url: String, pageTitle: String) {
        binding.webView.visibility = View.GONE
        binding.webView.loadUrl(url)
        binding.progressBar.visibility = View.VISIBLE // Ensure progress is visible

        supportActionBar?.title = pageTitle

        customizedViewBinding.cmbPreapprovedAccept.visibility = View.GONE
        customizedViewBinding.cmbPreapprovedDecline.visibility = View.GONE
    }
}
