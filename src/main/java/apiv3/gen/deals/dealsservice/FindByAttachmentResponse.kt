/*
 * Holds a serializable response of deals found by attachment: deals and deal summaries keyed by
 * id, recent deals, enrichment errors, a status, and many maps from string keys to string sets.
 * Every field is nullable and starts as null.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.deals.dealssummary.DealSummary
import kotlinx.serialization.SerialName
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class FindByAttachmentResponse: Model<FindByAttachmentResponse>(serializer()), JavaIoSerializable {
    /**
     * Each field has a null default, so a payload that lacks its key decodes to null instead of
     * failing.
     */
    var assetLibraryCollectionIdsToDeal: Map<String, Set<String>>? = null
    var cmasIdsToDeal: Map<String, Set<String>>? = null
    var collaboratorsIdsToDeal: Map<String, Set<String>>? = null
    var collectionsIdsToDeal: Map<String, Set<String>>? = null
    var contactsIdsToDeal: Map<String, Set<String>>? = null

    /**
     * SerialName keeps the wire key spelled "Id" while the property says "ID". Renaming the
     * property alone leaves the key unchanged.
     */
    @SerialName("dealSummariesById")
    var dealSummariesByID: Map<String, DealSummary> ?= null
    @SerialName("dealsById")
    var dealsByID: Map<String, Deal> ?= null

    var digitalAdIdsToDeal: Map<String, Set<String>>? = null
    var documentsIdsToDeal: Map<String, Set<String>>? = null

    var enrichErrors: List<EnrichError>? = null

    var glideTransactionIdsToDeal: Map<String, Set<String>>? = null
    var listingFolderIdsToDeal: Map<String, Set<String>>? = null
    var listingsIdsToDeal: Map<String, Set<String>>? = null
    var marketingPlanIdsToDeal: Map<String, Set<String>>? = null
    var photoIngestionProjectIdsToDeal: Map<String, Set<String>>? = null
    var recentDeals: List< Deal> ?= null
    var savedSearchesIdsToDeal: Map<String, Set<String>>? = null
    var status: ResponseStatus ?= null
    var toursheetsIdsToDeal: Map<String, Set<String>>? = null
    var videoStudioAssetIdsToDeal: Map<String, Set<String>>? = null
    var workOrderInstanceIdsToDeal: Map<String, Set<String>>? = null

    /**
     * The serialization plugin attaches serializer() to this companion, which the constructor call
     * uses.
     */
    companion object
}
