/*
 * Builds one listing card with Anko: a 265dp photo area (an image pager with a page counter and
 * courtesy overlay, or a placeholder icon), a status or badge overlay, a media CTA gallery, and a
 * text block with price, beds, baths, half baths, square feet and a location title. createView()
 * builds the tree once and fills it from the constructor's view model. setup() later rebinds those
 * same views to a new view model and image list, so createView() has to run before it. Each page
 * the pager selects goes through PageNumberCallback to updateImageCounter, which rewrites the
 * "n/total" text and logs a listing view for positions after the first. A feature flag chooses
 * between a corner-badge container and four status labels plus a badges layout. createView() and
 * setup() each read that flag.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.transition.Fade
import androidx.viewpager2.widget.ViewPager2

import com.cydevex.compass.R
import com.cydevex.compass.models.search.SearchSuggestAnalytics
import com.cydevex.uilibrary.viewmodels.ListingStatusViewModel
import com.cydevex.uilibrary.viewmodels.Status
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import com.cydevex.uilibrary.views.ListingCornerBadge
import com.cydevex.uilibrary.views.ListingStatusLabel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import unnamed.FeatureFlags
import unnamed.ColorPalette
import androidx.transition.TransitionManager
import unnamed.FontFactory
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.textResource
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColorResource
import unnamed.getMediaGalleryCtas

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

import snail.Observable

/**
 * Builds one card view tree. The status labels, badge container and badges layout are single
 * instances made at construction, and the add* helpers hand those same objects to ankoView. createView()
 * must run only once per card, because Android throws an IllegalStateException when a view that
 * already has a parent is added to a second one.
 */
