/*
 * Shows one open house for a listing. newIntent packs an OpenHouse, a ListingSummary and a
 * livestream flag into extras, and onCreate inflates the binding before loadIntentData reads them
 * back. loadIntentData then sets up the toolbar, fills the listing card, host, contact, URL and
 * notes sections, and wires the calendar button, plus the livestream button when the flag is set.
 * Every bind method writes into the shared binding, so none may run before onCreate has inflated
 * it. The host, contact, URL and notes sections are made visible only when their data is present;
 * otherwise they keep the layout's default visibility.
 */
package com.cydevex.compass.listingsV2.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.text.util.Linkify
import android.view.View
import apiv3.gen.contactinfo.ContactInfo
import apiv3.gen.openhouses.OpenHouse
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.listingsV2.viewModels.ListingSummary
import com.cydevex.designsystem.library.components.StickyButton
import java.util.Locale
import unnamed.ActivityOpenHouseV2Binding
import unnamed.BrowserLauncher
import unnamed.DateUtils
import unnamed.NavigationHost
import unnamed.OpenHouseFormatter

class OpenHouseV2Activity :  BaseActivity(), NavigationHost {
    companion object {
        /** The screen for [openHouse] of the listing [listingSummary] shows; [liveStream] adds the join button. */
        fun newIntent(context: Context, openHouse: OpenHouse, listingSummary: ListingSummary, liveStream: Boolean): Intent =
            Intent(context, OpenHouseV2Activity::class.java)
                .putExtra("openHouse", openHouse)
                .putExtra("listingSummary", listingSummary)
                .putExtra("liveStream", liveStream)
    }

