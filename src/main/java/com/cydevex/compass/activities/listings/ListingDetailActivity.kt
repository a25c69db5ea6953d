/*
 * Shows one property listing in full: it builds the page's section views, binds them to
 * ListingDetailViewModel and sends the user on to galleries, contact, sharing, saving and sign-in.
 * onCreate reads the launch flags, then builds the lazy view model and layout in that order, sets
 * up the fading toolbar, subscribes in setupBindings and only then requests the load. View-model
 * streams feed section binds on the main dispatcher. User actions go back as view-model calls or
 * as activities started for a result, handled in onActivityResult by request code. pendingSave
 * carries a save across sign-in, and onDestroy disposes every subscription.
 */
package com.cydevex.compass.activities.listings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.navigation.navArgs
import apiv3.gen.contactinfo.ContactInfo
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.listingtranslation.processedlisting.ListingEvent
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.people.models.PublicProfile
import apiv3.gen.people.models.PublicProfileType
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.activities.WebViewActivity
import com.cydevex.compass.activities.collections.AddToCollectionActivity
import com.cydevex.compass.activities.collections.LinkToCollectionActivity
import com.cydevex.compass.activities.listings.mediagallery.MediaGalleryActivity
import com.cydevex.compass.activities.listings.requestinfo.ContactAgentActivity
import com.cydevex.compass.adapters.ListingGalleryAdapter
import com.cydevex.compass.extensions.dialNumber as dialPhoneNumber
import com.cydevex.compass.fragments.ShareBottomSheetFragment
import com.cydevex.compass.fragments.map.MapFragment
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import com.cydevex.compass.models.listings.PaymentCalculations
import com.cydevex.compass.viewmodels.listings.ListingDetailViewModel
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel
import com.cydevex.compass.views.listings.DisclaimerCardView
import com.cydevex.compass.views.listings.LargeListingCardView
import com.cydevex.compass.views.listings.ListingAmenitiesSection
import com.cydevex.compass.views.listings.ListingBuildingInfoSection
import com.cydevex.compass.views.listings.ListingDescriptionCardView
import com.cydevex.compass.views.listings.ListingDetailActivityUI
import com.cydevex.compass.views.listings.ListingDetailCalculatorView
import com.cydevex.compass.views.listings.ListingHistorySection
import com.cydevex.compass.views.listings.ListingMapSectionView
import com.cydevex.compass.views.listings.ListingPropertyDetailsView
import com.cydevex.compass.views.listings.ListingRentalTermsView
import com.cydevex.compass.views.listings.ListingSectionView
import com.cydevex.compass.views.listings.ReviewAndSaveBottomBar
import com.cydevex.compass.views.listings.SchoolsView
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.models.listings.ListingDescriptionRestriction
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.designsystem.library.extensions.showAlertDialog
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import com.cydevex.uilibrary.extensions.sendEmail
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import com.google.android.material.snackbar.Snackbar
import com.heapanalytics.android.internal.HeapInternal
import unnamed.normalize
import unnamed.AuthenticationContract
import unnamed.FeatureFlags
import apiv3.gen.people.api.person.Person
import unnamed.FontFactory
import com.cydevex.compass.listingsV2.activities.ListingDetailV2ActivityArgs
import unnamed.AnalyticsHolder
import androidx.core.content.ContextCompat
import unnamed.showAutoHidingDesignSystemSnackbar
import unnamed.ActivityNames
import kotlinx.coroutines.Dispatchers
import unnamed.CompletionListener2
import unnamed.setVisible
import unnamed.displayName
import androidx.lifecycle.ViewModelProvider
import org.jetbrains.anko.setContentView
import unnamed.ViewModelFactory
import unnamed.statusBarHeight
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.textColor
import unnamed.Disposable
import unnamed.lifecycleOwner
import unnamed.SnackBarBuilder
import androidx.lifecycle.Observer
import unnamed.NavigationHost
import com.cydevex.compass.models.listings.ListingDetailSections
import unnamed.ParcelBoundaryProvider
import android.net.Uri
import unnamed.getMediaGalleryCtas
import unnamed.AppComponent
import com.cydevex.compass.factories.listingDetailViewModel
import java.util.UUID

/**
 * Hosts the listing page and also receives completion callbacks, where onComplete reports a
 * successful copy to the clipboard.
 */
class ListingDetailActivity : BaseActivity(), NavigationHost, CompletionListener2 {
    /**
     * Card-level view model, taken from the listing view model in onCreate and replaced on each
     * listingUpdates emission. It is null until then, so every use goes through a safe call.
     */
    private var cardViewModel: ListingCardViewModel? = null
    /**
     * Section views are built eagerly with the activity and handed to ListingDetailActivityUI. The
     * subscribers in setupBindings bind data into these same instances.
     */
    private val sectionView = ListingSectionView()
    private val rentalTermsView = ListingRentalTermsView()
    private val propertyDetailsView = ListingPropertyDetailsView()
    private val mapSectionView = ListingMapSectionView()
    private val amenitiesSection = ListingAmenitiesSection()
    private val buildingInfoSection = ListingBuildingInfoSection()
    private val disclaimerView = DisclaimerCardView()
    private val schoolsView = SchoolsView()
    /**
     * Found in onCreate after the layout is set. Its label and star icon follow isInCollection.
     */
    private var saveButton: CompassMaterialButton? = null
    /**
     * lateinit: assigned in onCreate before setupBindings attaches its click listener, so
     * setupBindings must not run any earlier.
     */
    private lateinit var shareButton: View
    /**
     * Number of images in the current card view model. The photo pager is only rebuilt when it is
     * above zero.
     */
    private var imageCount: Int = 0
    /**
     * elapsedRealtime, in milliseconds, of the last accepted history tap. Taps less than 500 ms
     * after it are ignored.
     */
    private var lastHistoryClickTime: Long = 0
    /**
     * elapsedRealtime, in milliseconds, of the last accepted media call-to-action tap. Taps less
     * than 1500 ms after it are ignored.
     */
    private var lastCtaClickTime: Long = 0
    /**
     * Current toolbar up indicator. setupScrollFade swaps it between the white-tinted back arrow
     * and the close icon as the fade changes.
     */
    private var navIcon: Drawable? = null
    /**
     * Launch extra echoed back to the caller in the result intents of onBackPressed and of the
     * add-to-collection snackbar action.
     */
    private var openedFromSearch = false
    /**
     * Read from the intent before ui is created, because ListingDetailActivityUI copies its value
     * at construction. It also hides the contact section in updateAgentsView.
     */
    private var isReviewingListing = false
    /**
     * Holds viewModel.stickyButtonHidden. Like isReviewingListing, it must be set before the lazy
     * ui is first read.
     */
    private var showStickyButton = false
    /**
     * Marks a save the user asked for that has not yet opened a collection screen. It survives the
     * sign-in round trip so saveListing can finish once a user appears. It is cleared when the
     * collection screen opens or sign-in is cancelled.
     */
    private var pendingSave = false
    /**
     * Toolbar menu items, null until onCreateOptionsMenu runs. They stay hidden until the scroll
     * fade is complete.
     */
    private var shareMenuItem: MenuItem? = null
    private var saveMenuItem: MenuItem? = null

    /**
     * Lazy, so it is created with this activity as context only when the ui first needs it. Both
     * of its buttons end the activity with a review result.
     */
    private val reviewSaveBottomBar by lazy { ReviewAndSaveBottomBar(this) }

