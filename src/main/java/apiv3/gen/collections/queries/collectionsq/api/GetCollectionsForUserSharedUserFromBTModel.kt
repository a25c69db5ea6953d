/*
 * Serializable description of a user a collection is shared with, holding names, email, image
 * path, user id and person type.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import apiv3.gen.collections.common.collectionsapi.CollectionPersonType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All properties default to null and are optional when decoding; personType is read and written
 * through CollectionPersonType.ValueLookup.CodeSerializer instead of the default serializer for
 * that type.
 */
@Serializable
class GetCollectionsForUserSharedUserFromBTModel(

    var displayName: String? = null,

    var email: String? = null,

    var firstName: String? = null,

    var imagePath: String? = null,

    var lastName: String? = null,

    @Serializable(CollectionPersonType.ValueLookup.CodeSerializer::class)
    var personType: CollectionPersonType? = null,

    var userId: String? = null

) : Model<GetCollectionsForUserSharedUserFromBTModel>(serializer()), JavaIoSerializable {


} // class GetCollectionsForUserSharedUserFromBTModel
