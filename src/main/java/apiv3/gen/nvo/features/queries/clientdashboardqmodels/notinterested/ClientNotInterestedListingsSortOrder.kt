/*
 * Lists the sort orders for not-interested listings, each with a distinct integer code, and
 * serializes them as that code. CodeLookup builds a code-to-constant map once, and CodeSerializer
 * uses that map when decoding.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("SpellCheckingInspection")
enum class ClientNotInterestedListingsSortOrder(val code: Int) {

	NOT_INTERESTED_TIME_ASC(0),
	NOT_INTERESTED_TIME_DESC(1),
	LAST_COMMENT_TIME_ASC(2),
	LAST_COMMENT_TIME_DESC(3),
	TOTAL_UNREAD_COMMENTS_ASC(4),
	TOTAL_UNREAD_COMMENTS_DESC(5);

	companion object

	object CodeLookup {
		/**
		 * The codes are distinct, so associateBy keeps one entry per code; for example, 3 maps to
		 * LAST_COMMENT_TIME_DESC.
		 */
		val codeToOrder = ClientNotInterestedListingsSortOrder.values().associateBy { it.code }

		// Encodes the sort order as its numeric code
		object CodeSerializer : KSerializer<ClientNotInterestedListingsSortOrder?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

			override fun deserialize(decoder: Decoder): ClientNotInterestedListingsSortOrder? {
				return try {
					// An unknown code such as 7 finds no entry in the map and yields null rather
					// than throwing.
					codeToOrder[decoder.decodeInt()]
				} catch (e: NumberFormatException) {
					// A NumberFormatException from the decoder also ends as null.
					null
				}
			}

			override fun serialize(encoder: Encoder, value: ClientNotInterestedListingsSortOrder?) {
				// A null value writes nothing to the encoder.
				value?.let { encoder.encodeInt(it.code) }
			}
		}
	}
}
