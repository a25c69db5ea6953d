/*
 * A serializable request model whose three nullable fields default to null; it passes its
 * generated serializer to Model.
 */
package apiv3.gen.notificationphonenumber.service

import apiv3.Model
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class GetPhoneNumbersRequest: Model<GetPhoneNumbersRequest>(GetPhoneNumbersRequest.serializer()), JavaIoSerializable {
    /**
     * Both the list and its elements are nullable, so a present list may still contain null
     * entries.
     */
    var assigneeTypes: List<apiv3.gen.notificationphonenumber.api.PhoneNumberAssigneeType?>? = null
    var productId: apiv3.gen.notificationphonenumber.api.ProductId? = null
    var userId: String? = null
}
