/*
 * Shows an open house for a listing passed in the intent: a header built from the listing, rows of
 * details from a view model, an optional link, and a button that hands the event to the calendar
 * app. The listing and the open house are read lazily from intent extras, and if either is missing
 * the activity logs an error and finishes. onCreate hands the open house and localized labels to
 * OpenHouseViewModel, registers the observer in bindContent, and then calls load, so rows arrive
 * through the observed state. Link texts open WebViewActivity on tap and copy to the clipboard on
 * long press.
 */
package com.cydevex.compass.activities.listings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.openhouses.OpenHouse

import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.activities.WebViewActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydevex.compass.viewmodels.listings.OpenHouseHeader
import com.cydevex.compass.viewmodels.listings.OpenHouseInfo
import com.cydevex.compass.viewmodels.listings.OpenHouseResources
import com.cydevex.compass.viewmodels.listings.OpenHouseViewModel
import com.cydevex.corelibrary.models.Resource
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor
import unnamed.ActivityOpenHouseBinding
import unnamed.NavigationHost
import unnamed.AppComponent
import unnamed.ErrorReporterProvider
import unnamed.UrlRequestListener
import unnamed.ViewModelFactory
import unnamed.openHouseViewModel

class OpenHouseActivity : BaseActivity(), NavigationHost {

    private lateinit var binding: ActivityOpenHouseBinding

