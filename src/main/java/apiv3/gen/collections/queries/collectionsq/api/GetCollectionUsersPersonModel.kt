/*
 * Mutable, nullable person fields for a collection user, readable by kotlinx.serialization and by
 * Java serialization.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import apiv3.gen.collections.common.collectionsapi.CollectionPersonType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionUsersPersonModel : Model<GetCollectionUsersPersonModel>, JavaIoSerializable {

    /**
     * Passes this class's generated serializer to the Model base; every field starts null until it
     * is set or decoded.
     */
    constructor() : super(serializer()) {
    }

    var displayName: String? = null

    var emailAddress: String? = null

    var firstName: String? = null

    var imagePath: String? = null

    var lastName: String? = null

    var personType: CollectionPersonType? = null
}
