/*
 * Turns one map position into the display state of a pin: its label, subtitle, icon and status
 * flags. Companion factories inspect listings, search clusters or school responses, pick a PinType
 * and a PinStyle, and call the constructor. The init block then dispatches on PinType to a routine
 * that fills the private fields once. PinStyle decides the data source throughout: NORMAL reads
 * per-listing relations, and LAZY reads the lists in the cluster summary. After construction
 * callers only read, and the resource properties derive drawables and colours from those fields
 * plus the mutable favorited flag.
 */
package com.cydevex.uilibrary.viewmodels

import apiv3.gen.collections.common.collectionsapi.CollectionListingReviewStage
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListingType
import apiv3.gen.listingtranslation.processedlisting.TransactionType
import apiv3.gen.schoolservice.schoolservice.GetSchoolByGISLocationIdResponse
import apiv3.gen.search.searchcommon.MapClusterType
import apiv3.gen.searchtranslation.searchtranslationapi.ClusterBounds
import apiv3.gen.searchtranslation.searchtranslationapi.ClusterSummary
import apiv3.gen.searchtranslation.searchtranslationapi.SoldsLayerCategory
import apiv3.gen.userlistingrelation.userlistingrelationservice.ProcessedListingRelation
import apiv3.gen.userlistingrelation.userlistingrelationservice.RelationCluster
import com.cydevex.corelibrary.models.Location
import com.cydevex.uilibrary.R
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import unnamed.AreaFormatter
import unnamed.isSupportedMediaCategory
import unnamed.isUpcoming
import unnamed.orDefault
import unnamed.orFalse

/**
 * selected and enabled are fixed at construction. favorited and newListing can be changed later
 * through their setters, but nothing computed in init is recomputed when they change.
 */
