/*
 * Enumerates the sort fields a search can be ordered by, each paired with a fixed integer code
 * used on the wire. ValueLookup builds a code-to-constant map once, and its Serializer writes a
 * constant as that code and reads a code back through the map, so any code absent from the table
 * becomes null rather than an error.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/*************GENERATED CODE**********/
enum class SearchSortField(val code: Int)
{
    /**
     * Codes run 0 through 21 without gaps, and each must stay unique, because valueMap keys on the
     * code and a duplicate would leave only the last constant with that code reachable.
     */
    LAST_NAME(0),
    FIRST_NAME(1),
    LISTING_COUNT(2),
    COMPANY(3),
    DISPLAY_NAME(4),
    OFFICE_LOCATION(5),
    LISTING_ACTIVITY_COUNT(6),
    LISTING_ACTIVITY_TIMESTAMP(7),
    AGENT_FAVOURITED_COUNT(8),
    AGENT_SHARED_COUNT(9),
    AGENT_VIEWED_COUNT(10),
    ADDED_TO_COLLECTION_COUNT(11),
    AGENT_TOURED_COUNT(12),
    AGENT_OPEN_HOUSE_COUNT(13),
    SAVED_SEARCH_COUNT(14),
    CLIENT_FAVOURITED_COUNT(15),
    CLIENT_SHARED_COUNT(16),
    CLIENT_VIEWED_COUNT(17),
    CLIENT_TOURED_COUNT(18),
    TOTAL_ACTIVITY_COUNT(19),
    LAST_ACTIVITY_TIMESTAMP(20),
    ACTIVE_REPORTEE_COUNT(21),
    ;

   
    companion object { }

     object ValueLookup
        {
        val valueMap = values().associateBy(SearchSortField::code)

         // Encodes the enum as its integer code; unknown codes decode to null
         object Serializer : KSerializer<SearchSortField?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: SearchSortField?) {
                value?.let {
                    encoder.encodeInt(it.code)
                }
            }
        
            override fun deserialize(decoder: Decoder): SearchSortField? {
                try {
                    val input = decoder.decodeInt()
                    // A plain map lookup, so 7 yields LISTING_ACTIVITY_TIMESTAMP while 22 yields
                    // null.
                    return valueMap[input]
                } catch (e: java.lang.NumberFormatException) {
                    return null
                }
            }

        }
    }
    
}
