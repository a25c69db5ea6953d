/*
 * Holds one optional SyndicationInfo per named syndication target, with every field defaulting to
 * null, and passes its generated serializer to Model.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SyndicationInfos(
  var broker: SyndicationInfo? = null,
  var nakedapts: SyndicationInfo? = null,
  var nytimes: SyndicationInfo? = null,
  var olr: SyndicationInfo? = null,
  var renthop: SyndicationInfo? = null,
  var streeteasy: SyndicationInfo? = null,
  var trulia: SyndicationInfo? = null) : Model<SyndicationInfos>(Companion.serializer()), JavaIoSerializable {
  
  /**
   * The empty companion is the receiver for the generated serializer() that the constructor hands
   * to Model.
   */
  companion object
}
