/*
 * Shows market-watch hot-sheet listings in a RecyclerView as full-width ListingCard rows. The
 * owner passes rows in through setItems, and each one is bound by the nested view holder. When
 * binding, the holder picks one StatusOrChange for the row. That is either the status given to the
 * adapter, or one worked out per listing by statusFrom. The chosen status drives the badge, the
 * status labels and the strike-through price, while the embedded ProcessedListing fills in the
 * price, image, address and stats. A tap sends the listing's listingIDSHA to clickListener, and a
 * checkbox change is written into the item and sent to checkBoxListener.
 */
package com.cydevex.compass.marketwatch.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.hotsheets.hotsheetsapi.ChangeType
import apiv3.gen.hotsheets.hotsheetsapi.HotSheetListing
import apiv3.gen.hotsheets.hotsheetsapi.StatusOrChange
import apiv3.gen.listing.SaleStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlisting.TransactionType
import com.cydevex.compass.R
import com.cydevex.compass.models.marketwatch.MarketWatchInfo
import com.cydevex.designsystem.library.components.listingcard.ListingCard
import java.text.DecimalFormat
import unnamed.AreaFormatter
import unnamed.MarketWatchListingItem
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import unnamed.format

class MarketWatchListingsAdapter(
    private val clickListener: (listingId: String) -> Unit,
    private var checkBoxListener: (Boolean, Int) -> Unit,
    private val statusOrChange: StatusOrChange?
): RecyclerView.Adapter<MarketWatchListingsAdapter.MarketWatchViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private var items : List<MarketWatchListingItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketWatchViewHolder {
        val marketWatchListingCard = ListingCard(parent.context)
        marketWatchListingCard.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Every holder gets the same listeners and adapter-wide status, plus the parent's context
        // for strings and drawables.
        return MarketWatchViewHolder(marketWatchListingCard, clickListener, checkBoxListener, statusOrChange, parent.context)
    }


    override fun onBindViewHolder(holder: MarketWatchViewHolder, position: Int) {
        // A position past the end of items leaves the holder unbound.
        items.getOrNull(position)?.let {
            holder.bind(it,position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<MarketWatchListingItem> ?) {
        // Passing null empties the list.
        this@MarketWatchListingsAdapter.items = items ?: listOf()
        // Every row is rebound, with no diffing.
        notifyDataSetChanged()
    }

    class MarketWatchViewHolder(
        itemView: View,
        private val clickListener: (listingId: String) -> Unit,
        private var checkBoxListener: (Boolean, Int) -> Unit,
        private val statusOrChange: StatusOrChange?,
        private val context: Context
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(listing: MarketWatchListingItem, position: Int) {
            // This cast holds because onCreateViewHolder only ever creates ListingCard views.
            val listingCard = itemView as ListingCard

            // Without an adapter-wide status, derive it from the listing itself
            val finalChange = statusOrChange?: statusFrom(listing.hotSheetListing)

            // Set Top label
            var drawable = MarketWatchInfo.getBadgeDrawable(context, finalChange)
            // If MarketWatchInfo has no badge for this status, the grey square is used.
            if(drawable == null) {
                drawable = ContextCompat.getDrawable(context, R.drawable.square_grey)
            }
            listingCard.setTopLabelDrawable(drawable)

            // Set Top Left labels
                // These are the status changes (ex. Sold => Pending, New Listing, Relisted, etc.)
            if (finalChange.status == SaleStatus.COMING_SOON) {
                val listingType = listing.hotSheetListing.listing?.dealInfo?.transactionType
                if (listingType == TransactionType.EXCLUSIVE) {
                    listingCard.setTopLeftLabel1(context.getString(R.string.listing_status_COMING_SOON))
                    listingCard.setTopLeftLabel2("")
                } else {
                    listingCard.setTopLeftLabel1(MarketWatchInfo.getChangeLabel(context, finalChange))
                    listingCard.setTopLeftLabel2(MarketWatchInfo.getStatusSuffix(context, finalChange, listing.hotSheetListing))
                }
            } else {
                listingCard.setTopLeftLabel1(MarketWatchInfo.getChangeLabel(context, finalChange))
                listingCard.setTopLeftLabel2(MarketWatchInfo.getStatusSuffix(context, finalChange, listing.hotSheetListing))
            }

            // Set Top Right label
                // These are the dates that the status changes (ex. Sold => Pending, New Listing, Relisted, etc.)
            val changeDate = listing.hotSheetListing.changeSubmittedTimestamp
            // Without a timestamp the label is set to null.
            listingCard.topRightLabel = changeDate?.format()


            // Every field set in this block needs the ProcessedListing, so none of them is set
            // here when it is null.
            listing.hotSheetListing.listing?.let {

                // The card shows "--" when the view model gives no price text.
                listingCard.price = ListingCardViewModel(it).priceText ?: "--"

                // Image
                listingCard.setListingImageUrl(imageUrl(it))

                // Address
                listingCard.setAddress(getAddress(it))

                // Bathrooms
                listingCard.infoLabel1Value = bathroomsText(it)

                // Bedrooms
                listingCard.infoLabel2Value = bedroomsText(it)

                // Square Footage
                listingCard.infoLabel3Value = sizeSfText(it)

                // Price per SF
                listingCard.infoLabel3 = pricePerSf(it)

                // DOM
                listingCard.infoLabel4Value = daysOnMarketText(it)
            }

            // Previous price
            listingCard.setStrikeThroughPrice(null)
            // The strike-through was cleared just above, so a recycled card does not keep an old
            // one. It is shown only when there is no sale status and the change is a price
            // increase or reduction, and the previous price is prefixed with "$".
            if (finalChange.status == null && (finalChange.change == ChangeType.PRICE_INCREASE || finalChange.change == ChangeType.PRICE_REDUCTION)) {
                val previousPrice = listing.hotSheetListing.previousPrice
                if (previousPrice != null) {
                    listingCard.setStrikeThroughPrice("$" + AreaFormatter.formatDecimal(previousPrice.toDouble()))
                }
            }

            // Checkbox (state 0 = checked, 1 = unchecked)
            listingCard.listingCardSelectCheckbox.setOnCheckedChangeListener(null)
            // The listener was detached just above, so setting the state here cannot call a
            // listener left over from an earlier bind.
            listingCard.listingCardSelectCheckbox.state = if (listing.isChecked) 0 else 1

            listingCard.setOnClickListener {
                // If there is no listing, or no ID, the listener gets "".
                clickListener(listing.hotSheetListing.listing?.listingIDSHA ?: "")
            }

            // The new value is written into the item, so a later bind restores it. The reported
            // position is the one captured when this row was bound.
            listingCard.listingCardSelectCheckbox.setOnCheckedChangeListener { compoundButton, b ->
                listing.isChecked = b
               checkBoxListener(b, position)
            }
        }

        /**
         * The cases are checked in order, and the first non-null flag wins, so a listing with both
         * isNewListing and isBackOnMarket becomes NEW_LISTING. Each case sets either change or
         * status, never both.
         */
        private fun statusFrom(listing: HotSheetListing): StatusOrChange {
            val status = StatusOrChange()
            when {
                listing.isPrivateExclusive != null -> {
                    status.change = ChangeType.PRIVATE_EXCLUSIVE
                }
                listing.isComingSoon != null -> {
                    status.status = SaleStatus.COMING_SOON
                }
                listing.isNewListing != null -> {
                    status.change = ChangeType.NEW_LISTING
                }
                listing.isBackOnMarket != null -> {
                    status.change = ChangeType.BACK_ON_MARKET
                }
                listing.hasStatusChange != null -> {
                    // The sale status comes from the hot-sheet's currentStatus, not from the
                    // embedded listing.
                    status.status = MarketWatchInfo.toSaleStatusFromListing(listing.currentStatus)
                }
                listing.hasPriceChange != null -> {
                    val currentPrice = listing.currentPrice
                    val previousPrice = listing.previousPrice
                    // For example, a current price of 500000 against a previous price of 450000
                    // gives PRICE_INCREASE. Equal or missing prices leave both fields unset.
                    if (currentPrice != null && previousPrice != null && currentPrice != previousPrice) {
                        if (currentPrice > previousPrice) {
                            status.change = ChangeType.PRICE_INCREASE
                        } else {
                            status.change = ChangeType.PRICE_REDUCTION
                        }
                    }
                }
                else -> {
                    // When no flag is set, the embedded listing's own status is used. If that is
                    // missing too, the result is AVAILABLE.
                    val listingStatus = listing.listing?.status
                    status.status = if (listingStatus != null) {
                        MarketWatchInfo.toSaleStatusFromListing(listingStatus)
                    } else {
                        SaleStatus.AVAILABLE
                    }
                }
            }
            return status
        }

        private fun getAddress(listing: ProcessedListing): String {
            var streetAddress = listing.location?.prettyAddress ?: ""
            // A non-null agentAddress replaces prettyAddress as the street line.
            listing.location?.agentAddress?.let {
                streetAddress = it
            }
            val stateZipArray = arrayOf(listing.location?.state, listing.location?.zipCode).filterNotNull().joinToString(" ") { it }
            // For example, city Austin, state TX and zip 78701 give "Austin, TX 78701". Null parts
            // are dropped together with their separator.
            val address = arrayOf(listing.location?.city, stateZipArray).filterNotNull().joinToString(", ") { it }
            // The street line and the city line are joined by a newline, so the card shows two
            // lines.
            return streetAddress + "\n" + address
        }

        private fun pricePerSf(listing: ProcessedListing): String {
            val pricePerSF = listing.price?.perSquareFoot?.let {
                // The number is put into the "$%s/SF" pattern. A missing per-square-foot price
                // shows "$--/SF".
                AreaFormatter.formatWithPattern(it.toDouble(), "$%s/SF")
            } ?: "$--/SF"

            return pricePerSF
        }

        private fun imageUrl(listing: ProcessedListing): String {
            // Only the first media entry's thumbnail is used. There is no URL when media is empty
            // or missing.
            return listing.media?.getOrNull(0)?.thumbnailURL ?: ""
        }

        private fun bedroomsText(listing: ProcessedListing): String {
            // The pattern keeps up to two decimals and drops trailing zeros, so 2.0 becomes "2"
            // and 1.75 stays "1.75". A missing value shows "--".
            val decimalFormat = DecimalFormat("##.##")
            val bedrooms = listing.size?.bedrooms?.toDouble()?.let {
                if (it == 0.toDouble()) "0" else {
                    decimalFormat.format(it)
                }
            } ?: "--"

            return bedrooms
        }

        private fun bathroomsText(listing: ProcessedListing): String {
            val decimalFormat = DecimalFormat("##.##")
            val bathrooms = listing.size?.bathrooms?.toDouble()?.let {
                if (it == 0.toDouble()) "0" else {
                    decimalFormat.format(it)
                }
            } ?: "--"

            return bathrooms
        }

        private fun daysOnMarketText(listing: ProcessedListing): String {
            // The value is converted to Int before it is printed. A missing date or day count
            // shows "--".
            return listing.date?.daysOnMarket?.toInt()?.toString() ?: "--"
        }

        private fun sizeSfText(listing: ProcessedListing): String {
            // A missing square footage shows "-- SF" rather than a number.
            val squareFeet = listing.size?.squareFeet?.toDouble()?.let {
                AreaFormatter.formatWithPattern(it, "%s SF")
            } ?: "-- SF"

            return squareFeet
        }
    }
}
