/*
 * Holds metadata for a record, such as owner, collaborators, state, millisecond timestamps, PDF
 * file and publishing progress; every field is optional and defaults to null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class Metadata(
  @SerialName("canvasId")
  var canvasID: String? =  null,
  var cmaState: CmaState? =  null,
  var collaboratorIds: Set<String>? =  null,
  var collateralUUID: String? =  null,
  var createdTimeMs: Long? =  null,
  @SerialName("dealId")
  var dealID: String? =  null,
  var lastUpdateTimeMs: Long? =  null,
  @SerialName("ownerId")
  var ownerID: String? =  null,
  var pdfFile: AttachedFile? =  null,
  var publishTimeMs: Long? =  null,
  var publishingProgress: Double? =  null,
  @SerialName("s3Url")
  var s3URL: String? =  null,
  var title: String? =  null,
  var ttl: Long? =  null,
  var versions: Set<String>? =  null,
) : Model<Metadata>(serializer()), JavaIoSerializable
