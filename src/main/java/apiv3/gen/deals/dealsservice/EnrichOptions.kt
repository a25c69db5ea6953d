/*
 * Defines the enrich options as constants, each tied to a fixed integer code, and a serializer
 * that writes and reads them as those codes rather than by name. Decoding goes through a
 * code-to-constant map built once from the constants, so lookups depend on every code being
 * unique.
 */
package apiv3.gen.deals.dealsservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * code is the value sent on the wire; renumbering a constant changes how stored or transmitted
 * values decode.
 */
enum class EnrichOptions(val code: Int) {
    RECENT_DEALS(0),
    STAGES_SEQUENCE(1),
    STAGES_HISTORY(2),
    TOOLS_AVAILABLE(3),
    COLLABORATORS(4),
    COLLECTIONS(5),
    LISTINGS(6),
    SAVED_SEARCHES(7),
    INSIGHTS(8),
    DOCUMENTS(9),
    COLLABORATORS_IDS_ONLY(10),
    COLLECTIONS_IDS_ONLY(11),
    DOCUMENTS_IDS_ONLY(12),
    LISTINGS_IDS_ONLY(13),
    SAVED_SEARCHES_IDS_ONLY(14),
    ACTIVITY_COUNTS(15),
    TOURSHEETS(16),
    TOURSHEETS_IDS_ONLY(17),
    DEAL_STATS(18),
    CONTACTS(19),
    CONTACTS_IDS_ONLY(20),
    COMPARATIVE_MARKET_ANALYSIS(21),
    COMPARATIVE_MARKET_ANALYSIS_IDS_ONLY(22),
    LISTING_FOLDERS(23),
    LISTING_FOLDERS_IDS_ONLY(24),
    TRANSACTION_PHASE_STATS(25),
    PERMITTED_PERSON_DETAILS(26),
    LISTING_FOLDERS_FULL_DETAILS(27),
    FILE_STORAGE_ID_ONLY(28),
    NEXT_DUE_TASKS(29),
    REFERRAL_AGENT(30),
    PHOTO_INGESTION_PROJECT(31),
    PHOTO_INGESTION_PROJECT_IDS_ONLY(32),
    ASSET_LIBRARY_COLLECTION(33),
    ASSET_LIBRARY_COLLECTION_IDS_ONLY(34),
    OWNER(35),
    AGENTS(36),
    WORK_ORDER_INSTANCE(37),
    WORK_ORDER_INSTANCE_IDS_ONLY(38),
    GLIDE_TX_IDS_ONLY(39),
    DELETE_LOCKED_DETAILS(40),
    WORK_ORDER_ACTIVE_DETAIL(41),
    ;

    companion object

    // Maps each option's wire code back to its constant.
    internal object Lookup {
        val byCode: Map<Int, EnrichOptions> = EnrichOptions.values().associateBy(EnrichOptions::code)

        object Serializer : KSerializer<EnrichOptions?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            // Reads an integer and looks it up, so an unknown code such as 42 yields null instead
            // of failing; a NumberFormatException while reading also yields null, while other
            // exceptions propagate.
            override fun deserialize(decoder: Decoder): EnrichOptions? = try {
                val l = decoder.decodeInt()
                Lookup.byCode[l]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: EnrichOptions?) {
                // A null value writes nothing; otherwise the constant's code is written, e.g.
                // DOCUMENTS becomes 9.
                value?.also { encoder.encodeInt(value.code) }
            }
        }
    }
}
