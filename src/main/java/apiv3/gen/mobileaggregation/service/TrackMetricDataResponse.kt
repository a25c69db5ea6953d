/*
 * Response model holding just a nullable status, which stays null until assigned.
 */
package apiv3.gen.mobileaggregation.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TrackMetricDataResponse : Model<TrackMetricDataResponse>, JavaIoSerializable {

  var status: ResponseStatus? = null

  /**
   * Hands the plugin-generated serializer for this class to the Model superclass.
   */
  constructor() : super(serializer())
}
