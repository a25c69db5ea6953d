/*
 * Fills a sales information widget from a listing's TransactionDetails: a link to the external
 * filing source, a source name line, and a vertical list of grouped key-value rows.
 * bindTransactionDetails does all the work in one pass. It hides the widget for null input and
 * otherwise adds sections to itemContainer in a fixed order: buyers, sellers, transaction details
 * and parcels. Each section is a ListingSectionHeader view followed by one grey KeyValueListItem
 * per entry, and a section whose list is null is skipped.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import apiv3.gen.listingtranslation.processedlisting.TransactionDetails
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.listitem.KeyValueListItem
import unnamed.BrowserLauncher
import unnamed.setVisible
import org.jetbrains.anko.AnkoContext

/**
 * Shows the [TransactionDetails] of a listing with a source link and items populated with [KeyValueListItem]s.
 *
 * Inflates layout sales_info_widget
 *
 * @param viewContext - view context for inflation
 * @param defStyleAttr - default style attributes from widget
 */
class SalesInformationWidgetView @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(viewContext, attrs, defStyleAttr) {
    /**
     * Non-null children, assigned in init once the layout has been inflated into this view.
     */
    private val sourceLinkView: TextView
    private val itemContainer: LinearLayout
    private val sourceLinkContainer: View
    private val sourceView: TextView

    init {
        this.orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.sales_info_widget, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        requestLayout()

        // These lookups must come after the inflate call above, since they search the children it
        // attaches.
        sourceLinkView = findViewById(R.id.original_filing_link)
        itemContainer = findViewById(R.id.sales_info_items_container)
        sourceLinkContainer = findViewById(R.id.original_filing_link_container)
        sourceView = findViewById(R.id.source_sales)
    }

    /**
     * Passes the URL on unchanged, including null, to BrowserLauncher.
     */
    private fun openUrl(url: String?) {
        BrowserLauncher.launchUrl(context, url)
    }

    fun bindTransactionDetails(transactionDetails: TransactionDetails?) {
        if (transactionDetails == null) {
            // Hides the whole widget and returns before touching any child view.
            setVisible(false)
            return
        }

        //source url
        val sourceUrl = transactionDetails.source
        (View::setVisible)(
            sourceLinkContainer, !sourceUrl
                ?.getExternalSourceUrl()
                .isNullOrEmpty()
        )
        // The link text and the click URL are read from the same source object, so they stay
        // paired; the container above is hidden when that URL is null or empty.
        sourceLinkView.text = transactionDetails.source?.getExternalSourceName()
        sourceLinkView.setOnClickListener {
            openUrl(
                transactionDetails.source
                    ?.getExternalSourceUrl()
            )
        }

        //source
        (View::setVisible)(
            sourceView,
            transactionDetails.source
                ?.getSourceDisplayName()
                .isNullOrEmpty().not()
        )
        // The empty fallback keeps the formatted string valid when there is no display name, in
        // which case the view was just hidden anyway.
        sourceView.text = context.getString(
            R.string.sales_source_name,
            transactionDetails.source
                ?.getSourceDisplayName()
                ?: ""
        )

        setVisible(true)

        //buyers
        transactionDetails.buyers?.apply {
            // A list that is present but empty still adds this header, with no rows beneath it.
            val buyersHeader = ListingSectionHeader(R.string.buyers, null, true, true, true)
            itemContainer.addView(
                buyersHeader.createView(
                    AnkoContext.create(context)
                )
            )
            forEach {
                val listItem = KeyValueListItem(itemContainer.context)
                // Missing names or addresses become empty strings, so every entry still gets a
                // row.
                listItem.setKeyValue(it.name ?: "", it.address ?: "")
                listItem.setBackgroundColor(resources.getColor(R.color.grey_20))
                itemContainer.addView(listItem)
            }
        }

        //sellers
        transactionDetails.sellers?.apply {
            val buyersHeader = ListingSectionHeader(R.string.seller, null, true, true, true)
            itemContainer.addView(
                buyersHeader.createView(
                    AnkoContext.create(context)
                )
            )
            forEach {
                val listItem = KeyValueListItem(itemContainer.context)
                listItem.setKeyValue(it.name ?: "", it.address ?: "")
                listItem.setBackgroundColor(resources.getColor(R.color.grey_20))
                itemContainer.addView(listItem)
            }
        }

        //transaction
        transactionDetails.information
            ?.longDetails
            ?.apply {
                val transactionInfoHeader = ListingSectionHeader(R.string.transaction_information, null, true, true, true)
                itemContainer.addView(
                    transactionInfoHeader.createView(
                        AnkoContext.create(context)
                    )
                )

                forEach {
                    val listItem = KeyValueListItem(itemContainer.context)
                    // Transaction rows take the key and value of each long-detail entry, again
                    // with empty strings for missing parts.
                    listItem.setKeyValue(it.key ?: "", it.value ?: "")
                    listItem.setBackgroundColor(resources.getColor(R.color.grey_20))
                    itemContainer.addView(listItem)
                }
            }

        //parcel
        transactionDetails.parcels
            ?.apply {
                // The header text is formatted with the number of parcels, so two parcels pass 2
                // into the parcel_information string.
                val parcelInfoHeader = ListingSectionHeader(null, context.getString(R.string.parcel_information, size), true, true, true)
                itemContainer.addView(
                    parcelInfoHeader.createView(
                        AnkoContext.create(context)
                    )
                )

                // Each parcel gets its own subheader from its type, blank if the type is missing,
                // followed by rows from its short details. A parcel without short details shows
                // only the subheader.
                forEach { parcel ->
                    val parcelRowHeader = ListingSectionHeader(
                        null,
                        parcel.parcelType
                            ?: "",
                        true,
                        showSectionLabel = true,
                        sectionLabelTextSize = 14f
                    )
                    itemContainer.addView(
                        parcelRowHeader.createView(
                            AnkoContext.create(context)
                        )
                    )
                    parcel.shortDetails
                        ?.forEach {
                            val listItem = KeyValueListItem(itemContainer.context)
                            listItem.setKeyValue(it.key ?: "", it.value ?: "")
                            listItem.setBackgroundColor(resources.getColor(R.color.grey_20))
                            itemContainer.addView(listItem)
                        }
                }
            }
    }
}
