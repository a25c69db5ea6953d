/*
 * Holds two optional boolean query flags, each null until set, and passes its generated kotlinx
 * serializer to the Model base class.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@Suppress("USELESS_CAST")
open class GetCollectionUsersUserQuery(

    open var includeContactInfo : Boolean? = null,


    open var includePersonInfo : Boolean? = null,

): Model<GetCollectionUsersUserQuery>(serializer()), JavaIoSerializable {
    /**
     * The empty companion object still gives extension functions a companion to attach to.
     */
    companion object {}

}
