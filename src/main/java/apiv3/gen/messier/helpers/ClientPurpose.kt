/*
 * Defines a fixed set of client purposes, each tied to an integer code, and converts them to and
 * from that code during kotlinx serialization. The @Serializable annotation sends every encode and
 * decode through Lookup.Serializer. That serializer resolves codes through the byValue map built
 * from all entries, so the wire form is the integer rather than the constant name.
 */
package apiv3.gen.messier.helpers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ClientPurpose.Lookup.Serializer::class)
public enum class ClientPurpose(public val `value`: Int) {
    /**
     * Codes run from 0 to 28 in declaration order, with no gaps or repeats. byValue needs each
     * code to be distinct, because associateBy keeps only the last entry for a repeated key.
     */
    LISTING_EXPORTER_LOAD_PARTITION(0),
    LOAD_PARTITION_UNKNOWN_CLIENT(1),
    LOAD_UNKNOWN_CLIENT(2),
    LTS_LOAD(3),
    LTS_LOAD_MANY(4),
    INDEXER_LOAD_PARTITION(5),
    LISTING_PAGE_LOAD(6),
    LOAD_LISTING_FOR_DISPLAY(7),
    SEARCH_LOAD_FOR_INDEXING(8),
    SEARCH_LOAD_FOR_STREAM_INDEXING(9),
    MESSIER_E2E_TEST_LOAD_FOR_TEST(10),
    SEARCH_UPDATE_FOR_STREAM_INDEXING(11),
    MESSIER_LOAD_LATEST_TXN_FOR_COMPASS_PID(12),
    LTS_LOAD_FOR_DISPLAY(13),
    STS_LOAD_FOR_DISPLAY(14),
    GEOSPATIAL_LOAD_FOR_REGEOCODING(15),
    LISTING_EDITOR_LOAD_FOR_DISPLAY(16),
    ELS_LISTING_COMPARATOR(17),
    GEOSPATIAL_LOAD_FOR_QA_TEST(18),
    MESSIER_INTERNAL_MIGRATOR(19),
    LTS_LOAD_FOR_AI_VIDEO_CONTENT(20),
    MEDIA_LOAD_FOR_ID_MAPPING(21),
    SEARCH_LOAD_LISTING_FOR_FRONTEND(22),
    MLS_SYNDICATION_LOAD_FOR_SYNDICATE(23),
    STARGATE_LOAD_FOR_DEBUGGING(24),
    MESSIER_VALIDATION(25),
    CS_BULK_UPLOAD_LOAD_FOR_DEDUP(26),
    DATA_DOG_SYNTHETICS(27),
    MESSIER_TO_ELS_UNKNOWN_SOURCE(28),
    ;

    public companion object

    /**
     * Lookup enum instances by key. Enables lookup by value rather than enum name.
     */
    public object Lookup {
        /**
         * Built once from every entry when Lookup is first used; for example, byValue[3] gives
         * LTS_LOAD.
         */
        public val byValue: Map<kotlin.Int, ClientPurpose> = values().associateBy { it.`value` }

        public object Serializer : KSerializer<ClientPurpose?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            /**
             * An integer with no matching entry, such as 29, yields null rather than an exception,
             * and a NumberFormatException thrown while decoding also yields null.
             */
            override fun deserialize(decoder: Decoder): ClientPurpose? {
                val enumValue = try {
                    // Lookup by enum key
                    byValue[decoder.decodeInt()]
                } catch (ex: NumberFormatException) {
                    null
                }

                return enumValue
            }

            /**
             * Only a non-null entry produces output, namely its integer code; a null value makes
             * no encoder call.
             */
            private fun writeValue(encoder: Encoder, value: ClientPurpose?) {
                // Write the enum key
                if (value != null) {
                    encoder.encodeInt(value.`value`)
                }
            }

            override fun serialize(encoder: Encoder, value: ClientPurpose?) {
                writeValue(encoder, value)
            }
        }
    }
}
