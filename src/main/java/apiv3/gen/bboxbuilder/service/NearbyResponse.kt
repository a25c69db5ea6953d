/*
 * Pairs a geographic bounding box with a response status; both start null until they are assigned
 * or decoded.
 */
package apiv3.gen.bboxbuilder.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.common.utils.GeoBoundingBox
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NearbyResponse: Model<NearbyResponse>(serializer()), JavaIoSerializable {

  var boundingBox: GeoBoundingBox? = null

  var status: ResponseStatus? = null

  companion object
}
