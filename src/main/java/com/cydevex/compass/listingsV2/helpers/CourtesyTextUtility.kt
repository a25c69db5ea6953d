/*
 * Builds the courtesy line for a listing. getListingCourtesyText returns the deal info's courtesy
 * text as is, except in a branded experience where null or empty text falls back to
 * getListingCourtesyTextForBrandedExperience. That fallback derives a string from the listing's
 * full contacts and formats it with the listing_courtesy_of resource, or returns null.
 */
package com.cydevex.compass.listingsV2.helpers

import android.content.Context

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

import com.cydevex.compass.R

import unnamed.BrandedExperienceCheck
import unnamed.ListingOverrideAgentInfo
import unnamed.normalize

object CourtesyTextUtility {

    /**
     * Gets the courtesy text for a listing. For a branded experience it falls back to the listing agent info
     * if the deal info's courtesy text is missing or empty.
     */
    fun getListingCourtesyText(
        listingOverrideAgentInfo: ListingOverrideAgentInfo?,
        listing: ProcessedListing,
        context: Context,
    ): String? {
        val path = if (BrandedExperienceCheck.isBrandedExperience(listingOverrideAgentInfo)) {
            listing.dealInfo?.courtesyOf?.takeIf { it.isNotEmpty() } ?: getListingCourtesyTextForBrandedExperience(listing, context)
        } else {
            listing.dealInfo?.courtesyOf
        }
        return path
    }

    fun getListingCourtesyTextForBrandedExperience(listing: ProcessedListing, context: Context): String? {
        val agentInfo = listing.fullContacts
        val agent = agentInfo?.firstOrNull()?.company?.normalize()

        // Any first company other than "compass" after normalizing is used raw, including null
        // when there are no contacts.
        val agentString = if (agent != "compass") {
            val listingAgent = agentInfo?.firstOrNull()?.company
            listingAgent
        } else {
            val courtesy = agentInfo?.let {
                // Each contact becomes its name and "(Listing Agent, company)", missing parts
                // dropped, all joined with ", "; e.g. A at X plus B gives "A, (Listing Agent, X),
                // B".
                agentInfo.joinToString { agent ->
                    listOfNotNull(
                        agent.contactName,
                        agent.company?.let {"(Listing Agent, $it)"}
                    )
                        .joinToString()
                }
            }

            courtesy
        }

        val courtesyText = if (agentString != null) {
            context.getString(R.string.listing_courtesy_of, agentString)
        } else {
            null
        }
        return courtesyText
    }

}
