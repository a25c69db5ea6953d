/*
 * Shows a bottom sheet that lets the user share one or more listings by copying a link, opening
 * the system share chooser, or composing an email. It can also open a "learn more" web page.
 * Launch arguments written by newInstance are read back in createViewModel into the fields below
 * and into the view model. The copy-link and native-share buttons only ask the view model for a
 * share URL. The result comes back through the LiveData observers registered in setupBinding,
 * which either run performShare or show a failure snackbar.
 */
package com.cydevex.compass.fragments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.cydevex.compass.R
import com.cydevex.compass.activities.EmailComposeActivity
import com.cydevex.compass.activities.WebViewActivity
import com.cydevex.compass.analytics.ShareListingAnalytics
import com.cydevex.compass.viewmodels.listings.ShareActionViewModel
import unnamed.AgentAnalytics
import unnamed.AppComponent
import unnamed.BottomsheetFragmentShareBinding
import unnamed.CompletionListener2
import unnamed.ErrorReporterProvider
import unnamed.FeatureFlags
import unnamed.ListingAnalytics
import unnamed.ViewModelFactory
import unnamed.copyToClipboard
import unnamed.setVisible
import unnamed.showSnackbar
import unnamed.shareActionViewModel

class ShareBottomSheetFragment : BaseDataBindingBottomSheetFragment<ShareActionViewModel, BottomsheetFragmentShareBinding>() {

    /**
     * Filled from the launch arguments in createViewModel, so these fields are only meaningful
     * after the view model has been created.
     */
    private var shareTextPrefix = ""
    private var product = ""
    private var learnMoreProduct: String? = ""
    private var webviewUrl: String? = null
    private var originalListingUrl: String? = null
    /**
     * Set in onAttach from the parent fragment or the host activity, whichever implements
     * CompletionListener2; it stays null if neither does.
     */
    private var snackbarListener: CompletionListener2? = null

