/*
 * Holds an assessor evaluation of a property as a serializable Model using its generated
 * serializer; each field is nullable and defaults to null.
 */
package apiv3.gen.listingtranslation.processedlistingassessordata

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@Suppress("unused")
class PropertyEvaluation : Model<PropertyEvaluation>(PropertyEvaluation.serializer()),
    JavaIoSerializable {
    companion object

    @Serializable
    var additionsValue: Int? = null

    @Serializable
    var dateUpdated: Long? = null

    @Serializable
    var landValue: Int? = null

    /**
     * Kept as a String, unlike the Int fields landValue and additionsValue.
     */
    @Serializable
    var previousValue: String? = null

    @Serializable
    var title: String? = null

    @Serializable
    var year: String? = null
}
