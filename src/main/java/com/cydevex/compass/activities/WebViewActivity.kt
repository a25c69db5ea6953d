/*
 * Adds a floating chat-with-support button to the base web view screen, inflated into the base
 * class's content layout. The button is shown only after a page loads without error and when the
 * launching intent's "should_show_chat_support" extra is true. Tapping it opens either the
 * alternate chat or Zendesk messaging, depending on a feature flag.
 */
package com.cydevex.compass.activities

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.R
import unnamed.ChatNavigator
import unnamed.FeatureFlags
import unnamed.SupportLauncher
import unnamed.ViewFabChatBinding
import unnamed.setVisible
import zendesk.android.Zendesk

class WebViewActivity : BaseWebViewActivity() {

    private lateinit var customizedViewBinding: ViewFabChatBinding


    /**
     * onPageLoaded reads customizedViewBinding. Page callbacks arrive only after this method
     * returns, and by then the binding is set, even though super has already called loadUrl.
     */
    override fun setupViews() {
        super.setupViews()

        // Attached inside contentLayout (ll_customize_layout), whose visibility the base class toggles on load and
        // error.
        customizedViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(binding.contentLayout.context),
            R.layout.view_fab_chat,
            binding.contentLayout,
            true
        )

        with(customizedViewBinding.fabChatWithSupport) {
            setOnClickListener {
                onChatFabClicked(it)
            }
        }
    }

    private fun onChatFabClicked(view: View) {
        if (FeatureFlags.useAlternateChat()) {
            ChatNavigator.open(view.context)
        } else {
            // The support launcher is configured before messaging opens. It receives empty strings
            // when the agent or product extras are absent.
            SupportLauncher.setup(
                getExtra(
                    "agent_id", ""
                ), getExtra("learn_more_product", "")
            )
            Zendesk.instance.messaging.showMessaging(this)
        }
    }

    override fun onPageLoaded(view: WebView?, url: String?) {
        super.onPageLoaded(view, url)
        // The chat button is shown only when the page loaded without error and the caller asked for it
        customizedViewBinding.fabChatWithSupport.setVisible(
            !isError && getExtra("should_show_chat_support", false)
        )
    }

}
