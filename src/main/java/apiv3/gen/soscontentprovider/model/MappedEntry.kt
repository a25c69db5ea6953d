package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * A class for mapped entries
 * @param categoryHierarchy List with the display names of the entry\u0027s category hierarchy
 * @param entryId ID of the entry
 * @param entryName The name of the entry
 * @param entryType Type of the entry the category pair is mapped to
 * @param sectionHierarchy List of Category Pairs, basically the mapped section hierarchy
 *
 */
@Serializable
class MappedEntry (

    /* List with the display names of the entry\u0027s category hierarchy */
    var categoryHierarchy: kotlin.collections.List<kotlin.String>? = null,

    /* ID of the entry */
    var entryId: kotlin.String? = null,

    /* The name of the entry */
    var entryName: kotlin.String? = null,

    /* Type of the entry the category pair is mapped to */
    var entryType: EntryType? = null,

    /* List of Category Pairs, basically the mapped section hierarchy */
    var sectionHierarchy: kotlin.collections.List<CategoryPair>? = null
    ) : Model<MappedEntry>(serializer()), JavaIoSerializable {
    /**
     * The plugin-generated serializer() here also encodes the EntryType and CategoryPair fields,
     * so both types must be serializable for this class to compile. Every field defaults to null,
     * so keys missing from the input decode as null.
     */
    companion object {
    }

}
