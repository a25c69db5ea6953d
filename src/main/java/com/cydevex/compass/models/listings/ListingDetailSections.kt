package com.cydevex.compass.models.listings

import apiv3.gen.common.utils.StringKeyValuePair
import apiv3.gen.listingtranslation.processedlisting.AgentOnlyInfo
import apiv3.gen.listingtranslation.processedlisting.BuildingInfo
import apiv3.gen.listingtranslation.processedlisting.DatabaseSource
import apiv3.gen.listingtranslation.processedlisting.ListingEvent
import apiv3.gen.listingtranslation.processedlisting.ListingPrice
import apiv3.gen.listingtranslation.processedlisting.Location
import apiv3.gen.listingtranslation.processedlisting.RentalInfo
import apiv3.gen.listingtranslation.processedlisting.SchoolInfo
import apiv3.gen.listingtranslation.processedlisting.TransactionDetails
import apiv3.gen.listingtranslation.processedlistingassessordata.AssessorDetails
import apiv3.gen.listingtranslation.processedlistingdetails.ListingDetailsCategory
import apiv3.gen.openhouses.OpenHouse
import apiv3.gen.transit.transit.TransitPoint

/**
 * What the older listing detail screen's sections show of one listing, taken from it once it is
 * loaded (ListingDetailViewModel.listingDetail). [description] pairs the description text with a
 * second text the screen may show under it (none so far). [transactionDetails] are the public
 * record's, given to signed-in users only; [price] is null when the price may not be shown.
 */
data class ListingDetailSections(
    val history: List<ListingEvent>?,
    val agentOnlyInfo: AgentOnlyInfo?,
    val rentalInfo: RentalInfo?,
    val keyDetails: List<StringKeyValuePair>?,
    val features: List<ListingDetailsCategory>?,
    val databaseSource: DatabaseSource?,
    val buildingInfo: BuildingInfo?,
    val description: Pair<String?, String?>,
    val location: Location?,
    val assessorDetails: AssessorDetails?,
    val schools: List<SchoolInfo>?,
    val transit: List<TransitPoint>?,
    val transactionDetails: TransactionDetails?,
    val price: ListingPrice?,
    val amenities: List<String>?,
    val openHouses: List<OpenHouse>?
)