    override fun createViewModel(): ShareActionViewModel {
        // A missing or mistyped "item_list" falls back to an empty list, so the share title and
        // the view model still get a valid list.
        val items = initialArguments?.getSerializable("item_list") as? List<Pair<String, String>>
            ?: emptyList()
        // Bundle.getString with a default also returns the default when the stored value is null,
        // and newInstance stores null when no prefix is passed. For example, three items and no
        // prefix give the "multiple" title.
        shareTextPrefix = initialArguments?.getString(
            "share_text_prefix",
            getShareTitle(items.size),
        ) ?: ""
        product = initialArguments?.getString("product", "") ?: ""
        webviewUrl = initialArguments?.getString("webview_url", null)
        learnMoreProduct = initialArguments?.getString("learn_more_product", "")
        // newInstance always writes this key, so a null URL is read back as the empty string.
        originalListingUrl = initialArguments?.getString("original_listing_url", "")
        return ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent
                    .from(requireContext())
                    .shareActionViewModel(items, originalListingUrl, product)
            },
        )[ShareActionViewModel::class.java]
    }

    /**
     * Only a count above one picks the plural title; zero and one both get the single-listing
     * title.
     */
    private fun getShareTitle(listingCount: Int) = if (listingCount > 1) {
        getString(R.string.share_collection_list_title_multiple)
    } else {
        getString(R.string.share_collection_list_title_single)
    }

    private fun showLinkFailure() {
        // The sheet is dismissed before the snackbar is shown, so the message is attached to the
        // host activity rather than to this sheet.
        dismiss()
        val activity = activity as AppCompatActivity
        activity.showSnackbar(activity.getString(R.string.share_link_failure_message))
    }

    private fun performShare(link: String) {
        viewModel.trackShare()
        // Sources other than the two handled here still record a share and close the sheet, but
        // they do nothing else.
        when (viewModel.source) {
            ShareListingAnalytics.ShareType.CopyLink -> copyToClipboard(link)
            ShareListingAnalytics.ShareType.NativeShareSheet -> launchNativeShare(link)
            else -> Unit
        }
        dismiss()
    }

    private fun copyToClipboard(link: String) {
        val context = activity as AppCompatActivity
        context.copyToClipboard(label = "", link)
        // The completion listener is only notified below Android 13 (API 33). On 33 and later, the
        // system shows its own confirmation when something is copied to the clipboard.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            snackbarListener?.onComplete()
        }
    }

    private fun launchEmailCompose() {
        viewModel.trackShare(ShareListingAnalytics.ShareType.EmailCustom)
        val intent = Intent(activity, EmailComposeActivity::class.java).apply {
            // Email sharing sends the raw listing data to the compose screen and does not wait for
            // a share URL from the view model.
            putExtra("listing_data", viewModel.listingData as ArrayList<Pair<String, String>>)
        }
        activity?.startActivity(intent)
        dismiss()
    }

    private fun launchNativeShare(link: String) {
        // The prefix and link go on separate lines, for example "Check this out" followed by a
        // line with the link.
        val shareBody = "$shareTextPrefix\n$link"
        val intent = Intent().apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_copy_title))
            putExtra(Intent.EXTRA_TEXT, shareBody)
        }
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.share_picker_title)))
        } catch (e: Exception) {
            ErrorReporterProvider.reporter?.log(message = "Error sharing using native share", throwable = e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins when both it and the activity implement the listener.
        if (parentFragment is CompletionListener2) {
            snackbarListener = parentFragment as CompletionListener2
        } else if (activity is CompletionListener2) {
            snackbarListener = activity as CompletionListener2
        }
    }

    override fun getLayoutId(): Int = R.layout.bottomsheet_fragment_share

    override fun initViews() {
        viewModel.resetDefaultSource()
    }

    override fun setupBinding() {
        // The "learn more" row appears only when the new listing detail flag is off and a web view
        // URL was supplied.
        val shouldShowLearnMore = !FeatureFlags.newListingDetail && !webviewUrl.isNullOrEmpty()
        binding.tvSubtitle.setVisible(shouldShowLearnMore)
        binding.tlLearnMore.setVisible(shouldShowLearnMore)
        binding.tlLearnMore.setOnClickListener {
            // These two product values use listing analytics; every other product is tracked as an
            // agent "learn more" event.
            if (product == "listing_v2" ||
                product == "listing_page_media_gallery"
            ) {
                ListingAnalytics.trackShareLearnMore()
            } else {
                AgentAnalytics.trackLearnMore(viewModel.user?.personId, learnMoreProduct)
            }
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra("webview_title", getString(R.string.learn_more))
                putExtra("webview_url", webviewUrl)
                putExtra("should_show_chat_support", true)
                putExtra("agent_id", viewModel.user?.personId)
                putExtra("learn_more_product", learnMoreProduct)
            }.let(::startActivity)
        }

        binding.btnClose.setOnClickListener {
            viewModel.dismiss()
            dismiss()
        }

        binding.btnCopyLink.setOnClickListener {
            // This only starts fetching the link; the copy happens later in performShare once the
            // share URL observer fires.
            viewModel.shareListing(ShareListingAnalytics.ShareType.CopyLink)
            ListingAnalytics.trackShared(
                viewModel.productVal,
                viewModel.listingData.map { it.first }.filterNotNull(),
                "link",
            )
        }

        binding.btnEmail.setOnClickListener {
            launchEmailCompose()
            ListingAnalytics.trackShared(
                viewModel.productVal,
                viewModel.listingData.map { it.first }.filterNotNull(),
                "email",
            )
        }

        binding.btnNativeShare.setOnClickListener {
            viewModel.shareListing(ShareListingAnalytics.ShareType.NativeShareSheet)
            ListingAnalytics.trackShared(
                viewModel.productVal,
                viewModel.listingData.map { it.first }.filterNotNull(),
                "more",
            )
        }

        viewModel.getShareUrl().observe(this) { link ->
            link?.let {
                performShare(it)
            }
        }

        viewModel.getErrorFlag().observe(this) { isError ->
            if (isError) {
                showLinkFailure()
            }
        }
    }

    companion object {
        /**
         * Sets up the launch arguments that createViewModel reads back. The keys must match
         * exactly.
         */
        fun newInstance(
            listingShaIds: ArrayList<Pair<String, String>>,
            shareTextPrefix: String? = null,
            product: String = "Search",
            webviewUrl: String? = null,
            learnMoreProduct: String? = "",
            originalListingUrl: String? = null,
        ): ShareBottomSheetFragment {
            return ShareBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("item_list", listingShaIds)
                    putString("share_text_prefix", shareTextPrefix)
                    putString("product", product)
                    // Only the web view URL is left out when null. The other keys are always
                    // written, even with null values, which createViewModel turns into defaults.
                    webviewUrl?.let { putString("webview_url", it) }
                    putString("learn_more_product", learnMoreProduct)
                    putString("original_listing_url", originalListingUrl)
                }
            }
        }
    }
}