class LargeListingCardView(private val context: Context,
                           private var viewModel: ListingCardViewModel?,
                           expanded: Boolean): AnkoComponent<Context>
{
    val observable = Observable<Any?>()
    /**
     * Built eagerly so setup() can clear and refill it on every call. It is part of the tree only
     * if the corner-badge flag was on when createView() ran.
     */
    private val badgesContainer : LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }
    /**
     * The four status labels start from the listing given to the constructor. setup() later points
     * them at the current listing through bindListing.
     */
    private val incentiveStatusLabel: ListingStatusLabel = ListingStatusLabel(this.context).apply {
        // Inside apply, a bare viewModel resolves to the label's own property, so the card's view
        // model has to be reached through the qualified this@LargeListingCardView.
        viewModel = ListingStatusViewModel(this@LargeListingCardView.viewModel?.listing, Status.INCENTIVE)
    }

    private val inventoryStatusLabel: ListingStatusLabel = ListingStatusLabel(this.context).apply {
        viewModel = ListingStatusViewModel( this@LargeListingCardView.viewModel?.listing, Status.INVENTORY)
    }

    private val statusStatusLabel: ListingStatusLabel = ListingStatusLabel(this.context).apply {
        viewModel = ListingStatusViewModel(this@LargeListingCardView.viewModel?.listing, Status.STATUS)
    }
    private val openHouseStatusLabel: ListingStatusLabel = ListingStatusLabel(this.context).apply {
        viewModel = ListingStatusViewModel(this@LargeListingCardView.viewModel?.listing, Status.OPEN_HOUSE)
    }
    /**
     * Takes the constructor's view model. setup() hands it later ones through setViewModel, but
     * only in the branch where corner badges are off.
     */
    private val badgesLayout: ListingBadgesLayoutView = ListingBadgesLayoutView(viewModel)
    /**
     * The adapter is built once from the constructor's listing. Later image lists arrive through
     * mediaCtaSelector.setCtas in setup().
     */
    val mediaCtaSelector = MediaCtaSelector(this.viewModel?.listing?.let { listing -> getMediaGalleryCtas(listing, true) }, expanded)

        /**
         * The factory lambda ignores the context it receives and returns the prebuilt label, so
         * every call yields the same instance. A theme of 0 applies no theme override.
         */
        fun addIncentiveLabel(manager: ViewManager, init: View.() -> Unit): ListingStatusLabel =
                manager.ankoView({ incentiveStatusLabel }, 0, init)

    /**
     * Same pattern as addIncentiveLabel, returning the single inventory label.
     */
    fun addInventoryLabel(manager: ViewManager, init: View.() -> Unit): ListingStatusLabel =
            manager.ankoView({ inventoryStatusLabel }, 0, init)

    /**
     * These lateinit views are assigned only inside createView(). Calling setup, bindLocationText,
     * setCourtesyDescription or updateImageCounter before createView() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listingPager: ViewPager2
    private lateinit var pageNumber: TextView
    /**
     * Sits over the photos, below the page number. setup() shows it only for a non-blank courtesy
     * text on a matching city, while setCourtesyText shows it unconditionally.
     */
    private lateinit var courtseyLabel: TextView
    /**
     * Sits below the photo area, above the price row. setCourtesyDescription decides its
     * visibility.
     */
    private lateinit var courtesyDescription: TextView
    lateinit var title: TextView
    lateinit var bedrooms: TextView
    private lateinit var bathroomsText: TextView
    private lateinit var halfBathroomsText: TextView
    private lateinit var sqFt: TextView
    lateinit var price: TextView
    /**
     * The relative layout that holds the pager and the overlay counter. setup() always gives it
     * the opposite visibility of placeholderImage.
     */
    private lateinit var imageCarousel: View
    private lateinit var placeholderImage: ImageView
    private lateinit var halfBathroomsLinearLayout: LinearLayout

    /**
     * Used as the scene root for the fade transition, so only the counter and courtesy label
     * animate when the page changes.
     */
    private lateinit var pageIndicatorContainer: LinearLayout
    /**
     * Anchored to the bottom of the photo frame. It holds either the badge container or the status
     * labels, depending on the flag at build time.
     */
    private lateinit var overlayContainer: LinearLayout

    /**
     * A null view model is stored before the early return. The views keep their previous content,
     * and updateImageCounter then neither changes the page text nor logs.
     */
    fun setup(viewModel: ListingCardViewModel?, imageList: List<Any?>?) {
        // Assigning before the null check means that a null argument leaves updateImageCounter
        // with zero photos and no listing.
        this.viewModel = viewModel
        if (viewModel == null) return

        // hasPhotos decides here, whereas createView() used the emptiness of photoUrls. The
        // setup() result replaces whatever createView() chose.
        if (viewModel.hasPhotos) {
            placeholderImage.visibility = View.GONE
            imageCarousel.visibility = View.VISIBLE
        } else {
            placeholderImage.visibility = View.VISIBLE
            imageCarousel.visibility = View.GONE
        }

        // The gallery adapter was built from the constructor's listing. This passes the new list
        // in, including null.
        mediaCtaSelector.setCtas(imageList)
        // Overwrites the title with the multi-line location label.
        bindLocationText(viewModel)

        // Both assignments can run. If priceText and priceTextRes are both non-null, the resource
        // on the next line is applied second and wins.
        viewModel.priceText?.let { price.text = it }
        viewModel.priceTextRes?.let { price.textResource = it }

        bedrooms.text = viewModel.beds
        bathroomsText.text = viewModel.baths
        // The half-baths column starts GONE in createView(). This is the only place that makes it visible.
        halfBathroomsLinearLayout.visibility = View.GONE
        // An empty halfBaths string leaves the column hidden, so the remaining three stat columns
        // share the row width.
        if (viewModel.halfBaths.isNotEmpty()) {
            halfBathroomsText.text = viewModel.halfBaths
            halfBathroomsLinearLayout.visibility = View.VISIBLE
        }

        // The courtesy label is only shown for Seattle listings
        val courtesyText = viewModel.courtesyText
        // The city must equal "seattle" exactly; String equality is case-sensitive, so "Seattle"
        // takes the else branch. A null location also hides the label.
        if (!courtesyText.isNullOrBlank() && viewModel.listing.location?.city == "seattle") {
            courtseyLabel.visibility = View.VISIBLE
            courtseyLabel.text = viewModel.courtesyText
        } else {
            courtseyLabel.visibility = View.GONE
        }

        // A null deal or a null or blank disclaimer hides the description line.
        setCourtesyDescription(viewModel.listing.dealInfo?.cardDisclaimer)
        sqFt.text = viewModel.squareFeet

        // removeAllViews comes first so that repeated setup() calls don't stack badges. When
        // badges or cornerBadges is null, the container is left empty.
        if (FeatureFlags.isListingCornerBadgesEnabled()) {
            badgesContainer.removeAllViews()
            val badges = viewModel.listing.badges?.cornerBadges?.map {
                ListingCornerBadge(context).apply { setupBadge(it) }
            }
            badges?.forEach { badgesContainer.addView(it) }
        } else {
            // The same four label instances that createView() attached are rebound in place, so no
            // views are added or removed.
            incentiveStatusLabel.bindListing(viewModel.listing)
            inventoryStatusLabel.bindListing(viewModel.listing)
            statusStatusLabel.bindListing(viewModel.listing)
            openHouseStatusLabel.bindListing(viewModel.listing)
            badgesLayout.setViewModel(viewModel)
        }
    }

    /**
     * Builds the whole tree in one pass and assigns every lateinit view, which the other methods
     * then read.
     */
    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        verticalLayout {
            backgroundColor = Color.WHITE
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            frameLayout {
                imageCarousel = relativeLayout {
                    listingPager = ankoView({ ViewPager2(it) }, 0) {
                        id = R.id.listing_image_gallery_viewpager
                        // The counter change waits 500 ms after a page is selected and then fades
                        // over 500 ms.
                        val fade = Fade()
                        fade.setDuration(500L)
                        fade.setStartDelay(500L)
                        registerOnPageChangeCallback(PageNumberCallback(fade))
                    }.lparams(width = matchParent)
                    // This sets the relative layout's visibility, not the pager's. It is hidden
                    // only when photoUrls is non-null and empty; a null list leaves it visible.
                    visibility = if (viewModel?.photoUrls?.isEmpty() == true) View.GONE else View.VISIBLE

                    // Anchored to the bottom-right corner of the photo area with 16dp margins, so
                    // the counter and courtesy label float over the photos.
                    pageIndicatorContainer = verticalLayout {
                        verticalLayout {
                            gravity = Gravity.END
                            pageNumber = textView {
                                textSize = 14f
                                textColor = ColorPalette.overlayText()
                                backgroundColor = ColorPalette.overlayBackground()
                                typeface = FontFactory.getBoldFont(ui.ctx)
                                setTextIsSelectable(true)
                                // Padding ends up 4dp at the top and bottom and 10dp at the left
                                // and right, because horizontalPadding and leftPadding overwrite
                                // the left and right values set here.
                                dip(4).let { setPadding(it, it, it, it) }
                                horizontalPadding = dip(10)
                                gravity = Gravity.CENTER
                                leftPadding = dip(10)
                            }.lparams(wrapContent, wrapContent)
                            courtseyLabel = textView {
                                textSize = 14f
                                textColor = ColorPalette.overlayText()
                                setTextIsSelectable(true)
                                backgroundColor = ColorPalette.overlayBackground()
                                typeface = FontFactory.getBoldFont(ui.ctx)
                                dip(4).let { setPadding(it, it, it, it) }
                            }.lparams(wrapContent, wrapContent) {
                                topMargin = dip(2)
                            }
                        }
                        // A transparent 4dp spacer under the labels.
                        view {
                            backgroundColor = Color.TRANSPARENT
                        }.lparams(wrapContent, dip(4))
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        bottomMargin = dip(16)
                        rightMargin = dip(16)
                    }
                }

                placeholderImage = imageView {
                    imageResource = R.drawable.ic_home
                    contentDescription = resources.getString(R.string.listing_card_image_content_description)
                    // The exact inverse of the carousel rule: shown only when photoUrls is
                    // non-null and empty.
                    visibility = if (viewModel?.photoUrls?.isEmpty() == true) View.VISIBLE else View.GONE
                }.lparams(width = matchParent) {
                    gravity = Gravity.CENTER
                    // This runs in the lparams block but targets the enclosing frame, so the
                    // placeholder colour fills the whole 265dp photo area behind the pager and the
                    // icon.
                    this@frameLayout.backgroundColor = ColorPalette.placeholderBackground()
                }

                overlayContainer = verticalLayout {
                    // The flag is read once here, and only one set of overlay views is attached.
                    // setup() reads the flag again on its own.
                    if (FeatureFlags.isListingCornerBadgesEnabled()) {
                        addBadgesContainer(this) {
                        }.lparams {
                            orientation = LinearLayout.VERTICAL
                        }
                    } else {
                        // Each label gets a 4dp bottom gap, so the labels stack upward from the
                        // overlay's bottom edge.
                        addIncentiveLabel(this) {
                        }.lparams {
                            bottomMargin = dip(4)
                        }

                        addInventoryLabel(this) {
                        }.lparams {
                            bottomMargin = dip(4)
                        }

                        addStatusLabel(this) {
                        }.lparams {
                            bottomMargin = dip(4)
                        }

                        addOpenHouseLabel(this) {
                        }.lparams {
                            bottomMargin = dip(4)
                        }

                        addBadgesLayout(this) {
                        }.lparams(width = matchParent) {
                            bottomMargin = dip(4)
                        }
                    }
                }.lparams(width = matchParent) {
                    marginStart = dip(16)
                    bottomMargin = dip(16)
                    gravity = Gravity.BOTTOM
                }
            }.lparams(matchParent, dip(265))
            addImageGallery(this) {
                // The gallery is hidden only when showDetailCta is exactly false. A null view
                // model or a null flag leaves it visible.
                visibility = if (viewModel?.showDetailCta == false) View.GONE else View.VISIBLE
            }
            relativeLayout {
                courtesyDescription = textView {
                    // The flexbox row uses this id as its BELOW anchor.
                    id = R.id.courtesy_desc_id
                    textSize = 14f
                    textColor = ColorPalette.secondaryColor
                    setTextIsSelectable(true)
                    typeface = FontFactory.typeface(ui.ctx)
                }.lparams {
                    bottomMargin = dip(16)
                }
                // With wrapping on and space-between, the price column and the stats row share one
                // line when both fit; otherwise the stats row drops to the next line.
                ankoView({ FlexboxLayout(it) }, 0) {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.SPACE_BETWEEN
                    id = R.id.listing_config_container
                    verticalLayout {
                        price = textView {
                            id = R.id.listing_price
                            textColor = Color.BLACK
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                            setTextIsSelectable(true)
                            typeface = FontFactory.getBoldFont(ui.ctx)
                            // Same order as in setup(), so a non-null priceTextRes overrides
                            // priceText.
                            viewModel?.priceText?.let { text = it }
                            viewModel?.priceTextRes?.let { textResource = it }
                        }
                        textView {
                            // Falls back to R.string.price when there is no view model or it has
                            // no label resource.
                            textResource = viewModel?.priceLabelRes ?: R.string.price
                            setTextIsSelectable(true)
                            textColorResource = R.color.dark_grey
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                            typeface = FontFactory.typeface(ui.ctx)
                        }
                    }.layoutParams = FlexboxLayout.LayoutParams(wrapContent, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        rightMargin = dip(8)
                    }
                    linearLayout {
                        verticalLayout {
                            bedrooms = textView {
                                id = R.id.listing_beds
                                textColor = Color.BLACK
                                setTextIsSelectable(true)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                                typeface = FontFactory.getBoldFont(ui.ctx)
                                textAlignment = View.TEXT_ALIGNMENT_CENTER
                                text = viewModel?.beds
                            }
                            textView {
                                textResource = R.string.bed
                                setTextIsSelectable(true)
                                textColorResource = R.color.dark_grey
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                typeface = FontFactory.typeface(ui.ctx)
                                textAlignment = View.TEXT_ALIGNMENT_CENTER
                            }
                        }.lparams {
                            // Every stat column has weight 1, so the visible columns split the row
                            // width equally; a GONE half-baths column takes no share.
                            weight = 1F
                            rightMargin = dip(4)
                            gravity = Gravity.END
                        }
                        verticalLayout {
                            bathroomsText = textView {
                                id = R.id.listing_baths
                                textColor = Color.BLACK
                                setTextIsSelectable(true)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                                typeface = FontFactory.getBoldFont(ui.ctx)
                                textAlignment = View.TEXT_ALIGNMENT_CENTER
                                text = viewModel?.baths
                            }
                            textView {
                                textResource = R.string.bath
                                textColorResource = R.color.dark_grey
                                setTextIsSelectable(true)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                typeface = FontFactory.typeface(ui.ctx)
                                textAlignment = View.TEXT_ALIGNMENT_CENTER
                            }
                        }.lparams {
                            leftMargin = dip(4)
                            rightMargin = dip(4)
                            weight = 1F
                            gravity = Gravity.END
                        }
                        // Starts hidden whatever halfBaths holds. Only setup() can show it.
                        halfBathroomsLinearLayout = verticalLayout {
                            visibility = View.GONE
                            halfBathroomsText = textView {
                                id = R.id.listing_half_baths
                                textColor = Color.BLACK
                                setTextIsSelectable(true)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                                typeface = FontFactory.getBoldFont(ui.ctx)
                                textAlignment = View.TEXT_ALIGNMENT_CENTER
                                text = viewModel?.halfBaths
                            }
                            textView {
                                textResource = R.string.half_baths
                                textColorResource = R.color.dark_grey
                                setTextIsSelectable(true)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                typeface = FontFactory.typeface(ui.ctx)
                                textAlignment = View.TEXT_ALIGNMENT_CENTER
                            }
                        }.lparams {
                            leftMargin = dip(4)
                            rightMargin = dip(4)
                            weight = 1F
                            gravity = Gravity.END
                        }
                        verticalLayout {
                            sqFt = textView {
                                id = R.id.listing_sqft
                                textColor = Color.BLACK
                                setTextIsSelectable(true)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                                typeface = FontFactory.getBoldFont(ui.ctx)
                                textAlignment = View.TEXT_ALIGNMENT_CENTER
                                text = viewModel?.squareFeet
                            }
                            textView {
                                textResource = R.string.square_feet
                                textColorResource = R.color.dark_grey
                                setTextIsSelectable(true)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                typeface = FontFactory.typeface(ui.ctx)
                                textAlignment = View.TEXT_ALIGNMENT_CENTER
                            }
                        }.lparams {
                            leftMargin = dip(4)
                            weight = 1F
                            gravity = Gravity.END
                        }
                    }
                }.lparams(width = matchParent) {
                    // Keeps the price and stats below the courtesy description.
                    addRule(RelativeLayout.BELOW, R.id.courtesy_desc_id)
                }
                verticalLayout {
                    title = textView {
                        // Only the bare address at first. bindLocationText replaces it with the
                        // full location label.
                        text = viewModel?.address
                        textSize = 14f
                        textColor = ColorPalette.primaryText()
                        setTextIsSelectable(true)
                        // Text is not wrapped to the view width, and the label's own newlines
                        // break its lines.
                        setHorizontallyScrolling(true)
                        ellipsize = TextUtils.TruncateAt.END
                        typeface = FontFactory.typeface(ui.ctx)
                        setLineSpacing(dip(4).toFloat(), 1f)
                    }.lparams {
                        topMargin = dip(16)
                    }
                }.lparams(width = matchParent) {
                    marginEnd = dip(16)
                    // The address block goes below the price and stats container, aligned to the
                    // start edge.
                    addRule(RelativeLayout.BELOW, R.id.listing_config_container)
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                }
            }.lparams {
                topMargin = dip(16)
                horizontalMargin = dip(16)
            }
        }
    }

    /**
     * Shows a non-blank description and hides the view for null or blank text. Either way, the
     * previous text stays in the view when it is hidden.
     */
    fun setCourtesyDescription(description: String?) {
        if (!description.isNullOrBlank()) {
            courtesyDescription.text = description
            courtesyDescription.visibility = View.VISIBLE
        } else {
            courtesyDescription.visibility = View.GONE
        }
    }

    /**
     * pos is wrapped modulo the photo count and shown as a 1-based index. With 5 photos, pos 7
     * gives 7 % 5 = 2, shown as "3/5", and pos 0 shows "1/5". With zero photos or no view model,
     * the text stays as it was. A listing view is logged for every selection with pos above 0,
     * revisits included, but never for position 0.
     */
    fun updateImageCounter(pos: Int) {
        val photos = viewModel?.photoUrls?.size ?: 0

        if (photos > 0) {
            val formatted = String.format("%d/%d", (pos % photos) + 1, photos)
            pageNumber.text = formatted
        }

        val listing = viewModel?.listing

        if (listing != null && pos > 0) {
            SearchSuggestAnalytics.logListingView(
                listing,
                SearchSuggestAnalytics.DisplayType.FullScreen,
                SearchSuggestAnalytics.ListingFeature.Search,
                viewModel?.searchId)
        }
    }

        /**
         * When either argument is null, this returns an empty span and the caller appends nothing.
         * Below API 28 the text is returned without a typeface span. Otherwise the span covers the
         * whole content.
         */
        fun createTypefaceString(typeface: Typeface?, content: String?): SpannableString {
            if (content == null || typeface == null)
                return SpannableString("")

            val spannedString = SpannableString(content)
            // API 28 supports passing typefaces as spans
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                spannedString.setSpan(TypefaceSpan(typeface), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannedString
        }

    /**
     * Each of the four parts counts only when it is non-blank, and the parts are joined into up to
     * three lines. With parts A, C, N and M the label is "A\nC • N, M". When the neighborhood is
     * hidden it becomes "A\nC\nM". When only the market is present it is "\nM".
     */
    fun bindLocationText(viewModel: ListingCardViewModel) {
        val label = SpannableStringBuilder()

        val address = viewModel.address.takeIf { it.isNotBlank() }
        val cityStateZip = viewModel.cityStateZip.takeIf { !it.isNullOrBlank() }
        // hideNeighborhood drops the neighborhood even when it has text, which sends the market
        // name to a line of its own below.
        val neighborhood = viewModel.neighborhood.takeIf { !it.isNullOrBlank() && !viewModel.hideNeighborhood }
        val marketName = viewModel.marketName.takeIf { it.isNotBlank() }

        if (address != null) {
            label.append(createTypefaceString(FontFactory.typeface(context), address))
            // The break after the address is added only when a city or neighborhood follows. A
            // lone market name adds its own break further down.
            if (cityStateZip != null || neighborhood != null)
                label.append("\n")
        }

        if (cityStateZip != null)
            label.append(createTypefaceString(FontFactory.typeface(context), cityStateZip))

        if (cityStateZip != null && neighborhood != null)
            label.append(createTypefaceString(FontFactory.typeface(context), " • "))

        if (neighborhood != null) {
            // listOfNotNull drops a missing market, leaving just the neighborhood.
            val neighborhoodAndMarket = listOfNotNull(neighborhood, marketName).joinToString(", ")
            label.append(createTypefaceString(FontFactory.typeface(context), neighborhoodAndMarket))
        }

        // Reached only when there is no neighborhood to append the market to, so the market gets
        // its own line.
        if (neighborhood == null && marketName != null) {
            val marketNameLabel = createTypefaceString(FontFactory.typeface(context), marketName)
            label.append("\n").append(marketNameLabel)
        }

        // This replaces the plain address that createView() put into title.
        title.text = label
    }

        /**
         * Same pattern, returning the single status label instance.
         */
        fun addStatusLabel(manager: ViewManager, init: View.() -> Unit): ListingStatusLabel =
                manager.ankoView({ statusStatusLabel }, 0, init)

        /**
         * Same pattern, returning the single open-house label instance.
         */
        fun addOpenHouseLabel(manager: ViewManager, init: View.() -> Unit): ListingStatusLabel =
                manager.ankoView({ openHouseStatusLabel }, 0, init)

        /**
         * The badges layout builds its view only when ankoView calls this factory, so it is built
         * once, at the point createView() adds it.
         */
        fun addBadgesLayout(manager: ViewManager, init: View.() -> Unit): View =
                manager.ankoView({ badgesLayout.createView(AnkoContext.create(it)) }, 0, init)

        /**
         * The selector builds its view inside the factory, so it is built once, when createView()
         * attaches it, with the adapter built from the constructor's listing.
         */
        fun addImageGallery(manager: ViewManager, init: View.() -> Unit): View =
                manager.ankoView({ mediaCtaSelector.createView(AnkoContext.create(it)) }, 0, init)

        /**
         * Returns the same container that setup() fills, so badges added later show up in the
         * overlay.
         */
        fun addBadgesContainer(manager: ViewManager, init: View.() -> Unit): LinearLayout =
                manager.ankoView({ badgesContainer }, 0, init)


    /** A floor plan of the listing was asked for; the detail screen opens the floor plans full screen. */
    val floorplanSelected = Observable<Unit>()

    /** Shows [courtesyText] in the courtesy label over the photos (the branded experience's courtesy line). */
    fun setCourtesyText(courtesyText: String) {
        // Unlike setup(), this shows the label without checking the city or whether the text is
        // blank.
        courtseyLabel.text = courtesyText
        courtseyLabel.visibility = View.VISIBLE
    }

    /**
     * Keeps the page number over the photos in step with the pager: each page the pager settles on
     * updates it, and the change fades in with [fade].
     */
    private inner class PageNumberCallback(private val fade: Fade) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // beginDelayedTransition must run before the text changes so that the change inside
            // the container is captured and faded; called afterwards, the new count would appear
            // without animation.
            TransitionManager.beginDelayedTransition(pageIndicatorContainer, fade)
            // Uses the raw pager position. updateImageCounter itself wraps it modulo the photo
            // count.
            updateImageCounter(position)
        }
    }
}