    /**
     * Every stream subscription made in setupBindings. All are disposed in onDestroy.
     */
    private val subscriptions = mutableListOf<Disposable>()

    /**
     * Navigation-component arguments, when the activity was reached that way. Any exception while
     * reading them yields null, and every value then falls back to the plain intent extras.
     */
    private val navigationArgs: ListingDetailActivityNavData? by lazy {
        try {
            val args: ListingDetailV2ActivityArgs by navArgs()
            args.data
        } catch (e: Exception) {
            null
        }
    }

    private val viewModel: ListingDetailViewModel by lazy {
        // The launch may carry a whole ProcessedListing. When it is absent, only the id is passed
        // on for the view model to load.
        val processedListing = intent.getSerializableExtra("listing") as ProcessedListing?
        val listingId = navigationArgs?.listingId ?: intent.getStringExtra("listing_id") ?: ""
        val propertyId = navigationArgs?.propertyId
        val feature = navigationArgs?.feature ?: intent.getStringExtra("feature") ?: ""
        // The attempt_id extra is used only if it is a UUID; any other type casts to null.
        val attemptId = navigationArgs?.attemptId ?: intent.getSerializableExtra("attempt_id") as? UUID
        // ViewModelProvider keeps one instance per activity scope. The factory lambda, and so the
        // extras read above, is used only when no instance exists yet.
        ViewModelProvider(
            this,
            ViewModelFactory { AppComponent.from(this).viewModelFactory().listingDetailViewModel(processedListing, listingId, propertyId, feature, attemptId) }
        ).get(ListingDetailViewModel::class.java)
    }

    /**
     * Takes cardViewModel at construction, so it must first be read after onCreate assigns
     * cardViewModel. Later cards arrive through setup in the listingUpdates subscriber.
     */
    private val largeListingCardViewComponent by lazy {
        LargeListingCardView(this, cardViewModel, viewModel.isBrandedExperience)
    }

    private val descriptionCardViewComponent by lazy {
        // Created with the restriction known at first use. Later restriction changes are pushed in
        // through setRestrictions.
        ListingDescriptionCardView(this, viewModel.descriptionRestriction)
    }

    /**
     * Bound to the view model's listing history at first use. Its historyEventSelected stream
     * opens other listings.
     */
    private val historyViewComponent by lazy { ListingHistorySection(viewModel.listingHistory) }

    private val calculatorViewComponent by lazy { ListingDetailCalculatorView() }

    /**
     * Assembles the page from the section views. isReviewingListing and showStickyButton are
     * copied in as values, so onCreate sets both before setContentView first reads ui.
     */
    private val ui by lazy {
        ListingDetailActivityUI(
            largeListingCardViewComponent,
            sectionView,
            rentalTermsView,
            propertyDetailsView,
            mapSectionView,
            descriptionCardViewComponent,
            amenitiesSection,
            buildingInfoSection,
            historyViewComponent,
            disclaimerView,
            schoolsView,
            reviewSaveBottomBar,
            isReviewingListing,
            showStickyButton,
            calculatorViewComponent
        )
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        HeapInternal.autoInit(this)
        super.onCreate(savedInstanceState)

        ActivityNames.register(this)
        // Both launch flags default to false when the extra is absent.
        openedFromSearch = intent.getBooleanExtra("opened_from_search", false)
        isReviewingListing = intent.getBooleanExtra("is_reviewing_listing", false)
        // First read of viewModel, which builds it from the intent extras.
        showStickyButton = viewModel.stickyButtonHidden
        cardViewModel = viewModel.cardViewModel
        // First read of ui. By now cardViewModel and both flags hold their values, which the lazy
        // components copy.
        ui.setContentView(this)
        // saveButton is nullable, so a layout without this id leaves save unbound, while
        // shareButton is required.
        saveButton = findViewById(R.id.listing_details_save_button)
        shareButton = findViewById<CompassMaterialButton>(R.id.listing_details_share_button)

        initToolbar()
        setupBindings()
        // Loading is requested only after setupBindings has attached every subscriber.
        viewModel.loadListing()
    }

