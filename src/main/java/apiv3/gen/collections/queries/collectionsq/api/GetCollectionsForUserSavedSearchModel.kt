/*
 * Serializable record of a saved search linked to a collection and a customer user.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so decoding accepts input that lacks any key; the class passes
 * its generated serializer() to Model.
 */
@Serializable
class GetCollectionsForUserSavedSearchModel(

    var collectionId: String? = null,

    var createdAt: Long? = null,

    var customerUserId: String? = null,

    var savedSearchId: String? = null,

    var summary: String? = null

) : Model<GetCollectionsForUserSavedSearchModel>(serializer()), JavaIoSerializable {


} // class GetCollectionsForUserSavedSearchModel