    /**
     * Built through ViewModelProvider, so the same OpenHouseViewModel instance is returned across
     * configuration changes, and the factory lambda only runs when no instance exists yet.
     */
    private val viewModel: OpenHouseViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { AppComponent.from(this).openHouseViewModel() }
        ).get(OpenHouseViewModel::class.java)
    }

    /**
     * When the "listing" extra is absent, the error is logged if a reporter is set and finish is
     * requested. The run block then yields Unit, which the safe cast turns into null, and an extra
     * of another type also yields null.
     */
    private val listing: ProcessedListing? by lazy {
        (intent.getSerializableExtra("listing") ?: run {
            ErrorReporterProvider.reporter?.apply {
                this.logError("listingValue is null from ${callingActivity?.className}")
            }
            finish()
            return@run
        }) as? ProcessedListing
    }

    /**
     * Same lookup as listing, for the "openHouse" extra. Its first read is in onCreate, so a
     * missing extra requests finish there, but the rest of onCreate still runs with a null value.
     */
    private val openHouse: OpenHouse? by lazy {
        (intent.getSerializableExtra("openHouse") ?: run {
            ErrorReporterProvider.reporter?.apply {
                this.logError("openHouseValue is null from ${callingActivity?.className}")
            }
            finish()
            return@run
        }) as? OpenHouse
    }

    /**
     * Labels are passed in the order the OpenHouseResources constructor declares its parameters.
     */
    private val resourceProvider: OpenHouseResources by lazy {
        OpenHouseResources(
            getString(R.string.date),
            getString(R.string.time),
            getString(R.string.contact),
            getString(R.string.contact_email),
            getString(R.string.notes),
            getString(R.string.join_livestream_at),
            getString(R.string.join_livestream),
            getString(R.string.link)
        )
    }

    /**
     * Takes header text from ListingCardViewModel: the first title or an empty string, the status
     * text or else the string for its resource id, and a features line formatted from beds, baths
     * and square feet. With no listing it finishes the activity and is null, so bindContent sets
     * null texts and loads the placeholder image.
     */
    private val headerData: OpenHouseHeader? by lazy {
        this.listing?.let {
            val listingCardViewModel = ListingCardViewModel(it)
            val title = listingCardViewModel.titles.firstOrNull()
                ?: ""
            val subtitle = listingCardViewModel.subtitle
            val imageUrl = listingCardViewModel.imageUrl
            val status =
                listingCardViewModel.statusText
                    ?: listingCardViewModel.statusTextRes?.let { getString(it) }
            val features = getString(
                R.string.open_house_features,
                listingCardViewModel.beds,
                listingCardViewModel.baths,
                listingCardViewModel.squareFeet,
            )
            OpenHouseHeader(title, subtitle, imageUrl, status, features)
        } ?: run {
            finish()
            null
        }
    }

    /**
     * Inflates one open_house_info_layout per row and appends it to infoContainer in row order.
     * Each row's subtitles are hidden when empty and made tappable when the row is a link.
     */
    private fun populateInfo(state: OpenHouseInfo) {
        val container = binding.infoContainer
        state.rows.forEach {
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.open_house_info_layout, null, false)
            val title = view.findViewById<TextView>(R.id.ohi_title)
            val subTitle1 = view.findViewById<TextView>(R.id.ohi_subtitle1)
            val subTitle2 = view.findViewById<TextView>(R.id.ohi_subtitle2)
            title.text = it.title
            bindOptionalText(subTitle1, it.subtitle1, it.isLink)
            bindOptionalText(subTitle2, it.subtitle2, it.isLink)
            container.addView(view)
        }
        state.link.let {
            // With a blank link the link view is hidden and left without a click listener.
            if (it.isNullOrBlank()) {
                binding.linkText.isVisible = false
                return@let
            }
            binding.linkText.isVisible = true
            binding.linkText.text = state.linkText
            binding.linkText.setOnClickListener { _ ->
                openWebView(state.link)
            }
            binding.linkText.isVisible = true
        }
    }

    fun bindContent() {
        // Each non-null Resource that carries data adds its rows, and emissions without data leave
        // the views unchanged.
        viewModel.state.observe(this, object : Observer<Resource<OpenHouseInfo>?> {
            override fun onChanged(value: Resource<OpenHouseInfo>?) {
                value?.data?.let { populateInfo(it) }
            }
        })

        // Here this is the nullable header. A null or empty image URL loads the home drawable
        // scaled to 44dp; otherwise the URL is center-cropped with a UrlRequestListener attached.
        headerData.run {
            this?.imageUrl.let {
                if (it.isNullOrEmpty()) {
                    Glide.with(this@OpenHouseActivity)
                        .load(R.drawable.ic_home)
                        .apply(RequestOptions().override(this@OpenHouseActivity.dip(44)))
                        .into(binding.listingImage)
                } else {
                    Glide.with(this@OpenHouseActivity)
                        .load(it)
                        .listener(UrlRequestListener(it))
                        .apply(RequestOptions().centerCrop())
                        .into(binding.listingImage)
                }
            }
            binding.listingTitle.text = this?.title
            binding.listingStatus.text = this?.status
            binding.listingFeatures.text = this?.features
            binding.listingSubtitle.text = this?.subtitle
        }

        // The open house is read at click time, and a null value leaves the start and end extras
        // null.
        binding.calendarButton.setOnClickListener {
            addToCalendar(openHouse)
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Builds an ACTION_INSERT calendar event. The address prefers prettyAddress and falls back to
     * agentAddress, and it fills both the formatted title and the event location.
     */
    fun addToCalendar(openHouse: OpenHouse?) {
        val calIntent = Intent(Intent.ACTION_INSERT).apply {
            type = "vnd.android.cursor.item/event"
        }
        val address = listing?.location?.prettyAddress ?: listing?.location?.agentAddress
        calIntent.putExtra(
            CalendarContract.Events.TITLE,
            String.format(getString(R.string.open_house_title), address)
        )
        calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, address)
        calIntent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            openHouse?.startTimeMillis
        )
        calIntent.putExtra(
            CalendarContract.EXTRA_EVENT_END_TIME,
            openHouse?.endTimeMillis
        )
        startActivity(calIntent)
    }

    /**
     * The same url is passed as the WebViewActivity title and as the page to load.
     */
    fun openWebView(url: String?) {
        val intent =
            intentFor<WebViewActivity>("webview_title" to url, "webview_url" to url)
        startActivity(intent)
    }

    /**
     * An empty or null text hides the view with GONE so it takes no space. For link text, a tap
     * opens it in WebViewActivity, and a long press copies it as plain text with an empty label,
     * shows a toast, and returns true so the long press is consumed.
     */
    fun bindOptionalText(textView: TextView, text: String? = null, showHyperText: Boolean = false) {
        if (text.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
            if (showHyperText) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.textLinkColor))
                textView.setOnClickListener { openWebView(text) }
                textView.setOnLongClickListener {
                    (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", text))
                    Toast.makeText(this@OpenHouseActivity, getString(R.string.copy_to_clipboard_success_message), Toast.LENGTH_SHORT).show()
                    true
                }
            }
        }
    }

    /**
     * These NavigationHost overrides only defer to BaseActivity.
     */
    override fun shouldInterceptNavigation(): Boolean {
        return super.shouldInterceptNavigation()
    }

    override fun onNavigateUpRequested() {
        super.onNavigateUpRequested()
    }

    override fun onNavigateBack() {
        super.onNavigateBack()
    }

    /**
     * Order matters here. The binding must exist before bindContent touches views, and the open
     * house is set before load so the view model has it when loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity_open_house has no row in the app's binding mapper, so its binding inflates it.
        binding = ActivityOpenHouseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        openHouse?.let {
            viewModel.setOpenHouse(it, resourceProvider)
        }
        bindContent()
        viewModel.load()
    }

    /**
     * The toolbar home item triggers back navigation, but the event is still passed to the
     * superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
