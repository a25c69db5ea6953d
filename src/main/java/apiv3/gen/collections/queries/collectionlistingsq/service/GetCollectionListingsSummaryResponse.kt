/*
 * Serializable response pairing a status with an optional listings summary, both nullable and
 * defaulting to null.
 */
package apiv3.gen.collections.queries.collectionlistingsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsSummary
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public open class GetCollectionListingsSummaryResponse(public open var status: ResponseStatus? = null, public
        open var summary: CollectionListingsSummary? = null) :
        Model<GetCollectionListingsSummaryResponse>(serializer()), JavaIoSerializable {
    /**
     * Alias for summary with no backing field of its own: reading data returns summary and
     * assigning data writes summary, so both names always show one value.
     */
    public open var data: CollectionListingsSummary?
        get() {
            return summary
        }
        set(`data`) {
            summary = data
        }


    public companion object
}
