package com.cydevex.compass.activities.listings

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.openhouses.OpenHouse

import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.activities.WebViewActivity
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import com.instabug.library.cf7
import com.instabug.library.cy0
import com.instabug.library.d51
import com.instabug.library.dc
import com.instabug.library.ec5
import com.instabug.library.fy1
import com.instabug.library.m34
import com.instabug.library.nq9
import com.instabug.library.t94
import com.instabug.library.tf6
import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor
import com.instabug.library.uf6
import unnamed.NavigationHost
import com.instabug.library.vf6
import com.instabug.library.vv
import com.instabug.library.wf6
import com.instabug.library.yc6
import unnamed.AppComponent
import unnamed.ViewModelFactory

class OpenHouseActivity : BaseActivity(), NavigationHost {

    /**
     * Assigned in onCreate before bindContent runs; every view lookup below reads it.
     */
    private lateinit var binding: dc

    private val viewModel: wf6 by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { AppComponent.from(this).openHouseViewModel() }
        ).get(wf6::class.java)
    }

    /**
     * If the extra is missing, the error is logged and finish() is called, but finish() does not
     * stop this code. return@run yields Unit, the safe cast turns it into null, and callers must
     * handle a null listing.
     */
    private val listing: ProcessedListing? by lazy {
        (intent.getSerializableExtra("listing") ?: run {
            ec5.a.b()?.apply {
                this.e("listingValue is null from ${callingActivity?.className}")
            }
            finish()
            return@run
        }) as? ProcessedListing
    }

    /**
     * Same fallback as listing: a missing extra logs, calls finish(), and resolves to null.
     */
    private val openHouse: OpenHouse? by lazy {
        (intent.getSerializableExtra("openHouse") ?: run {
            ec5.a.b()?.apply {
                this.e("openHouseValue is null from ${callingActivity?.className}")
            }
            finish()
            return@run
        }) as? OpenHouse
    }

    private val resourceProvider: tf6 by lazy {
        tf6(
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
     * When listing is null this calls finish() as well and yields null, so the header fields below
     * end up with null text.
     */
    private val headerData: m34? by lazy {
        this.listing?.let {
            val listingCardViewModel = ListingCardViewModel(it)
            // Uses the first title, or an empty string when there are no titles.
            val listingBuilder = listingCardViewModel.titles.firstOrNull()
                ?: ""
            val address2 = listingCardViewModel.subtitle
            val address3 = listingCardViewModel.imageUrl
            // Explicit status text wins; the string resource is only read when there is none.
            val listedInBoard =
                listingCardViewModel.statusText
                    ?: listingCardViewModel.statusTextRes?.let { getString(it) }
            val fetchedFeatures = getString(
                R.string.open_house_features,
                listingCardViewModel.beds,
                listingCardViewModel.baths,
                listingCardViewModel.squareFeet,
            )
            m34(listingBuilder, address2, address3, listedInBoard, fetchedFeatures)
        } ?: run {
            finish()
            null
        }
    }

    private fun populateInfo(state: uf6) {
        val container = binding.X
        // Each info row is inflated without a parent and appended to the container.
        state.a()?.forEach {
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.open_house_info_layout, null, false)
            val title = view.findViewById<TextView>(R.id.ohi_title)
            val subTitle1 = view.findViewById<TextView>(R.id.ohi_subtitle1)
            val subTitle2 = view.findViewById<TextView>(R.id.ohi_subtitle2)
            title.text = it.c()
            bindOptionalText(subTitle1, it.a(), it.d())
            bindOptionalText(subTitle2, it.b(), it.d())
            container.addView(view)
        }
        state.c().let {
            // With a blank link the view W is hidden and left without a click listener.
            if (it.isNullOrBlank()) {
                nq9.o(binding.W, false)
                return@let
            }
            nq9.o(binding.W, true)
            binding.W.text = state.b()
            binding.W.setOnClickListener { _ ->
                openWebView(state.c())
            }
            nq9.o(binding.W, true)
        }
    }

    fun bindContent() {
        // The observer only builds rows when both the state and its a() value are non-null.
        viewModel.b().h(this, object : yc6<vf6?> {
            override fun d(state: vf6?) {
                state?.a()?.let { populateInfo(it) }
            }
        })

        headerData.run {
            this?.c().let {
                // A null header or an empty image URL shows the local ic_home drawable instead of
                // a remote image.
                if (it.isNullOrEmpty()) {
                    com.bumptech.glide.a.v(this@OpenHouseActivity)
                        .q(R.drawable.ic_home)
                        .a(cf7().V(this@OpenHouseActivity.dip(44)))
                        .y0(binding.S)
                } else {
                    com.bumptech.glide.a.v(this@OpenHouseActivity)
                        .r(it)
                        .B0(t94(it))
                        .a(cf7().c())
                        .y0(binding.S)
                }
            }
            binding.R.text = this?.a()
            binding.U.text = this?.d()
            binding.V.text = this?.e()
            binding.T.text = this?.b()
        }

        binding.P.setOnClickListener {
            addToCalendar(openHouse)
        }
        binding.Q.setOnClickListener {
            onBackPressed()
        }
    }

    fun addToCalendar(openHouse: OpenHouse?) {
        val calIntent = Intent(Intent.ACTION_INSERT).apply {
            type = "vnd.android.cursor.item/event"
        }
        // Prefers the display address and falls back to the raw address. The same value feeds both
        // the title and the location.
        val address = listing?.location?.displayAddress ?: listing?.location?.address
        calIntent.putExtra(
            CalendarContract.Events.TITLE,
            String.format(getString(R.string.open_house_title), address)
        )
        calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, address)
        calIntent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            openHouse?.startTime
        )
        calIntent.putExtra(
            CalendarContract.EXTRA_EVENT_END_TIME,
            openHouse?.endTime
        )
        startActivity(calIntent)
    }

    fun openWebView(url: String?) {
        val intent =
            intentFor<WebViewActivity>("webview_title" to url, "webview_url" to url)
        startActivity(intent)
    }

    fun bindOptionalText(textView: TextView, text: String? = null, showHyperText: Boolean = false) {
        // Empty or null text hides the view entirely instead of leaving a blank line.
        if (text.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
            if (showHyperText) {
                textView.setTextColor(d51.a.j())
                textView.setOnClickListener { openWebView(text) }
                // Returning true consumes the long press, so a copy does not also open the link.
                textView.setOnLongClickListener {
                    cy0.a(this@OpenHouseActivity, "", text)
                    vv.f(this@OpenHouseActivity, getString(R.string.copy_to_clipboard_success_message))
                    true
                }
            }
        }
    }

    override fun shouldInterceptNavigation(): Boolean {
        return super.shouldInterceptNavigation()
    }

    override fun onNavigateUpRequested() {
        super.onNavigateUpRequested()
    }

    override fun onNavigateBack() {
        super.onNavigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = fy1.g(this, R.layout.activity_open_house)
            .let { it as dc }
        openHouse?.let {
            viewModel.c(it, resourceProvider)
        }
        bindContent()
        // Runs after bindContent so the observer is already registered.
        viewModel.d()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Home is handled here, but the item is still passed to super.
        return super.onOptionsItemSelected(item)
    }
}