    /**
     * Assigned in onCreate just before loadIntentData. Calling any bind method earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityOpenHouseV2Binding

    /**
     * Opens the system calendar's insert-event screen. The title is the open_house_title string
     * with the address filled in, the location is the address, and the begin and end times are
     * added only when known. The view argument is ignored.
     */
    private fun addEventToCalendar(address: String, startTimeMillis: Long?, endTimeMillis: Long?,
                                   @Suppress("UNUSED_PARAMETER") view: View) {
        val calIntent = Intent(Intent.ACTION_INSERT).apply {
            type = "vnd.android.cursor.item/event"
            putExtra(CalendarContract.Events.TITLE, String.format(getString(R.string.open_house_title), address))
            putExtra(CalendarContract.Events.EVENT_LOCATION, address)
            if (startTimeMillis != null) {
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimeMillis)
            }
            if (endTimeMillis != null) {
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeMillis)
            }
        }
        startActivity(calIntent)
    }

    /**
     * Passes the url, possibly null, unchanged to BrowserLauncher, using the button's context.
     */
    private fun joinLivestream(button: StickyButton, url: String?, @Suppress("UNUSED_PARAMETER") view: View) {
        BrowserLauncher.launchUrl(button.context, url)
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    fun bindCalendarButton(startTimeMillis: Long?, endTimeMillis: Long?, address: String) {
        val button = binding.calendarButton
        // The times and address are captured when the listener is set, so every later click uses
        // those values.
        button.setButtonClickListener { view ->
            addEventToCalendar(address, startTimeMillis, endTimeMillis, view)
        }
    }

    fun bindContactInfo(contactInfo: ContactInfo?) {
        // With no contact info the whole section is left as inflated.
        if (contactInfo == null) return

        binding.contactLayout.visibility = View.VISIBLE
        val contactItem = binding.contactItem
        contactItem.visibility = View.VISIBLE
        val title = contactItem.titleTextView
        // The name and the email each control their own row: a present value shows as selectable
        // text, and null hides the row.
        if (contactInfo.contactName != null) {
            title.setTextIsSelectable(true)
            title.text = contactInfo.contactName
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }
        val subtitle = contactItem.subTitleTextView
        if (contactInfo.email != null) {
            subtitle.setTextIsSelectable(true)
            // Email addresses become tappable links, and turning off single-line mode lets a long
            // address wrap.
            subtitle.autoLinkMask = Linkify.EMAIL_ADDRESSES
            subtitle.linksClickable = true
            subtitle.setSingleLine(false)
            subtitle.text = contactInfo.email
            subtitle.visibility = View.VISIBLE
        } else {
            subtitle.visibility = View.GONE
        }
    }

    fun bindHostInfo(title: String?, subtitle: String?) {
        if (title == null) return // Cannot bind without a title

        binding.hostLayout.visibility = View.VISIBLE
        val hostItem = binding.hostItem
        hostItem.visibility = View.VISIBLE
        // The title is always shown once past the null check; only the subtitle row can be hidden.
        val titleTextView = hostItem.titleTextView

        titleTextView.setTextIsSelectable(true)
        titleTextView.text = title
        val subTitleTextView = hostItem.subTitleTextView
        if (subtitle != null) {
            subTitleTextView.setTextIsSelectable(true)
            subTitleTextView.text = subtitle
            subTitleTextView.visibility = View.VISIBLE
        } else {
            subTitleTextView.visibility = View.GONE
        }
    }

    fun bindLivestreamButton(startTimeMillis: Long?, openHouseURL: String?) {
        val button = binding.livestreamButton
        // The button is shown whether or not a start time exists. Without one it keeps its layout
        // text.
        button.visibility = View.VISIBLE
        // Example: the label becomes the join_livestream_at string, a space, then the time
        // formatted by DateUtils and upper-cased under US rules, so any letters in the time appear
        // in capitals.
        if (startTimeMillis != null) {
            val text = getString(R.string.join_livestream_at) + " " +
                    DateUtils.formatTime(DateUtils.toDate(startTimeMillis)).uppercase(Locale.US)
            button.buttonText = text
        }
        button.setButtonClickListener { v -> joinLivestream(button, openHouseURL, v) }
    }

    fun bindListingCard(listing: ListingSummary) {
        val listingCard = binding.listingCard
        // The selection checkbox is hidden on this screen.
        listingCard.listingCardSelectCheckbox.visibility = View.GONE
        listingCard.setAddress(listing.address)
        listingCard.price = listing.price
        listingCard.setListingImageUrl(listing.listingImageUrl)
        listingCard.infoLabel1 = getString(R.string.bd)
        listingCard.infoLabel1Value = listing.bedrooms
        listingCard.infoLabel2 = getString(R.string.ba)
        listingCard.infoLabel2Value = listing.bathrooms
        // Slots 1, 2 and 4 pair a fixed label with a value. Slot 3 instead puts the price per
        // square foot in the label and the square footage plus the sq_ft unit in the value.
        listingCard.infoLabel3 = listing.pricePerSqFt + getString(R.string.per_sq_ft)
        listingCard.infoLabel3Value = listing.squareFeet + " " + getString(R.string.sq_ft)
        listingCard.infoLabel4 = getString(R.string.dom)
        listingCard.infoLabel4Value = listing.daysOnMarket
    }

    /**
     * Fills the four open-house sections. Each section appears only when its source value is
     * non-null.
     */
    fun bindOpenHouse(openHouse: OpenHouse) {
        // Bind host info.
        bindHostInfo(OpenHouseFormatter.title(openHouse), OpenHouseFormatter.subtitle(openHouse))

        // Bind contact info.
        val contact = openHouse.contact
        bindContactInfo(contact)

        // Bind URL.
        val html = openHouse.openHouseURL
        // The URL is shown as plain text here. The livestream button uses the same openHouseURL as
        // its target.
        if (html != null) {
            binding.urlLayout.visibility = View.VISIBLE
            val urlTextView = binding.urlText
            urlTextView.visibility = View.VISIBLE
            urlTextView.text = html
        }

        // Bind notes.
        var notes = openHouse.notes
        if (notes != null) {
            binding.notesLayout.visibility = View.VISIBLE
            val notesTextView = binding.notesText
            notesTextView.visibility = View.VISIBLE
            notesTextView.text = notes
        }
    }

    fun setupToolbar(isLivestream: Boolean) {
        // set up toolbar
        val toolbar = binding.toolbar
        // Without the livestream flag the toolbar keeps its layout title.
        if (isLivestream) {
            toolbar.title = getString(R.string.livestream_open_house)
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation icon finishes the activity.
        toolbar.setNavigationOnClickListener { v -> onBackClick(v) }
    }

    /**
     * If either extra is missing or of the wrong type, the method returns before any binding and
     * leaves the screen as inflated. The livestream flag defaults to false.
     */
    fun loadIntentData() {
        val intent = intent
        val openHouse = intent.getSerializableExtra("openHouse") as? OpenHouse ?: return
        val listingSummary = intent.getParcelableExtra<ListingSummary>("listingSummary") ?: return
        val isLivestream = intent.getBooleanExtra("liveStream", false)

        setupToolbar(isLivestream)
        bindListingCard(listingSummary)
        bindOpenHouse(openHouse)

        // The livestream button is bound only for livestreams, while the calendar button is always
        // wired.
        if (isLivestream) {
            bindLivestreamButton(openHouse.startTimeMillis, openHouse.openHouseURL)
        }
        bindCalendarButton(openHouse.startTimeMillis, openHouse.endTimeMillis, listingSummary.address)
    }

    // Lifecycle.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenHouseV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        loadIntentData()
    }
}
