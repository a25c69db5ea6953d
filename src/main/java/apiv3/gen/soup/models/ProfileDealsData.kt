/*
 * Holds a profile's buyer and seller listings, their counts and aggregates, closed-deal aggregates
 * and a geography flag. Every field is nullable and defaults to null, so any field left out of the
 * input stays null. Its generated serializer is passed to Model.
 */
package apiv3.gen.soup.models

import apiv3.Model
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ProfileDealsData(
    public var buyerListings: List<ProcessedListing>? = null,
    public var buyerListingsAggregates: ListingsAggregates? = null,
    public var buyerListingsCount: Int? = null,
    public var closedDealsAggregates: ClosedDealsAggregates? = null,
    @SerialName("isNYCGeo")
    public var isNycGeo: Boolean? = null,
    public var sellerListings: List<ProcessedListing>? = null,
    public var sellerListingsAggregates: ListingsAggregates? = null,
    public var sellerListingsCount: Int? = null,
) : Model<ProfileDealsData>(ProfileDealsData.serializer()), JavaIoSerializable {
  public companion object
}