class MapMarkerViewModel(
        val location: Location,
        val count: Int? = null,
        val relations: List<ProcessedListingRelation>? = null,
        val bounds: ClusterBounds? = null,
        private val summary: ClusterSummary? = null,
        val schoolInfo: GetSchoolByGISLocationIdResponse? = null,
        private val index: Int? = null,
        val pinType: PinType,
        val pinStyle: PinStyle,
        private val selected: Boolean = false,
        private val enabled: Boolean = false,
        private var favorited: Boolean = false,
        private var newListing: Boolean = false
) {
    /**
     * These fields must stay declared above the init block. Kotlin runs property initializers and
     * init blocks in source order, so initializers placed below init would reset the values init
     * writes. No public setter exists, so after construction they hold whatever the chosen apply
     * routine left.
     */
    private var iconRes: Int? = null
    private var subtitle: String = ""
    private var sold: Boolean = false
    private var exclusive: Boolean = false
    private var label: String? = null
    private var comingSoon: Boolean = false
    private var unknownStatus: Boolean = false
    private var offMarket: Boolean = false

    /**
     * SCHOOL_PIN, SCHOOL_DISTRICT_PIN and SCHOOLS_LAYER_PIN reach the empty branch. They keep a
     * null label, a null icon, an empty subtitle and all status flags false.
     */
    init {
        when (pinType) {
            PinType.CLUSTER -> applyCountLabel()
            PinType.MULTIPLE_LISTINGS -> applyMultiplePriceLabel()
            PinType.PRICE -> applyPriceStyle()
            PinType.PLAIN_PIN -> applyStatusPlain()
            PinType.SOLDS_LAYER_MINI_PIN, PinType.SOLDS_LAYER_DOT_PIN -> applySoldsMini()
            PinType.SOLDS_LAYER_MINI_PIN_FULL_SIZE, PinType.SOLDS_LAYER_DOT_PIN_FULL_SIZE -> applySoldsFullSize()
            PinType.SCHOOLS_LAYER_LABELLED_PIN -> applySchoolLabel()
            else -> {
            }
        }
    }

    private fun applyStatusPlain() {
        iconRes = R.drawable.map_pin_plain
    }

    /**
     * A null count leaves the label null; a count of 12 gives the label "12".
     */
    private fun applyCountLabel() {
        count?.let { label = it.toString() }
    }

    /**
     * The subtitle is the formatted sum of all prices in the group. For NORMAL, relations listed
     * at 300000.0, null and 450000.0 sum to 750000.0, and the null entry is skipped. For LAZY,
     * every summary priceRange entry is converted to Double and added. The subtitle is empty only
     * when the price list itself is null; an empty list sums to 0.0 and is formatted.
     */
    private fun applyMultiplePriceLabel() {
        val prices = if (pinStyle == PinStyle.NORMAL) {
            relations?.mapNotNull { it.listing?.price?.listed }
        } else {
            summary?.priceRange?.map { it.toDouble() }
        }
        val total = prices?.sum()
        subtitle = if (total == null) "" else AreaFormatter.formatTotalPrice(total).orEmpty()
        label = count.toString()
        iconRes = R.drawable.map_pin_multiple_listings
        applyListingStatusFlags()
    }

    /**
     * For NORMAL, only the first relation is used. With null or empty relations the early return
     * skips the status and default-icon steps, leaving label and iconRes null. For LAZY, the
     * exclusive flag and the label come from the first entry of the summary's transactionTypes and
     * priceRange.
     */
    private fun applyPriceStyle() {
        when (pinStyle) {
            PinStyle.NORMAL -> {
                val relation = relations?.firstOrNull() ?: return

                // resolve exclusive status
                exclusive = relation.listing?.dealInfo?.transactionType == TransactionType.EXCLUSIVE

                // resolve price status
                label = relation.listing
                        ?.price
                        ?.listed
                        ?.let { AreaFormatter.formatPrice(it) }
            }
            PinStyle.LAZY -> {
                // resolve exclusive status
                exclusive = summary?.transactionTypes?.getOrNull(0) == TransactionType.EXCLUSIVE

                // resolve price status
                label = getAveragePriceText()
            }
        }

        // This must run before the label check below, because the choice of fallback icon reads
        // the flags it sets.
        applyListingStatus()

        // A priced pin keeps a null iconRes. Only a pin without a price gets an unavailable icon,
        // and it gets the inactive variant when its status is sold, off-market or unknown.
        if (label == null) {
            // set default icon
            iconRes = if (
                unknownStatus || sold || offMarket) R.drawable.map_pin_price_unavailable_inactive else R.drawable.map_pin_price_unavailable
        }
    }

    private fun applySchoolLabel() {
        label = schoolInfo?.school?.name
    }

    /**
     * Group and single pins both read the summary, so this path expects a LAZY marker. Null counts
     * go through orDefault before the comparison with one.
     */
    private fun applySoldsFullSize() {
        if (count.orDefault() > 1) {
            // The total of the summary prices becomes the subtitle.
            subtitle = summary?.priceRange?.sum()?.let { AreaFormatter.formatTotalPrice(it) }.orEmpty()

            label = count.toString()
            iconRes = R.drawable.map_pin_multiple_listings

            applyListingStatusFlags()
        } else {
            // With a single listing the label is the first priceRange entry. The unavailable icon
            // is set only when that entry is missing, and here there is no inactive variant.
            label = getAveragePriceText()
            if (label == null) iconRes = R.drawable.map_pin_price_unavailable
            applyListingStatus()
        }
    }

    /**
     * Mini and dot pins get no label or icon; only the status flags are set, and pinDrawableRes
     * reads those for mini pins.
     */
    private fun applySoldsMini() {
        when {
            count.orDefault() > 1 -> applyListingStatusFlags()
            else -> applyListingStatus()
        }
    }

    // Sets the flag of the first status group found, checked in this order.
    private fun applyListingStatusFlags() {
        // The || chain short-circuits, so at most one flag is set. Each has* check returns true on
        // its first match. hasActiveListing sets no flag, so statuses [SOLD, ACTIVE] stop at the
        // active check and leave sold false.
        hasComingSoonListing() ||
                hasActiveListing() ||
                hasOtherListing() ||
                hasSoldListing() ||
                hasOffMarketListing()
    }

    /**
     * Unlike the group checks, this reads only the first relation's status or the first summary
     * status. A null status sets no flag at all.
     */
    private fun applyListingStatus() {
        val listingStatus = when (pinStyle) {
            PinStyle.NORMAL -> relations?.firstOrNull()?.listing?.status
            PinStyle.LAZY -> summary?.statuses?.getOrNull(0)
        }

        listingStatus?.let { applyStatus(it) }
    }

    /**
     * ACTIVE leaves every flag false. Any status outside the listed groups marks the pin as having
     * an unknown status.
     */
    private fun applyStatus(listingStatus: ListingStatus) {
        when (listingStatus) {
            ListingStatus.COMING_SOON -> comingSoon = true
            ListingStatus.ACTIVE -> {
            }
            ListingStatus.SOLD,
            ListingStatus.RENTED
            -> sold = true
            ListingStatus.TEMPORARILY_OFF_MARKET,
            ListingStatus.PERMANENTLY_OFF_MARKET,
            ListingStatus.EXCLUSIVE_EXPIRED -> offMarket = true
            else -> unknownStatus = true
        }
    }

    /**
     * This check only reports a match and has no side effect, so an active listing in a group
     * hides every later status group.
     */
    private fun hasActiveListing(): Boolean {
        val match = when (pinStyle) {
            PinStyle.NORMAL -> relations?.firstOrNull { it.listing?.status == ListingStatus.ACTIVE }
            PinStyle.LAZY -> summary?.statuses?.firstOrNull { it == ListingStatus.ACTIVE }
        }

        return match != null
    }

    /**
     * A match sets comingSoon; this group is checked first, so it takes precedence over all
     * others.
     */
    private fun hasComingSoonListing(): Boolean {
        val match = when (pinStyle) {
            PinStyle.NORMAL -> relations?.firstOrNull { it.listing?.status == ListingStatus.COMING_SOON }
            PinStyle.LAZY -> summary?.statuses?.firstOrNull { it == ListingStatus.COMING_SOON }
        }

        if (match != null) {
            comingSoon = true
            return true
        }

        return false
    }

    /**
     * Covers the same three statuses that applyStatus maps to offMarket.
     */
    private fun hasOffMarketListing(): Boolean {
        val match = when (pinStyle) {
            PinStyle.NORMAL -> relations?.firstOrNull {
                it.listing?.status == ListingStatus.TEMPORARILY_OFF_MARKET ||
                        it.listing?.status == ListingStatus.PERMANENTLY_OFF_MARKET ||
                        it.listing?.status == ListingStatus.EXCLUSIVE_EXPIRED
            }
            PinStyle.LAZY -> summary?.statuses?.firstOrNull {
                it == ListingStatus.TEMPORARILY_OFF_MARKET ||
                        it == ListingStatus.PERMANENTLY_OFF_MARKET ||
                        it == ListingStatus.EXCLUSIVE_EXPIRED
            }
        }

        if (match != null) {
            offMarket = true
            return true
        }

        return false
    }

    /**
     * Matches any status outside the seven named ones. In NORMAL style a relation whose listing is
     * null has a null status, passes every inequality and so counts as unknown. applyListingStatus
     * handles the same null case by setting no flag.
     */
    private fun hasOtherListing(): Boolean {
        val match = when (pinStyle) {
            PinStyle.NORMAL -> relations?.firstOrNull {
                it.listing?.status != ListingStatus.COMING_SOON
                        && it.listing?.status != ListingStatus.ACTIVE
                        && it.listing?.status != ListingStatus.SOLD
                        && it.listing?.status != ListingStatus.RENTED
                        && it.listing?.status != ListingStatus.TEMPORARILY_OFF_MARKET
                        && it.listing?.status != ListingStatus.PERMANENTLY_OFF_MARKET
                        && it.listing?.status != ListingStatus.EXCLUSIVE_EXPIRED
            }
            PinStyle.LAZY -> summary?.statuses?.firstOrNull {
                it != ListingStatus.COMING_SOON
                        && it != ListingStatus.ACTIVE
                        && it != ListingStatus.SOLD
                        && it != ListingStatus.RENTED
                        && it != ListingStatus.TEMPORARILY_OFF_MARKET
                        && it != ListingStatus.PERMANENTLY_OFF_MARKET
                        && it != ListingStatus.EXCLUSIVE_EXPIRED
            }
        }

        if (match != null) {
            unknownStatus = true
            return true
        }

        return false
    }

    /**
     * RENTED is grouped with SOLD, matching applyStatus.
     */
    private fun hasSoldListing(): Boolean {
        val match = when (pinStyle) {
            PinStyle.NORMAL -> relations?.firstOrNull {
                it.listing?.status == ListingStatus.SOLD
                        || it.listing?.status == ListingStatus.RENTED
            }
            PinStyle.LAZY -> summary?.statuses?.firstOrNull {
                it == ListingStatus.SOLD
                        || it == ListingStatus.RENTED
            }
        }

        if (match != null) {
            sold = true
            return true
        }

        return false
    }

    /**
     * Only the first open house of the first relation, or the first summary entry, is tested with
     * isUpcoming. A missing entry gives false through orFalse.
     */
    fun hasOpenHouse(): Boolean {
        val firstOpenHouse = when(pinStyle) {
            PinStyle.NORMAL -> relations?.firstOrNull()?.listing?.openHouses?.firstOrNull()
            PinStyle.LAZY -> summary?.openHouseInfo?.firstOrNull()
        }

        return firstOpenHouse?.isUpcoming().orFalse()
    }

    /**
     * Unlike hasOpenHouse, this does not test whether any entry is upcoming. In NORMAL style the
     * return inside forEach leaves the whole function on the first relation that has open houses.
     * A null relations list or summary falls through to false.
     */
    fun hasOpenHouses(): Boolean {
        when (pinStyle) {
            PinStyle.NORMAL ->
                relations?.forEach {
                    if (it.listing?.openHouses?.size.orDefault() > 0) return true
                }

            PinStyle.LAZY ->
                summary?.openHouseInfo?.let { return it.isNotEmpty() }
        }


        return false
    }

    /**
     * Only the summary is read, so this is false whenever summary is null. Every marker the
     * factories below build with PinStyle.NORMAL has a null summary. Null categories are skipped.
     */
    fun hasMediaCategory(): Boolean =
        summary?.visualAssetCategories?.let { categories -> categories.any { it != null && it.isSupportedMediaCategory() } }.orFalse()

    fun isOffMarketState(): Boolean = offMarket

    fun hasUnknownStatus(): Boolean = unknownStatus

    fun isFavorited() = selected

    fun isEnabled() = enabled

    fun isSold(): Boolean = sold

    fun isExclusive(): Boolean = exclusive

    fun getSubtitle(): String = subtitle

    fun getLabel() = label

    fun getIconRes() = iconRes

    /**
     * Formats only the first priceRange entry. Returns null when the summary, its range or that
     * entry is missing, and callers use null to pick the unavailable icons.
     */
    fun getAveragePriceText(): String? =
            summary?.priceRange?.getOrNull(0)?.let { AreaFormatter.formatPrice(it) }

    /**
     * CLUSTER and the solds-layer and school types are not counted as price-labelled, even though
     * CLUSTER and labelled school pins do set a label.
     */
    fun hasPriceLabel() = pinType in arrayOf(
            PinType.PLAIN_PIN,
            PinType.PRICE,
            PinType.MULTIPLE_LISTINGS)

    fun isSchoolPin() = pinType == PinType.SCHOOL_PIN

    fun isSchoolPinOrDistrict() = isSchoolPin() || pinType == PinType.SCHOOL_DISTRICT_PIN

    fun isSchoolsLayerPin() = pinType == PinType.SCHOOLS_LAYER_PIN || pinType == PinType.SCHOOLS_LAYER_LABELLED_PIN

    fun isSoldsLayerPin() = pinType in arrayOf(
            PinType.SOLDS_LAYER_MINI_PIN,
            PinType.SOLDS_LAYER_MINI_PIN_FULL_SIZE,
            PinType.SOLDS_LAYER_DOT_PIN,
            PinType.SOLDS_LAYER_DOT_PIN_FULL_SIZE)

    fun isDotPin() = pinType == PinType.SOLDS_LAYER_DOT_PIN || pinType == PinType.SOLDS_LAYER_DOT_PIN_FULL_SIZE

    fun isMiniPin() = pinType == PinType.SOLDS_LAYER_MINI_PIN || pinType == PinType.SOLDS_LAYER_MINI_PIN_FULL_SIZE


    fun setFavorited(favorited: Boolean) {
        this.favorited = favorited
    }

    fun getFavoritedState(): Boolean = favorited

    fun setNewListing(isNewListing: Boolean) {
        this.newListing = isNewListing
    }

    fun isNewListing(): Boolean = newListing

    fun hasNewComingSoon(): Boolean = comingSoon

    /**
     * Equality uses only location and pinType. Two markers at the same point with the same type
     * compare equal even if their counts, prices, statuses or favorited flags differ. The exact
     * class check means a subclass instance never equals this class.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false

        if (this === other)
            return true

        if (other.javaClass != MapMarkerViewModel::class.java)
            return false

        // The cast inside let smart-casts it, so the field comparisons that follow compile.
        return other.let {
            it as MapMarkerViewModel
            it.location == location && it.pinType == pinType
        }
    }

    /**
     * Built from the same two fields as equals, so equal markers hash equally: 7, then 31 × 7 +
     * location hash, then 31 × that + pinType hash.
     */
    override fun hashCode(): Int {
        var result = 7
        result = 31 * result + location.hashCode()
        result = 31 * result + pinType.hashCode()
        return result
    }

    /**
     * Only mini pins get status-specific drawables, checked in the order coming soon, unknown,
     * then sold. offMarket is not consulted here, so an off-market mini pin uses the default
     * drawable. Dot pins and every other type get the plain default pin. Because favorited can
     * change after construction, the drawable is derived on every read.
     */
    val pinDrawableRes: Int
        get() = if (isMiniPin()) when {
            comingSoon -> if (favorited) R.drawable.map_mini_pin_coming_soon_favorited else R.drawable.map_mini_pin_coming_soon
            unknownStatus -> if (favorited) R.drawable.map_mini_pin_other_status_favorited else R.drawable.map_mini_pin_other_status
            sold -> if (favorited) R.drawable.map_mini_pin_sold_favorited else R.drawable.map_mini_pin_sold
            else -> if (favorited) R.drawable.map_mini_pin_default_favorited else R.drawable.map_mini_pin_default
        } else
            if (favorited) R.drawable.map_pin_default_favorited else R.drawable.map_pin_default

    /**
     * The favorited flag alone switches the label background, text colour and border between their
     * two variants.
     */
    val labelBackgroundRes: Int
        get() = if (favorited) R.drawable.map_pin_label_background_favorited else R.drawable.map_pin_label_background

    val labelTextColorRes: Int
        get() = if (favorited) R.color.map_pin_label_text_favorited else R.color.map_pin_label_text

    val labelBorderRes: Int
        get() = if (favorited) R.color.map_pin_label_border_favorited else R.color.map_pin_label_border

    /**
     * NORMAL pins read listing relations, and LAZY pins read the cluster summary's parallel lists.
     * Every status, price and open-house check branches on this.
     */
    enum class PinStyle {
        NORMAL,
        LAZY
    }

    companion object {
        /**
         * A listing missing either coordinate is dropped by mapNotNull, not the whole result. Each
         * kept listing is wrapped in a new relation so the NORMAL-style code can read it.
         */
        fun fromListings(
            listings: List<ProcessedListing>?,
            pinType: PinType = PinType.PRICE
        ): List<MapMarkerViewModel>? = listings?.mapNotNull {

            MapMarkerViewModel(
                location = Location(
                    it.location?.latitude ?: return@mapNotNull null,
                    it.location?.longitude ?: return@mapNotNull null
                ),
                pinType = pinType,
                pinStyle = PinStyle.NORMAL,
                relations = listOf(ProcessedListingRelation().also { relation ->
                    relation.listing = it
                })
            )
        }

        /**
         * Returns null only when clusters is null. When the first cluster carries listing
         * relations, markers for the cards whose listing id is selected are appended after the
         * cluster markers. Those extra markers use PRICE pins, and they are favorited because
         * their ids are in selectedListingIds.
         */
        fun createClusterMarkers(
                clusters: List<RelationCluster>?,
                cardViewModels: List<ListingCardViewModel>? = null,
                selectedListingIds: List<String>,
                isFavoritePinLayer: Boolean = false
        ): List<MapMarkerViewModel>? {
            val markers = clusters
                    ?.mapNotNull { createFromCluster(it, cardViewModels, selectedListingIds, isFavoritePinLayer) }
                    ?: return null

            if (clusters.firstOrNull()?.listingRelations?.firstOrNull() != null) {
                val selectedListings = fromListingsIndexed(
                        listings = cardViewModels?.mapNotNull {
                            if (selectedListingIds.contains(it.listing.listingIDSHA)) it.listing else null
                        },
                        selectedListingIds = selectedListingIds
                )
                // fromListingsIndexed returns null for the whole list if any selected listing
                // lacks a coordinate. In that case the elvis operator turns it into an empty list,
                // and only the cluster markers are returned.
                return listOf(markers, selectedListings ?: emptyList()).flatten()
            }

            return markers
        }


        /**
         * The cases are tried in order: no location gives null; an aggregate bubble gives a
         * CLUSTER; more than one relation gives a NORMAL multiple-listings pin; more than one
         * summary price gives a LAZY group pin. Otherwise a single-listing pin is built.
         */
        fun createFromCluster(
                cluster: RelationCluster?,
                cardViewModels: List<ListingCardViewModel>?,
                selectedListingIds: List<String>,
                isFavoritePinLayer: Boolean
        ): MapMarkerViewModel? {
            val location = Location.fromGeoLocation(cluster?.location)
                    ?: return null

            if (cluster?.mapClusterType == MapClusterType.AGGREGATE_LISTING_BUBBLE) {
                return MapMarkerViewModel(
                    location = location,
                    count = cluster?.count,
                    relations = cluster?.listingRelations,
                    pinType = PinType.CLUSTER,
                    pinStyle = PinStyle.NORMAL
                )
            }

            // Favorited reflects only the first relation's listing id. A missing id yields false
            // from contains.
            if (cluster?.listingRelations?.size.orDefault() > 1) {
                return MapMarkerViewModel(
                    location = location,
                    count = cluster?.count,
                    relations = cluster?.listingRelations,
                    pinType = PinType.MULTIPLE_LISTINGS,
                    pinStyle = PinStyle.NORMAL,
                    favorited = selectedListingIds.contains(
                        cluster
                            ?.listingRelations
                            ?.firstOrNull()
                            ?.listing
                            ?.listingIDSHA
                    )
                )
            }

            // Group pins built from summaries may become full-size solds-layer pins through
            // resolvePinType, and init then routes them to applySoldsFullSize.
            if (cluster?.clusterSummary?.priceRange?.size.orDefault() > 1) {
                return MapMarkerViewModel(
                    location = location,
                    count = cluster?.count,
                    bounds = cluster?.bounds,
                    summary = cluster?.clusterSummary,
                    pinType = resolvePinType(cluster, PinType.MULTIPLE_LISTINGS),
                    pinStyle = PinStyle.LAZY,
                    favorited = selectedListingIds.contains(
                        cluster
                            ?.listingRelations
                            ?.firstOrNull()
                            ?.listing
                            ?.listingIDSHA)
                )
            }

            // A non-null relations list selects NORMAL even when it is empty. An empty list then
            // makes firstOrNull fail, and no marker is built.
            val pinStyle = if (cluster?.listingRelations != null) PinStyle.NORMAL else PinStyle.LAZY

            if (pinStyle == PinStyle.NORMAL) {
                val relation = cluster?.listingRelations?.firstOrNull() ?: return null
                // The card is matched by listing id. With no matching card, selected is false and
                // enabled is false.
                val cardViewModel = cardViewModels?.firstOrNull {
                    it.listing.listingIDSHA == relation.listing?.listingIDSHA
                }
                val selected = cardViewModel?.selected?.get() ?: false

                return MapMarkerViewModel(
                        location = location,
                        count = 1,
                        relations = listOf(relation),
                        pinType = if (relation.listing?.listingType == ProcessedListingType.SHORT_TERM_RENTAL)
                            PinType.PLAIN_PIN else PinType.PRICE,
                        pinStyle = pinStyle,
                        selected = selected,
                        enabled = cardViewModel?.reviewStage == CollectionListingReviewStage.NOT_INTERESTED,
                        favorited = selectedListingIds.contains(relation.listing?.listingIDSHA)
                )
            }

            // Without relations there is no listing id, so the card is matched by exact equality
            // of latitude and longitude.
            val cardViewModel = cardViewModels?.firstOrNull {
                it.listing.location?.latitude == location.latitude &&
                        it.listing.location?.longitude == location.longitude
            }

            return MapMarkerViewModel(
                    location = location,
                    count = 1,
                    bounds = cluster?.bounds,
                    summary = cluster?.clusterSummary,
                    pinType = resolvePinType(cluster, PinType.PRICE),
                    pinStyle = pinStyle,
                    enabled = cardViewModel?.reviewStage == CollectionListingReviewStage.NOT_INTERESTED,
                    selected = if (isFavoritePinLayer) {
                        cardViewModel?.reviewStage == CollectionListingReviewStage.FAVORITE
                    } else {
                        cluster?.clusterSummary?.savedListing.orFalse()
                    }
            )
        }


        /**
         * An explicit solds-layer cluster type wins. Otherwise the summary's soldsLayerCategory
         * maps RECENTLY_SOLD and OFF_MARKET to the full-size solds types. Any other category, or
         * none, falls back to pinTypeForSummary.
         */
        private fun resolvePinType(cluster: RelationCluster?, pinTypeForSummary: PinType) =
            when (cluster?.mapClusterType) {
                MapClusterType.SOLDS_LAYER_MINI_PIN -> PinType.SOLDS_LAYER_MINI_PIN
                MapClusterType.SOLDS_LAYER_DOT_PIN -> PinType.SOLDS_LAYER_DOT_PIN
                else -> cluster?.clusterSummary?.soldsLayerCategory?.let {
                    when (it) {
                        SoldsLayerCategory.RECENTLY_SOLD -> PinType.SOLDS_LAYER_MINI_PIN_FULL_SIZE
                        SoldsLayerCategory.OFF_MARKET -> PinType.SOLDS_LAYER_DOT_PIN_FULL_SIZE
                        else -> pinTypeForSummary
                    }
                } ?: pinTypeForSummary
            }

        /**
         * The return null inside mapIndexed is a non-local return. One listing missing a
         * coordinate makes the whole function return null, unlike fromListings, which drops only
         * that listing. index is stored only when indexedMap is true.
         */
        fun fromListingsIndexed(
            listings: List<ProcessedListing>?,
            pinType: PinType = PinType.PRICE,
            indexedMap: Boolean = false,
            selectedListingIds: List<String> = emptyList(),
            favoriteListing: Boolean = false
        ): List<MapMarkerViewModel>? = listings?.mapIndexed { index, listing ->
            MapMarkerViewModel(
                location = Location(
                    listing.location?.latitude ?: return null,
                    listing.location?.longitude ?: return null
                ),
                pinType = pinType,
                pinStyle = PinStyle.NORMAL,
                index = if (indexedMap) index else null,
                favorited = selectedListingIds.contains(listing.listingIDSHA),
                relations = listOf(ProcessedListingRelation().also { it.listing = listing })
            )
        }

        /**
         * Returns null when either school coordinate is missing. SCHOOL_PIN gets no label or icon
         * from init.
         */
        fun fromSchoolInfo(schoolInfo: GetSchoolByGISLocationIdResponse): MapMarkerViewModel? {
                return MapMarkerViewModel(
                    location = Location(
                            schoolInfo.school?.schoolLocation?.latitude
                                    ?: return null,
                            schoolInfo.school?.schoolLocation?.longitude
                                    ?: return null
                    ),
                    schoolInfo = schoolInfo,
                    pinType = PinType.SCHOOL_PIN,
                    pinStyle = PinStyle.NORMAL
                )
        }

        /**
         * Unlike the other school factories, the position comes from schoolInfoEntity coordinates
         * rather than the school's own location. A null conversion result returns null.
         */
        fun fromSchoolDistrict(
                schoolInfo: GetSchoolByGISLocationIdResponse,
                clusterSchoolDistricts: Boolean,
                favoriteSchoolPin: Boolean
        ): MapMarkerViewModel? {
                return MapMarkerViewModel(
                        location = Location.fromGeoLocation(schoolInfo
                                        .schoolInfoEntity
                                        ?.coordinates) ?: return null,
                        schoolInfo = schoolInfo,
                        pinType = when(clusterSchoolDistricts) {
                                true -> PinType.SCHOOL_DISTRICT_PIN
                                else -> PinType.SCHOOL_PIN
                        },
                        pinStyle = PinStyle.NORMAL,
                        favorited = favoriteSchoolPin,
                )
        }

        /**
         * Only the labelled variant gets the school name as its label; SCHOOLS_LAYER_PIN gets
         * nothing from init.
         */
        fun fromSchoolsLayer(
                schoolInfo: GetSchoolByGISLocationIdResponse,
                withName: Boolean
        ): MapMarkerViewModel? {
                return MapMarkerViewModel(
                        location = Location(
                                schoolInfo.school?.schoolLocation?.latitude
                                        ?: return null,
                                schoolInfo.school?.schoolLocation?.longitude
                                        ?: return null
                        ),
                        schoolInfo = schoolInfo,
                        pinType = when(withName) {
                            true -> PinType.SCHOOLS_LAYER_LABELLED_PIN
                            else -> PinType.SCHOOLS_LAYER_PIN
                        },
                        pinStyle = PinStyle.NORMAL
                )
        }
    }

    /**
     * The init block handles every type except SCHOOL_PIN, SCHOOL_DISTRICT_PIN and
     * SCHOOLS_LAYER_PIN. Adding a type means extending that dispatch and the is* predicates.
     */
    enum class PinType {
        PLAIN_PIN,
        CLUSTER,
        MULTIPLE_LISTINGS,
        PRICE,
        SOLDS_LAYER_MINI_PIN,
        SOLDS_LAYER_MINI_PIN_FULL_SIZE,
        SOLDS_LAYER_DOT_PIN,
        SOLDS_LAYER_DOT_PIN_FULL_SIZE,
        SCHOOL_PIN,
        SCHOOL_DISTRICT_PIN,
        SCHOOLS_LAYER_PIN,
        SCHOOLS_LAYER_LABELLED_PIN
    }
}
