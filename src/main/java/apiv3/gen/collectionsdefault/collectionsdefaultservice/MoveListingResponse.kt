/*
 * Holds the response to a listing move, which carries only the summary of the default collection.
 */
package apiv3.gen.collectionsdefault.collectionsdefaultservice

import apiv3.Model
import apiv3.gen.collectionsdefault.collectionsdefaultmodel.CollectionsSummary
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * defaultCollection is nullable and defaults to null, so a payload without that key decodes to
 * null.
 */
@Serializable
class MoveListingResponse (
    
    
    var defaultCollection: CollectionsSummary? = null
  ) : Model<MoveListingResponse>(serializer()), JavaIoSerializable


{
  
}