    /**
     * Sets up a transparent toolbar: a white up arrow, the address title at alpha 0 and a
     * background at alpha 0. It then hands the fade over to setupScrollFade.
     */
    fun initToolbar() {
        setSupportActionBar(ui.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Top padding of the status bar height keeps the toolbar content below the status bar.
        ui.toolbar.setPadding(0, statusBarHeight, 0, 0)
        saveMenuItem?.isVisible = false
        shareMenuItem?.isVisible = false
        navIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_arrow_blue)
        // mutate gives this drawable its own state, so the white tint does not change other
        // drawables loaded from the same resource.
        navIcon?.mutate()?.setTint(Color.WHITE)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM or ActionBar.DISPLAY_HOME_AS_UP)
            // Custom title: one line, cut with an ellipsis at the end, so a long address never
            // wraps the toolbar.
            val titleView = TextView(this)
            titleView.typeface = FontFactory.typeface(titleView.context)
            // Title is the short address of the card known at this point. The listingUpdates
            // subscriber resets it when a new card arrives.
            HeapInternal.suppress_android_widget_TextView_setText(titleView, cardViewModel?.getShortFormattedAddress())
            titleView.textSize = 18f
            titleView.ellipsize = TextUtils.TruncateAt.END
            titleView.maxLines = 1
            titleView.textColor = Color.BLACK
            actionBar.customView = titleView
            actionBar.customView?.alpha = 0f
            actionBar.setHomeAsUpIndicator(navIcon)
        }
        val transparentDrawable = ColorDrawable(Color.WHITE)
        // White at alpha 0 starts fully clear. setupScrollFade raises the alpha as the page
        // scrolls.
        transparentDrawable.alpha = 0
        supportActionBar?.setBackgroundDrawable(transparentDrawable)
        // The fade completes after 800 units of scroll, minus the toolbar's y offset.
        setupScrollFade(ui.scrollView, 800f)
    }

    // Fades the toolbar background and title in while the page is scrolled
    private fun setupScrollFade(view: ScrollView, offset: Float) {
        view.viewTreeObserver.addOnScrollChangedListener {
            // Worked example: with toolbar y 0, maxFade is 800. scrollY 400 gives 400 / 800 * 255
            // = 127.5, so a background alpha of 127 and a title alpha of 0.5. scrollY 900 is
            // capped at 800 and gives exactly 255.
            val dpScroll = ui.scrollView.scrollY.toDouble()
            val maxFade = (offset - ui.toolbar.y).toDouble()
            val alpha = dpScroll.coerceAtLeast(0.0).coerceAtMost(maxFade) / maxFade * 255
            val drawable = ColorDrawable(Color.WHITE)
            drawable.alpha = alpha.toInt()
            supportActionBar?.setHomeAsUpIndicator(navIcon)
            supportActionBar?.setBackgroundDrawable(drawable)
            // Exactly 255 only occurs once scroll reaches maxFade, since the clamp then yields
            // maxFade / maxFade. Then the title is opaque, the up icon becomes the close icon, and
            // save and share show in the menu.
            if (alpha == 255.0) {
                supportActionBar?.customView?.alpha = 1f
                navIcon = ContextCompat.getDrawable(this, R.drawable.ic_blue_close)
                saveMenuItem?.isVisible = true
                shareMenuItem?.isVisible = true
            } else {
                // Below full fade, the back arrow is reloaded and tinted white, the title alpha
                // follows the fade and both menu items stay hidden.
                navIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_arrow_blue)
                supportActionBar?.customView?.alpha = (alpha / 255).toFloat()
                navIcon?.mutate()?.setTint(Color.WHITE)
                saveMenuItem?.isVisible = false
                shareMenuItem?.isVisible = false
            }
        }
    }

    /**
     * Wires the click listeners and subscribes to every view-model and component stream. Each
     * subscription is added to subscriptions for disposal.
     */
    private fun setupBindings() {
        shareButton.setOnClickListener { view ->
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
            shareListing()
        }
        saveButton?.setOnClickListener { view ->
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
            // pendingSave marks the request, so saveListing proceeds now or after a sign-in
            // detour.
            pendingSave = true
            saveListing()
        }

        // Contact tap. With a public profile: call when it has no email, otherwise open the
        // contact form with the profile as the listing's only contact. Without a profile: fall
        // back to the routed agent, then to the listing's own contacts.
        ui.contactAgentSection.setButtonClickListener { view ->
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
            viewModel.trackContactClicked()
            if (viewModel.agentPublicProfile.value != null) {
                val compassAgent = contactInfoOf(viewModel.agentPublicProfile.value)
                val publicProfile = viewModel.agentPublicProfile.value
                if (publicProfile?.email.isNullOrEmpty()) {
                    // A profile without an email is called. A missing phone is passed on as an
                    // empty string.
                    dialPhoneNumber(viewModel.agentPublicProfile.value?.phone ?: "")
                } else {
                    val listing = viewModel.listing.value
                    if (compassAgent != null && listing != null) {
                        // Replaces the listing's contacts, so the contact form addresses the
                        // profile owner.
                        listing.fullContacts = listOf(compassAgent)
                    }
                    // The contact form is started for a result under code 61, with the
                    // branded-agent flag set.
                    startActivityForResult(
                        AnkoInternals.createIntent(
                            this,
                            ContactAgentActivity::class.java,
                            arrayOf("listing" to listing, "is_branded_agent_experience" to true)
                        ),
                        61
                    )
                    trackContactForm()
                }
            } else {
                val agent = viewModel.routedAgent
                val listingInfo = viewModel.listing.value
                // A routed agent with a display name is called when it has a phone but no email.
                // Otherwise its email goes to openContact.
                if (agent?.let { it.displayName() } != null) {
                    val contactInfo = ContactInfo()
                    contactInfo.email = agent?.email
                    contactInfo.phone = (agent?.contact?.phoneNumbers?.firstOrNull()?.number)
                    if (contactInfo.email.isNullOrEmpty() && !contactInfo.phone.isNullOrEmpty()) {
                        val phone = contactInfo.phone ?: return@setButtonClickListener
                        dialPhoneNumber(phone)
                        return@setButtonClickListener
                    }
                    contactInfo.email?.let { agentEmail ->
                        openContact(listOf(agentEmail))
                    }
                } else if (listingInfo != null && callsListingContact(listingInfo)) {
                    // callsListingContact has found a contact with a phone, so a first non-null
                    // phone exists for the cast.
                    val phone = listingInfo.fullContacts?.mapNotNull { it.phone }?.firstOrNull()
                    dialPhoneNumber(phone as String)
                } else if (listingInfo != null) {
                    // Otherwise every contact email goes to openContact, which mails them on
                    // branded pages or opens the contact form.
                    listingInfo.fullContacts?.mapNotNull { it.email }
                        ?.let { openContact(it) }
                }
            }
        }

        // showAllButton may be null, in which case no listener is set.
        calculatorViewComponent.showAllButton?.setOnClickListener { view ->
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
            openCustomizedCalculator()
        }

        // Runs on each listingUpdates emission. It retitles the toolbar, swaps in the new card
        // view model, rebuilds the photo pager when there are images and reapplies the courtesy
        // text.
        val updatedSubscriber: (Unit) -> Unit = {
            val titleView = supportActionBar?.customView as? TextView
            if (titleView != null) {
                HeapInternal.suppress_android_widget_TextView_setText(
                    titleView,
                    viewModel.cardViewModel?.getShortFormattedAddress()
                )
            }
            cardViewModel = viewModel.cardViewModel
            largeListingCardViewComponent.setup(cardViewModel, cardViewModel?.processedListing?.let {
                // The media call-to-action list also depends on whether a user is signed in.
                getMediaGalleryCtas(it, viewModel.userManager.user == null)
            })
            imageCount = cardViewModel?.images?.size ?: 0
            if (imageCount > 0) {
                val pager = largeListingCardViewComponent.listingPager
                // Tapping a pager page opens the media gallery at that photo's position.
                val pagerAdapter = ListingGalleryAdapter(cardViewModel) { _, position: Int ->
                    openMediaGallery(cardViewModel, MediaGalleryCTA.PHOTOS, position)
                }
                pager.adapter = pagerAdapter
                // The pager starts at the adapter's centre position without animation, and the
                // counter is reset to the first image.
                pager.setCurrentItem(pagerAdapter.getCenterPosition(), false)
                largeListingCardViewComponent.updateImageCounter(0)
            }

            applyCourtesyText()
        }

        // Delivered on Dispatchers.Main, because the subscriber changes views.
        subscriptions += viewModel.listingUpdates.subscribe(Dispatchers.Main, onNext = updatedSubscriber)

        // Binds every detail section when detail data arrives. A null emission leaves the sections
        // as they were.
        val listingDetailSubscriber: (ListingDetailSections?) -> Unit = { listingDetail ->
            if (listingDetail != null) {
                propertyDetailsView.bind(viewModel.listing.value)
                // Amenities are bound only when the source display name equals "Manual".
                if (listingDetail.databaseSource?.getSourceDisplayName() == "Manual") {
                    amenitiesSection.bind(listingDetail.amenities)
                }
                buildingInfoSection.bind(listingDetail.buildingInfo?.buildingKeyDetails)
                // Courtesy line: the deal's courtesyOf when it is non-empty. Otherwise the branded
                // courtesy text when a public profile is present. Otherwise courtesyOf again,
                // which is then null or empty.
                descriptionCardViewComponent.bind(
                    viewModel.listingDetail.value?.description?.first,
                    if (!viewModel.listing.value?.dealInfo?.courtesyOf.isNullOrEmpty()) {
                        viewModel.listing.value?.dealInfo?.courtesyOf
                    } else if (viewModel.agentPublicProfile.value != null) {
                        getListingCourtesyTextForBrandedExperience()
                    } else {
                        viewModel.listing.value?.dealInfo?.courtesyOf
                    },
                    viewModel.descriptionRestriction,
                    viewModel.listing.value?.databaseSource?.getSourceDisplayName()
                )

                // Open houses are shown only for active or coming-soon listings. Tapping one opens
                // OpenHouseActivity with the listing and that open house.
                if (viewModel.listing.value?.status == ListingStatus.ACTIVE ||
                    viewModel.listing.value?.status == ListingStatus.COMING_SOON
                ) {
                    ui.openHouseView.populateOpenHouses(viewModel.listingDetail.value?.openHouses) { openHouse ->
                        startActivity(AnkoInternals.createIntent(this, OpenHouseActivity::class.java, arrayOf("listing" to viewModel.listing.value, "openHouse" to openHouse)))
                    }
                }
                ui.salesInfoWidgetView.bindTransactionDetails(listingDetail.transactionDetails)
                ui.agentInfo.bindAgentInfo(listingDetail.agentOnlyInfo)

                // map
                val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment_host)
                    ?.childFragmentManager?.fragments?.firstOrNull() as? MapFragment
                // The map fragment is the first child of the fragment in map_fragment_host, or
                // null when absent. The two callbacks open the media gallery on its map and street
                // view tabs.
                mapSectionView.bind(
                    viewModel.listingDetail.value?.location,
                    mapFragment,
                    viewModel.isBrandedExperience,
                    cardViewModel?.processedListing?.listingIDSHA,
                    cardViewModel?.getShortFormattedAddress(),
                    { openMediaGallery(cardViewModel, MediaGalleryCTA.MAP) },
                    { openMediaGallery(cardViewModel, MediaGalleryCTA.STREET_VIEW) },
                    ParcelBoundaryProvider.defaultBoundary
                )

                ui.assessorView.bind(viewModel.listingDetail.value?.assessorDetails)
                schoolsView.bind(listingDetail.schools)
                ui.transitView.showTransitPoints(viewModel.listingDetail.value?.transit)
                rentalTermsView.bind(listingDetail.rentalInfo?.rentalTerms)
                ui.documentWidget.bindMedia(viewModel.listing.value?.detailedInfo?.attachments)

                // Without a price the calculator widget is hidden. Otherwise it is shown and bound
                // to the price.
                if (listingDetail.price == null) {
                    ui.calculatorWidget.visibility = View.GONE
                } else {
                    ui.calculatorWidget.visibility = View.VISIBLE
                    calculatorViewComponent.bind(listingDetail.price)
                }
            }
        }

        subscriptions += viewModel.listingDetail.source.subscribe(Dispatchers.Main, onNext = listingDetailSubscriber)

        // The report link asks the view model for a report. The resulting link arrives on
        // realistReportLink below.
        ui.realistLinkContainer.showReportLink(viewModel.isBrandedExperience) {
            viewModel.requestRealistReport()
        }
        val realistReportLinkSubscriber: (String?) -> Unit = { link ->
            if (link != null) {
                val intent = AnkoInternals.createIntent(
                    this,
                    WebViewActivity::class.java,
                    arrayOf("webview_url" to link, "webview_title" to getString(R.string.realist_property))
                )
                // SINGLE_TOP reuses a WebViewActivity already on top instead of stacking another
                // one.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }
        subscriptions += viewModel.realistReportLink.source.subscribe(Dispatchers.Main, onNext = realistReportLinkSubscriber)

        // Similar active homes go to their orchestrator view, with the current listing and a
        // section title.
        val similarHomeListSubscriber: (List<ProcessedListing>?) -> Unit = { homeListings ->
            ui.similarHomesOrchestratorView.updateView(viewModel.listing.value, homeListings, getString(R.string.similar_home))
        }
        subscriptions += viewModel.similarHomes.source.subscribe(Dispatchers.Main, onNext = similarHomeListSubscriber)

        // Similar sold homes go to a separate orchestrator view, with their own title.
        val similarSoldHomeListSubscriber: (List<ProcessedListing>?) -> Unit = { homeListings ->
            ui.similarSoldHomesOrchestratorView.updateView(viewModel.listing.value, homeListings, getString(R.string.similar_sold_home))
        }
        subscriptions += viewModel.similarSoldHomes.source.subscribe(Dispatchers.Main, onNext = similarSoldHomeListSubscriber)

        // Calculator states, including those returned from the customised calculator under code
        // 33, are pushed into the calculator view.
        val customizedCalculatorState: (PaymentCalculations?) -> Unit = { paymentCalculations ->
            calculatorViewComponent.updateCalculations(paymentCalculations)
        }
        subscriptions += viewModel.calculatorState.source.subscribe(Dispatchers.Main, onNext = customizedCalculatorState)

        // Public profile observer. A null profile returns at once. Otherwise the courtesy line,
        // the agents section and the contact button all switch to the profile.
        viewModel.agentPublicProfile.observe(lifecycleOwner, object : Observer<PublicProfile?> {
            override fun onChanged(profile: PublicProfile?) {
                val contactInfo = contactInfoOf(profile) ?: return
                descriptionCardViewComponent.bind(
                    viewModel.listingDetail.value?.description?.first,
                    if (viewModel.listing.value?.dealInfo?.courtesyOf.isNullOrEmpty()) {
                        getListingCourtesyTextForBrandedExperience()
                    } else {
                        viewModel.listing.value?.dealInfo?.courtesyOf
                    },
                    viewModel.descriptionRestriction,
                    viewModel.listing.value?.databaseSource?.getSourceDisplayName()
                )
                // The profile is the only agent shown. The fifth argument is true here and false
                // in the other two bindAgents calls. The subject line is the address plus one of
                // two suffixes chosen by isBrandedExperience.
                ui.listingAgentsView.bindAgents(
                    listOf(personOf(contactInfo)),
                    viewModel.routedAgent,
                    viewModel.appSource,
                    viewModel.isBrandedExperience,
                    true,
                    false,
                    viewModel.listing.value?.location?.prettyAddress + if (viewModel.isBrandedExperience) {
                        getString(R.string.append_subject)
                    } else {
                        getString(R.string.append_subject_without_compass)
                    },
                    viewModel.pdfUrl
                )
                // Team profiles read "contact us". Others put the first word of the trimmed
                // contact name into contact_bottom_bar, so a two-word name contributes only its
                // first word.
                val buttonText = if (profile?.profileType == PublicProfileType.TEAM) {
                    getString(R.string.contact_us)
                } else {
                    getString(
                        R.string.contact_bottom_bar,
                        contactInfo.contactName?.trim()?.split(" ")?.get(0)
                    )
                }
                ui.contactAgentSection.setButtonText(buttonText)
                // The contact section is made visible whenever a profile arrives.
                ui.contactAgentSection.visibility = View.VISIBLE
                applyCourtesyText()
            }
        })

        // For each listing emission: show the bottom bar only without a description restriction,
        // and bind history with the listed date. Then set up contacts from the routed agent, or
        // from the listing's contacts when there is neither agent nor profile.
        val listingSubscriber: (ProcessedListing?) -> Unit = { listingInfo ->
            ui.bottomBar.visibility = if (viewModel.descriptionRestriction == null) View.VISIBLE else View.GONE

            historyViewComponent.bind(listingInfo?.history, listingInfo?.date?.listed)

            if (viewModel.routedAgent != null) {
                initAgentContact()
            } else if (viewModel.agentPublicProfile.value == null) {
                // Contacts with neither email nor phone are dropped before binding.
                val listInfo =
                    viewModel.listing.value?.fullContacts?.filterNot { it.email == null && it.phone == null }
                ui.listingAgentsView.bindAgents(
                    listInfo?.map { personOf(it) },
                    viewModel.routedAgent,
                    viewModel.appSource,
                    viewModel.isBrandedExperience,
                    false,
                    false,
                    viewModel.listing.value?.location?.prettyAddress + if (viewModel.isBrandedExperience) {
                        getString(R.string.append_subject)
                    } else {
                        getString(R.string.append_subject_without_compass)
                    },
                    viewModel.pdfUrl
                )
                // updateAgentsView sets the contact section's visibility and button text. The
                // lines after it can still force the section to GONE, and once GONE it stays so on
                // later emissions.
                updateAgentsView(listInfo)
            }

            disclaimerView.setDisclaimer(viewModel.disclaimerText, viewModel.listing.value?.userListingCompliance?.listingFooterComplianceImage)
            ui.contactAgentSection.visibility =
                if (viewModel.stickyButtonHidden || ui.contactAgentSection.visibility == View.GONE) View.GONE else View.VISIBLE
            applyCourtesyText()
        }

        subscriptions += viewModel.listing.source.subscribe(Dispatchers.Main, onNext = listingSubscriber)

        val historyEventSelectedSubscriber: (ListingEvent) -> Unit = { listingEvent ->
            if (SystemClock.elapsedRealtime() - lastHistoryClickTime >= 500) {
                lastHistoryClickTime = SystemClock.elapsedRealtime()
                startActivity(
                    AnkoInternals.createIntent(this, ListingDetailActivity::class.java, arrayOf("listing_id" to listingEvent.feedListingId))
                )
            }
        }

        subscriptions += historyViewComponent.historyEventSelected.subscribe(onNext = historyEventSelectedSubscriber)

        val listingFloorplanSelectedSubscriber: (Unit) -> Unit = {
            val model = cardViewModel
            if (model != null) {
                // The floor plan index must fall inside the image list, or the tap does nothing.
                // The zoom gallery reports its last page back under code 6.
                val currentIndex = model.floorplanIndex
                val floorPlans = cardViewModel?.images
                if (floorPlans != null && currentIndex >= 0 && currentIndex < floorPlans.size) {
                    val intent = AnkoInternals.createIntent(
                        this,
                        ZoomableImageGalleryActivity::class.java,
                        arrayOf("images" to floorPlans, "position" to currentIndex, "floorplan" to true)
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivityForResult(intent, 6)
                }
            }
        }

        subscriptions += largeListingCardViewComponent.floorplanSelected.subscribe(onNext = listingFloorplanSelectedSubscriber)

        val ctaSelectedSubscriber: (MediaGalleryCTA) -> Unit = { option ->
            if (SystemClock.elapsedRealtime() - lastCtaClickTime >= 1500) {
                lastCtaClickTime = SystemClock.elapsedRealtime()
                when (option) {
                    MediaGalleryCTA.PHOTOS -> {
                        val images = cardViewModel?.images
                        if (images != null) {
                            // Branded pages use the listing media screen. Others open
                            // MediaGalleryActivity with the images from position 0, with the
                            // result under code 22.
                            if (viewModel.isBrandedExperience) {
                                openMediaGallery(cardViewModel, MediaGalleryCTA.PHOTOS)
                            } else {
                                val intent = AnkoInternals.createIntent(
                                    this,
                                    MediaGalleryActivity::class.java,
                                    arrayOf(
                                        "images" to images,
                                        "position" to 0,
                                        "virtual_tours" to cardViewModel?.processedListing?.media,
                                        "media_gallery_type" to MediaGalleryViewModel.GalleryType.PHOTOS,
                                        "media_gallery_title" to cardViewModel?.processedListing?.location?.prettyAddress
                                    )
                                )
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivityForResult(intent, 22)
                            }
                        }
                    }
                    MediaGalleryCTA.VIRTUAL_TOURS -> {
                        val images = cardViewModel?.images
                        if (images != null) {
                            // The virtual tour view is tracked before either screen opens. The
                            // non-branded gallery also gets the virtual tour deep-link flag.
                            cardViewModel?.trackVirtualTourViewed()
                            if (viewModel.isBrandedExperience) {
                                openMediaGallery(cardViewModel, MediaGalleryCTA.VIRTUAL_TOURS)
                            } else {
                                val intent = AnkoInternals.createIntent(
                                    this,
                                    MediaGalleryActivity::class.java,
                                    arrayOf(
                                        "images" to images,
                                        "position" to 0,
                                        "virtual_tours" to cardViewModel?.processedListing?.media,
                                        "media_gallery_type" to MediaGalleryViewModel.GalleryType.VIRTUAL_TOUR,
                                        "virtual_tour_deep_link" to true,
                                        "media_gallery_title" to cardViewModel?.processedListing?.location?.prettyAddress
                                    )
                                )
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivityForResult(intent, 22)
                            }
                        }
                    }
                    MediaGalleryCTA.FLOOR_PLAN -> {
                        val images = cardViewModel?.images
                        if (images != null) {
                            if (viewModel.isBrandedExperience) {
                                openMediaGallery(cardViewModel, MediaGalleryCTA.FLOOR_PLAN)
                            } else {
                                // The floor plan gallery starts at floorplanIndex and carries the
                                // floor plan deep-link flag.
                                val intent = AnkoInternals.createIntent(
                                    this,
                                    MediaGalleryActivity::class.java,
                                    arrayOf(
                                        "images" to images,
                                        "position" to cardViewModel?.floorplanIndex,
                                        "virtual_tours" to cardViewModel?.processedListing?.media,
                                        "media_gallery_type" to MediaGalleryViewModel.GalleryType.PHOTOS,
                                        "floor_plan_deep_link" to true,
                                        "media_gallery_title" to cardViewModel?.processedListing?.location?.prettyAddress
                                    )
                                )
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivityForResult(intent, 22)
                            }
                        }
                    }
                    // Past photos, map and street view always go through openMediaGallery, on
                    // branded and other pages alike.
                    MediaGalleryCTA.PAST_PHOTOS -> {
                        openMediaGallery(cardViewModel, MediaGalleryCTA.PAST_PHOTOS)
                    }
                    MediaGalleryCTA.MAP -> {
                        openMediaGallery(cardViewModel, MediaGalleryCTA.MAP)
                    }
                    MediaGalleryCTA.STREET_VIEW -> {
                        openMediaGallery(cardViewModel, MediaGalleryCTA.STREET_VIEW)
                    }
                    else -> Unit
                }
            }
        }

        subscriptions += largeListingCardViewComponent.mediaCtaSelector.selections.subscribe(onNext = ctaSelectedSubscriber)

        // Keeps the save button label and star icon in step with the collection state.
        // invalidateOptionsMenu leads to onPrepareOptionsMenu, which updates the toolbar star.
        val isInCollectionSubscriber: (Boolean) -> Unit = { isSaved ->
            saveButton?.let {
                HeapInternal.suppress_android_widget_TextView_setText(
                    it,
                    resources.getString(if (isSaved) R.string.saved else R.string.save)
                )
            }
            val icon = getDrawable(if (isSaved) R.drawable.ic_star_blue else R.drawable.ic_star_outline_blue)
            saveButton?.icon = icon
            invalidateOptionsMenu()
        }

        subscriptions += viewModel.isInCollection.source.subscribe(Dispatchers.Main, onNext = isInCollectionSubscriber)

        // Both review buttons finish with RESULT_OK and the typed comment. The caller tells them
        // apart by which of the two boolean extras is set.
        reviewSaveBottomBar.saveButton.setOnClickListener { view ->
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
            val resultIntent = Intent()
            resultIntent.putExtra("review_save_comment", reviewSaveBottomBar.comment)
            resultIntent.putExtra("review_save_save_selected", true)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        reviewSaveBottomBar.dontSaveButton.setOnClickListener { view ->
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
            val resultIntent = Intent()
            resultIntent.putExtra("review_save_comment", reviewSaveBottomBar.comment)
            resultIntent.putExtra("review_save_delete_selected", true)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        // A routed agent that arrives later rebuilds the agent contact. initAgentContact skips
        // this while a public profile exists.
        val routedAgentReceivedSubscriber: (Unit) -> Unit = {
            initAgentContact()
        }
        subscriptions += viewModel.routedAgentReceived.subscribe(onNext = routedAgentReceivedSubscriber)

        // A load error shows a dialog whose OK button closes the page.
        val errorLoadingListingSubscriber: (Unit) -> Unit = {
            showAlertDialog(
                getString(R.string.error_loading_listing_message),
                R.string.error_loading_listing,
                R.string.ok_button,
                positiveAction = { finish() }
            ).show()
        }

        subscriptions += viewModel.errorLoadingListing.subscribe(Dispatchers.Main, onNext = errorLoadingListingSubscriber)

        descriptionCardViewComponent.restrictionActionView.setOnClickListener { view ->
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
            // No restriction, or an email already being sent, does nothing. Required verification
            // switches the card to sending and resends the mail. Any other restriction opens
            // sign-in under code 29.
            when (viewModel.descriptionRestriction) {
                null, ListingDescriptionRestriction.SENDING_VERIFICATION_EMAIL -> Unit
                ListingDescriptionRestriction.VERIFICATION_REQUIRED -> {
                    descriptionCardViewComponent.setRestrictions(ListingDescriptionRestriction.SENDING_VERIFICATION_EMAIL)
                    viewModel.resendVerificationEmail()
                }
                else -> {
                    startAuthentication(
                        this,
                        AuthenticationAnalytics.AuthenticationSource.VIEW_LISTING,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        29
                    )
                }
            }
        }

        // The card returns to VERIFICATION_REQUIRED after either result, so the user can ask
        // again. A snackbar reports success or failure.
        val resendEmailPrompt: (Boolean) -> Unit = { success ->
            val messageId = if (success) R.string.resend_email_success else R.string.resend_email_failed
            val type = if (success) SnackBarType.SUCCESS else SnackBarType.ERROR
            descriptionCardViewComponent.setRestrictions(ListingDescriptionRestriction.VERIFICATION_REQUIRED)
            ui.snackView.showAutoHidingDesignSystemSnackbar(getString(messageId), type, ActivityNames.nameOf(this))
        }

        subscriptions += viewModel.resendEmailResult.subscribe(onNext = resendEmailPrompt)

        // When a signed-in user is emitted, saveListing runs and saves only if pendingSave is
        // still set. The bottom bar and restrictions are then reapplied for that user.
        val observableUserSubscriber: (User?) -> Unit = { user ->
            if (user != null) {
                saveListing()
                ui.bottomBar.visibility = if (viewModel.descriptionRestriction == null) View.VISIBLE else View.GONE
                descriptionCardViewComponent.setRestrictions(viewModel.descriptionRestriction)
            }
        }

        subscriptions += viewModel.userManager.observeUser().subscribe(onNext = observableUserSubscriber)
    }

    fun showInfoMessage(message: String) {
        ui.snackView.showAutoHidingDesignSystemSnackbar(message, SnackBarType.INFO, ActivityNames.nameOf(this))
    }

    /**
     * Mails the address subject and PDF link. With three addresses a, b and c, To gets a and Cc
     * gets the single string "b, c", made by stripping the brackets from the list's text. One
     * address goes to To alone. An empty list sends with no recipients.
     */
    fun shareByEmail(targetEmails: List<String>) {
        val subject = viewModel.listing.value?.location?.prettyAddress + getString(R.string.append_subject)
        val pdfUrl = viewModel.pdfUrl
        try {
            val noEmailApp: Boolean = if (targetEmails.isNotEmpty()) {
                if (targetEmails.size == 1) {
                    !sendEmail(targetEmails, subject = subject, body = pdfUrl)
                } else {
                    val emailPrimary = listOf(targetEmails[0])
                    val emailCc = targetEmails.drop(1).toString()
                        .replace("]", "").replace("[", "")
                    !sendEmail(emailPrimary, listOf(emailCc), subject, pdfUrl)
                }
            } else {
                !sendEmail(targetEmails.take(1), targetEmails.drop(1), subject, pdfUrl)
            }
            // A false result from sendEmail means no mail app resolved, shown as an error. An
            // ActivityNotFoundException shows a warning instead.
            if (noEmailApp) {
                ui.snackView.showAutoHidingDesignSystemSnackbar(
                    getString(R.string.no_email_app_found), SnackBarType.ERROR,
                    ActivityNames.nameOf(this)
                )
            }
        } catch (anf: ActivityNotFoundException) {
            ui.snackView.showAutoHidingDesignSystemSnackbar(
                getString(R.string.no_email_app), SnackBarType.WARNING,
                ActivityNames.nameOf(this)
            )
        }
    }

    /**
     * Agents get the share bottom sheet with this listing's id and first thumbnail. Every other
     * user, including signed-out ones, gets the plain text share.
     */
    private fun shareListing() {
        val model = cardViewModel
        val listingId = viewModel.listingId
        // A listing without media gives an empty thumbnail URL.
        val imageUrl = viewModel.listing.value?.media?.getOrNull(0)?.thumbnailURL ?: ""
        val sharedListings = arrayListOf(listingId to imageUrl)
        if (viewModel.userManager.user != null && viewModel.userManager.user!!.isAgent) {
            ShareBottomSheetFragment.newInstance(
                listingShaIds = sharedListings,
                originalListingUrl = model?.shareUrl,
                webviewUrl = if (FeatureFlags.instance.isProduction()) {
                    "https://www.app.example/pce-content/education/branding/"
                } else {
                    "https://beta.app.example/pce-content/education/branding/"
                },
                learnMoreProduct = "Shared Listings",
                shareTextPrefix = viewModel.pdfUrl
            ).show(supportFragmentManager, "ShareBottomSheetFragment")
            return
        }
        shareListingText()
    }

    private fun shareListingText() {
        // Nothing is shared without a share URL.
        val shareUrl = cardViewModel?.shareUrl ?: return
        val shareIntent = Intent()
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            String.format(getString(R.string.share_copy_title), cardViewModel?.getShortFormattedAddress())
        )
        // The text is the share URL and the PDF URL, on two lines.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "$shareUrl\n${viewModel.pdfUrl}")
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_picker_title)))
    }

    /**
     * Tracks the click, then proceeds only when pendingSave is set. With a user, it clears the
     * flag and opens a collection screen under code 5. Without one, it starts sign-in under code
     * 29 and leaves the flag set for the user subscriber.
     */
    private fun saveListing() {
        viewModel.trackSaveClicked()
        if (!pendingSave) {
            return
        }
        if (viewModel.userManager.user != null) {
            pendingSave = false
            if (viewModel.isBrandedExperience) {
                // Branded pages link by SHA id. A null id yields an empty list.
                val listingIds = viewModel.listing.value?.listingIDSHA
                val intent = AnkoInternals.createIntent(
                    this,
                    LinkToCollectionActivity::class.java,
                    arrayOf("list_of_listings_ids" to ArrayList(listOfNotNull(listingIds)), "intent_flag_link_listing" to true)
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivityForResult(intent, 5)
            } else {
                // Other pages pass the whole listing to AddToCollectionActivity.
                val intent = AnkoInternals.createIntent(
                    this,
                    AddToCollectionActivity::class.java,
                    arrayOf("list_of_listings" to listOf(viewModel.listing.value))
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivityForResult(intent, 5)
            }
        } else {
            startAuthentication(
                this,
                AuthenticationAnalytics.AuthenticationSource.SAVE_LISTING,
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                29
            )
        }
    }

    /**
     * Builds a contact from the routed agent, when there is one and no public profile, and shows
     * it in the contact section and the agents view.
     */
    private fun initAgentContact() {
        val agentInfo = viewModel.routedAgent ?: return
        if (viewModel.agentPublicProfile.value == null) {
            val agentContactInfo = ContactInfo()
            agentContactInfo.profileImageURL = agentInfo.avatarURL
            agentContactInfo.contactName = agentInfo.displayName()
            agentContactInfo.email = agentInfo.email
            agentContactInfo.phone = agentInfo.contact?.phoneNumbers?.firstOrNull()?.number
            agentContactInfo.userID = agentInfo.personID

            updateAgentsView(listOf(agentContactInfo))
            ui.listingAgentsView.bindAgents(
                listOf(personOf(agentContactInfo)),
                viewModel.routedAgent,
                viewModel.appSource,
                viewModel.isBrandedExperience,
                false,
                true,
                viewModel.listing.value?.location?.prettyAddress + if (viewModel.isBrandedExperience) {
                    getString(R.string.append_subject)
                } else {
                    getString(R.string.append_subject_without_compass)
                },
                viewModel.pdfUrl
            )
        }
    }

    /**
     * Opens the customised calculator with the price and current state. Code 33 brings the edited
     * state back to updateCalculatorState.
     */
    private fun openCustomizedCalculator() {
        viewModel.trackCalculatorOpened()
        val intent = Intent(this, CustomizedCalculationActivity::class.java)
        intent.putExtra("listing_price", viewModel.listing.value?.price)
        intent.putExtra("calculator_state", viewModel.calculatorState.value)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivityForResult(intent, 33)
    }

    override fun onComplete() {
        ui.snackView.showAutoHidingDesignSystemSnackbar(
            getString(R.string.copy_to_clipboard_success_message), SnackBarType.SUCCESS,
            ActivityNames.nameOf(this)
        )
    }

    /**
     * Needs the card's processed listing and does nothing without it. The current save state is
     * passed in, and code 46 returns the state the media screen ended with.
     */
    private fun openMediaGallery(
        listingCardViewModel: ListingCardViewModel?,
        cta: MediaGalleryCTA,
        position: Int = 0
    ) {
        val listing = listingCardViewModel?.processedListing ?: return
        startActivityForResult(ListingDetailMediaActivity.createIntent(this, listing, position, cta, viewModel.isInCollection.value), 46)
    }

    /**
     * Contact form analytics. Missing listing fields become empty strings, and the event is sent
     * only when a tracker is set.
     */
    private fun trackContactForm() {
        val app = viewModel.appSource
        val listing = viewModel.listing.value
        val recordID = listing?.listingIDSHA ?: ""
        val listingType = listing?.listingType ?: ""
        val listingTransactionType = listing?.dealInfo?.transactionType ?: ""
        val listingGeography = listing?.location?.geoID ?: ""
        val listingId = viewModel.listingId
        val properties = mapOf(
            "App" to app,
            "Display Type" to "Listing Screen",
            "ListingIdSHA" to recordID,
            "Listing Type" to listingType,
            "Listing Transaction Type" to listingTransactionType,
            "Listing Geography" to listingGeography,
            "listing_id" to listingId,
            "product" to "listing_page",
            "product_path" to "bottom_cta",
            "agent_id" to viewModel.routedAgent?.personID,
            "wf_valid_name_entered" to "",
            "wf_valid_email_entered" to "",
            "wf_valid_phone_entered" to "",
            "origin" to "",
            "result_id" to "",
            "origin_type" to ""
        )
        val tracker = AnalyticsHolder.tracker
        if (tracker != null) {
            tracker.track("contact_form_initiated", properties)
        }
    }

    /**
     * The branded courtesy line replaces the card's text only when the deal has no courtesyOf, a
     * public profile exists and the built text is non-empty.
     */
    private fun applyCourtesyText() {
        if (viewModel.listing.value?.dealInfo?.courtesyOf.isNullOrEmpty() &&
            viewModel.agentPublicProfile.value != null
        ) {
            val courtesyText = getListingCourtesyTextForBrandedExperience()
            if (courtesyText.isNotEmpty()) {
                largeListingCardViewComponent.setCourtesyText(courtesyText)
            }
        }
    }

    /**
     * Branded pages mail the contacts directly. Others open the contact form for the listing and
     * track that.
     */
    private fun openContact(listingContacts: List<String>) {
        if (viewModel.isBrandedExperience) {
            shareByEmail(listingContacts)
        } else {
            startActivity(
                AnkoInternals.createIntent(this, ContactAgentActivity::class.java, arrayOf("listing" to viewModel.listing.value))
            )
            trackContactForm()
        }
    }

    /**
     * Request codes: 5 collection save, 6 floor plan zoom page, 29 sign-in, 30 mail sent, 33
     * calculator, 46 media screen save state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            5 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A confirmed save marks the listing saved and reports the board. Outside the
                    // branded experience, the snackbar's View action returns the board details to
                    // the caller and closes this page.
                    viewModel.isInCollection.update(true)
                    val boardId = data?.getStringExtra("board_id")
                    viewModel.onAddedToBoard(boardId)
                    val snackbar = SnackBarBuilder.make(ui.snackView, getString(R.string.add_to_board_confirmation), Snackbar.LENGTH_SHORT)
                        .setType(SnackBarType.SUCCESS)
                    if (!viewModel.isBrandedExperience) {
                        val action: (View) -> Unit = {
                            val returnIntent = Intent()
                            returnIntent.putExtra("added_to_collection", viewModel.isInCollection.value)
                            returnIntent.putExtra("board_id", boardId)
                            returnIntent.putExtra("board_title", data?.getStringExtra("board_title"))
                            returnIntent.putExtra("board_owner_id", data?.getStringExtra("board_owner_id"))
                            returnIntent.putExtra("opened_from_search", openedFromSearch)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }
                        snackbar.setAction(getString(R.string.view)) { action(it as View) }
                    }
                    snackbar.show()
                }
            }
            6 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The zoom gallery's last page becomes the pager's page. A null data intent
                    // returns early.
                    val position = data?.getIntExtra("current_page", 0) ?: return
                    largeListingCardViewComponent.listingPager.currentItem = position
                }
            }
            29 -> {
                // Any result other than RESULT_CANCELED counts as signed in. Cancelling drops the
                // pending save, so a later user emission does not save.
                if (resultCode != Activity.RESULT_CANCELED) {
                    viewModel.onLoginCompleted()
                } else {
                    pendingSave = false
                }
            }
            30 -> {
                if (resultCode == Activity.RESULT_OK) {
                    ui.snackView.showAutoHidingDesignSystemSnackbar(
                        getString(R.string.mail_sent), SnackBarType.SUCCESS,
                        ActivityNames.nameOf(this)
                    )
                }
            }
            33 -> {
                if (resultCode != Activity.RESULT_CANCELED) {
                    // Any result but cancel passes the returned calculator state, possibly null,
                    // to the view model.
                    viewModel.updateCalculatorState(data?.getParcelableExtra<PaymentCalculations>("calculator_state"))
                }
            }
            46 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val isSaved = data?.getBooleanExtra("is_saved", false) ?: false
                    // The update is skipped when the state already matches.
                    if (viewModel.isInCollection.value != isSaved) {
                        viewModel.isInCollection.update(isSaved)
                    }
                }
            }
        }
    }

    /**
     * Returns the save state and the opened-from-search flag to the caller, then closes with a
     * slide-out animation.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("added_to_collection", viewModel.isInCollection.value)
        resultIntent.putExtra("opened_from_search", openedFromSearch)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
        super.onBackPressed()
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_right)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.listing_building_menu, menu)
        // Both items start hidden. setupScrollFade shows them once the fade is full.
        shareMenuItem = menu?.findItem(R.id.share)?.setVisible(false)
        saveMenuItem = menu?.findItem(R.id.save)?.setVisible(false)
        saveMenuItem?.icon = getSaveIcon()
        return true
    }

    /**
     * Stops the view model's own subscriptions and disposes every one this activity added.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearSubscriptions()
        subscriptions.forEach { it.dispose() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item)
        when (item.itemId) {
            // The toolbar up button behaves like Back, so the caller gets the same result.
            android.R.id.home -> onBackPressed()
            R.id.save -> {
                pendingSave = true
                saveListing()
            }
            R.id.share -> shareListing()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        ActivityNames.onActivityPaused(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Refreshes the star after invalidateOptionsMenu, which the isInCollection subscriber
        // calls.
        menu?.findItem(R.id.save)?.icon = getSaveIcon()
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Builds the courtesy line from the listing's contacts. When the first contact's normalised
     * company matches one fixed value, all companies are joined with ", ", so two contacts give
     * "A, B" and a missing company counts as empty. Otherwise only the first contact's company is
     * used, which is null without contacts.
     */
    private fun getListingCourtesyTextForBrandedExperience(): String {
        val listingContacts = viewModel.listing.value?.fullContacts
        val company = listingContacts?.firstOrNull()?.company?.let { it.normalize() }
        val courtesy = if (company == "examplebrokerage") {
            listingContacts?.joinToString(", ") { it.company.orEmpty() }
        } else {
            listingContacts?.getOrNull(0)?.company
        }
        return getString(R.string.listing_courtesy_of, courtesy)
    }

    private fun getSaveIcon(): Drawable? {
        // Filled star when saved, outline otherwise.
        val res = if (viewModel.isInCollection.value) {
            R.drawable.ic_star_blue
        } else {
            R.drawable.ic_star_outline_blue
        }
        return ContextCompat.getDrawable(this, res)
    }

    private fun updateAgentsView(agentsList: List<ContactInfo>?) {
        // Worked example: with agents present, not reviewing and appSource "Search", the section
        // shows. The same while reviewing hides it. An empty appSource qualifies like the two
        // search sources, and branded pages qualify whatever the source.
        val hasAgentEmails = !agentsList.isNullOrEmpty() || viewModel.routedAgent != null
        val displayCarousel =
            hasAgentEmails &&
                !isReviewingListing &&
                (
                    viewModel.appSource == "Search" ||
                        viewModel.appSource == "Search Suggest" ||
                        viewModel.appSource.isEmpty() ||
                        viewModel.isBrandedExperience
                    )
        ui.contactAgentSection.setVisible(displayCarousel)
        val agentContact = viewModel.routedAgent
        // A routed agent counts only when displayName yields non-null.
        if (agentContact?.let { it.displayName() } != null) {
            val contactInfo = ContactInfo()
            contactInfo.email = agentContact?.email
            contactInfo.phone = (agentContact?.contact?.phoneNumbers?.firstOrNull()?.number)
            val listing = viewModel.listing.value
            // "Call" appears only when callsListingContact holds, the agent has a phone and has no email; every
            // other case reads "contact agent".
            val buttonText = if (listing != null && callsListingContact(listing)) {
                if (!agentContact?.contact?.phoneNumbers?.firstOrNull()?.number.isNullOrEmpty()) {
                    if (agentContact?.email.isNullOrEmpty()) {
                        resources.getString(R.string.call)
                    } else {
                        resources.getString(R.string.contact_agent)
                    }
                } else {
                    resources.getString(R.string.contact_agent)
                }
            } else {
                resources.getString(R.string.contact_agent)
            }
            ui.contactAgentSection.setButtonText(buttonText)
        } else {
            val listing = viewModel.listing.value
            // Without a qualifying routed agent, callsListingContact alone decides between "call" and "contact
            // agent".
            val buttonText = if (listing != null && callsListingContact(listing)) {
                resources.getString(R.string.call)
            } else {
                resources.getString(R.string.contact_agent)
            }
            ui.contactAgentSection.setButtonText(buttonText)
        }
    }

    /** The agent's public profile as a listing contact: name, email, phone and photo; null without a profile. */
    private fun contactInfoOf(profile: PublicProfile?): ContactInfo? {
        // The name falls back to first and last name joined by a space. With both null it is an
        // empty string.
        profile ?: return null
        val contactInfo = ContactInfo()
        contactInfo.contactName = profile.displayName ?: listOfNotNull(profile.firstName, profile.lastName).joinToString(" ")
        contactInfo.email = profile.email
        contactInfo.phone = profile.phone
        contactInfo.profileImageURL = profile.avatarURL
        contactInfo.userID = profile.id
        return contactInfo
    }

    /** A listing contact as a person for the agents section: name, email and photo. */
    private fun personOf(contact: ContactInfo): Person {
        val person = Person()
        // The whole contact name goes into firstName.
        person.firstName = contact.contactName
        person.email = contact.email
        person.avatarURL = contact.profileImageURL
        person.personID = contact.userID
        return person
    }

    /** A listing whose contacts can only be called: one has a phone and none has an email. */
    private fun callsListingContact(listing: ProcessedListing): Boolean {
        val contacts = listing.fullContacts.orEmpty()
        // Worked example: no contacts gives false, since any is false on an empty list. One
        // contact with a phone and no email gives true. Any contact with an email gives false.
        return contacts.any { !it.phone.isNullOrEmpty() } && contacts.all { it.email.isNullOrEmpty() }
    }

    /** Opens sign-in for [source]; its result comes back under [requestCode]. */
    private fun startAuthentication(
        activity: Activity,
        source: AuthenticationAnalytics.AuthenticationSource,
        flags: Int,
        requestCode: Int
    ) {
        // The given flags are added to the sign-in intent. This activity's onActivityResult then
        // sees requestCode.
        activity.startActivityForResult(AuthenticationContract().createIntent(activity, source).addFlags(flags), requestCode)
    }

    /** A new mail to [to], copying [cc], with [subject] and [body]; false when no mail app takes it. */
    private fun sendEmail(to: List<String>, cc: List<String> = emptyList(), subject: String?, body: String?): Boolean {
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, to.toTypedArray())
            .putExtra(Intent.EXTRA_CC, cc.toTypedArray())
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        // Returns false without starting anything when no app resolves the intent.
        if (intent.resolveActivity(packageManager) == null) return false
        startActivity(intent)
        return true
    }

    companion object
}
