/*
 * Holds an id and a source, both nullable, and passes its generated serializer to the Model base.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CustomPdfSection(
    var id: String? = null,
    var source: String? = null
): Model<CustomPdfSection>(CustomPdfSection.serializer()), JavaIoSerializable {

}
