/*
 * Pairs an optional id with a photography manager Project, serialized through the generated
 * serializer handed to Model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.photographymanager.model.Project
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealPhotoIngestionProject(
    var id: String? = null,
    var project: Project? = null
) : Model<DealPhotoIngestionProject>(serializer()), JavaIoSerializable
