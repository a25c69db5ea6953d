/*
 * Holds a listing's price or status change event as a mutable record, with every field nullable
 * and starting as null. Its kotlinx-generated serializer is passed to the Model base class, and
 * the class is also Java-serializable.
 */
package apiv3.gen.listing.eventbasedhistory

import apiv3.Model
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * NOTE: THIS FILE IS GENERATED. DO NOT MODIFY.
 */
@Serializable
public class PriceStatusChangeEvent : Model<PriceStatusChangeEvent>(serializer()), JavaIoSerializable {
  /**
   * Kept as a raw string, and nothing here parses it or checks it against timestampMillis.
   */
  public var dateTimeField: String? = null

  public var externalId: String? = null

  public var feedListingId: String? = null

  public var internalIdInRaw: String? = null

  public var isCompassObservedPriceChange: Boolean? = null

  public var isCompassObservedStatusChange: Boolean? = null

  public var isDateEstimated: Boolean? = null

  public var isDerived: Boolean? = null

  public var isMultiParcel: Boolean? = null

  public var isPriceEstimated: Boolean? = null

  public var isPrivateExclusive: Boolean? = null

  public var isPublicRecord: Boolean? = null

  public var manuallyCreated: Boolean? = null

  public var messierListingId: Long? = null

  public var messierTransactionId: Long? = null

  /**
   * Because it is nullable, a missing price stays distinct from a price of zero.
   */
  public var price: Double? = null

  public var propertyParcels: List<String>? = null

  public var sourceExternalUrl: String? = null

  public var sourceFeed: String? = null

  public var sourceObservableTimestampMillis: Long? = null

  public var status: ListingStatus? = null

  public var timestampMillis: Long? = null

  public var ucIngestedTimestampMillis: Long? = null

  /**
   * Empty, but the serialization plugin adds serializer() here, which the superclass constructor
   * call uses.
   */
  public companion object
}
