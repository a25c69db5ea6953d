/*
 * Declares a serializable value type whose fields are all optional and default to null, so any
 * subset can be set; GetConversationsRequest nests it as its filter field.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Model receives this class's own serializer(); the list fields may be null themselves and may
 * also hold null entries, except status, whose elements are non-null Int.
 */
@Serializable
data class GetConversationsFilter(val contactIds: List<String?>? = null,
		val contactsSearch: String? = null, val conversationIds: List<String?>? = null,
		val onOrAfterLastMessageCreatedAt: Long? = null,
		val onOrBeforeLastMessageCreatedAt: Long? = null,
		val participantPhoneNumbers: List<String?>? = null, val sortDirection: SortDirection? = null,
		val status: List<Int>? = null, val unreadsOnly: Boolean? = null
) : Model<GetConversationsFilter>(GetConversationsFilter.serializer()), JavaIoSerializable {
}
