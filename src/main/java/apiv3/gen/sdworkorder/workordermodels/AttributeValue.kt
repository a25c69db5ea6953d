/*
 * Holds one attribute value as a serializable model, with one nullable property for each kind of
 * value: IDs and ID lists, strings, numbers, booleans, dates, timestamps and URIs. Every property
 * starts as null, so any key absent from the input leaves its property null.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AttributeValue: Model<AttributeValue>(serializer()), JavaIoSerializable {
    /**
     * The wire key is spelled with "Id", while the property uses "ID". Renaming the property
     * leaves the JSON key unchanged.
     */
    @SerialName("agentId")
    var agentID: String? = null
    @SerialName("agentIdList")
    var agentIDList: List<String>? = null
    @SerialName("attachmentId")
    var attachmentID: String? = null
    @SerialName("attachmentIdList")
    var attachmentIDList: List<String>? = null
    var booleanValue: Boolean? = null
    @SerialName("contactId")
    var contactID: String? = null
    @SerialName("contactIdList")
    var contactIDList: List<String>? = null
    var dateTimestampValue: Long? = null
    var dateValue: String? = null
    @SerialName("dealId")
    var dealID: String? = null
    var decimalList: List<Double>? = null
    var decimalValue: Double? = null
    var integerList: List<Long>? = null
    var integerValue: Long? = null
    @SerialName("listingId")
    var listingID: String? = null
    @SerialName("personId")
    var personID: String? = null
    var stringList: List<String>? = null
    var stringValue: String? = null
    var timestampList: List<Long>? = null
    var timestampValue: Long? = null
    var uri: String? = null
    var uriList: List<String>? = null

    /**
     * The empty companion gives extension functions a target at AttributeValue.Companion.
     */
    @Suppress("UNUSED")
    companion object
}
