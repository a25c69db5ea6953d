/*
 * Serializable model of a section's display settings: a string-keyed map of
 * ComparablePropertyEdits, names of side-by-side listing attributes to hide, and an agent-notes
 * flag. Each field defaults to null when absent.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ComparablePropertiesSection(

    @SerialName(value = "comparablePropertyEdits")
    var comparablePropertyEdits: kotlin.collections.Map<String, ComparablePropertyEdits>? = null,

    @SerialName(value = "hiddenSideBySideListingAttributes")
    var hiddenSideBySideListingAttributes: kotlin.collections.List<kotlin.String>? = null,

    @SerialName(value = "hideAgentNotes")
    var hideAgentNotes: kotlin.Boolean? = null

) : Model<ComparablePropertiesSection>(serializer()), JavaIoSerializable
