/*
 * Serializable response data that pairs an optional collection listing with a response status.
 */
package apiv3.gen.collections.queries.collectionlistingsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListing
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both properties default to null, so decoding input that lacks either key yields null instead of
 * an error.
 */
@Serializable
class GetCollectionListingByListingIdResponse(
  var collectionListing: CollectionListing? = null,
  var status: ResponseStatus? = null
): Model<GetCollectionListingByListingIdResponse>(serializer()), JavaIoSerializable
