/*
 * Holds a create-collection request as nullable private properties, which kotlinx.serialization
 * reads and writes through the generated serializer() passed to Model. Only six fields have
 * setters here. The rest have no accessor in this class and keep their null default unless
 * deserialization fills them.
 */
package apiv3.gen.collections.commands.collectionsc.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringElementSerializer
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class CreateCollectionRequest : Model<CreateCollectionRequest>(serializer()), JavaIoSerializable {
    private var collectionDescription: String? = null
    private var collectionName: String? = null
    /**
     * The property is contactID, but the serialized key is contactId. The same renaming applies to
     * dealID and userID below.
     */
    @SerialName("contactId")
    private var contactID: String? = null
    /**
     * The list is encoded with StringListSerializer instead of the default list serializer, so a
     * change to its element type must suit that serializer.
     */
    @Serializable(with = StringListSerializer::class)
    private var contactIds: List<String?>? = null
    @SerialName("dealId")
    private var dealID: String? = null
    @Serializable(with = StringListSerializer::class)
    private var experiments: List<String?>? = null
    private var isCurated: Boolean? = null
    private var isMobileApp: Boolean? = null
    private var isPublicCollection: Boolean? = null
    private var roles: List<Role>? = null
    private var shouldHideLikelyToSell: Boolean? = null
    @SerialName("userId")
    private var userID: String? = null
    private var userType: UserType? = null
    /**
     * Map keys go through StringElementSerializer, while values use UserType's serializer and may
     * be null.
     */
    private var userTypeOverrides: Map<@Serializable(with = StringElementSerializer::class) String, UserType?>? = null

    fun setCollectionName(collectionName: String?) {
        this.collectionName = collectionName
    }

    fun setCollectionDescription(collectionDescription: String?) {
        this.collectionDescription = collectionDescription
    }

    /**
     * Writes isCurated. The setter drops the is prefix, as setPublicCollection does for
     * isPublicCollection.
     */
    fun setCurated(curated: Boolean?) {
        isCurated = curated
    }

    fun setDealId(dealId: String?) {
        this.dealID = dealId
    }

    fun setPublicCollection(publicCollection: Boolean?) {
        isPublicCollection = publicCollection
    }

    fun setShouldHideLikelyToSell(shouldHideLikelyToSell: Boolean?) {
        this.shouldHideLikelyToSell = shouldHideLikelyToSell
    }
}
