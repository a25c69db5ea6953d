/*
 * Pairs a listing-detail field sort with its sort order, both optional; sortOrder goes through the
 * serializer nested in SORT_ORDER's lookup.
 */
package apiv3.gen.search.search

import kotlinx.serialization.Serializable

@Serializable
public data class CombinedFieldSort(
  public var listingDetailsSort: ListingDetailFieldSort? = null,
  @Serializable(with = SORT_ORDER.ValueLookup.Serializer::class)
  public var sortOrder: SORT_ORDER? = null,
) : apiv3.Model<CombinedFieldSort>(CombinedFieldSort.serializer()), utils.JavaIoSerializable {
  public companion object CombinedFieldSortCompanion {}
}
