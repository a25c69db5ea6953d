package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import apiv3.gen.collections.common.collectionsapi.CollectionPersonType
import apiv3.gen.collections.common.collectionsapi.CollectionUserInvitation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
* This model represents an user returned from the user query endpoint.
*/
@Serializable
@Suppress("USELESS_CAST")
open class GetCollectionsForUserCollaboratorModel(

    /**
    * Displayed full name of the invited user
    */
    open var displayName : String? = null,


    /**
    * Email address of the invited user
    */
    open var email : String? = null,


    /**
    * First name of user
    */
    open var firstName : String? = null,


    /**
    * Gets or sets user profile image path.
    */
    open var imagePath : String? = null,


    /**
    * This model presents what information an user has when they are or has been invited to a collection.
    */
    open var invitation : CollectionUserInvitation? = null,


    /**
    * Last name of user
    */
    open var lastName : String? = null,


    open var personType : CollectionPersonType? = null,


    /**
    * User ID of the invited user
    */
    @SerialName("userId")
    open var userID : String? = null,

): Model<GetCollectionsForUserCollaboratorModel>(serializer()), JavaIoSerializable {
    /**
     * This companion holds the plugin-generated serializer() that the Model constructor call above
     * receives. Keeping it declared, even when empty, lets other files add extension members to
     * it. The userID property reads and writes the key "userId".
     */
    companion object {}

}
