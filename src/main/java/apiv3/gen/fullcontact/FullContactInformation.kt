/*
 * Holds optional contact details, each nullable and null until set, passing its generated
 * serializer to Model.
 */
package apiv3.gen.fullcontact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * JsonObj :
 * Full Contact details
 */
@Serializable
class FullContactInformation : Model<FullContactInformation>(FullContactInformation.serializer()), JavaIoSerializable {

  var employer: String? = null
  var jobTitle: String? = null
  var location: String? = null
  var name: String? = null
  var photo: String? = null
  /**
   * Each entry is decoded through SocialProfile's own serializer.
   */
  var socialProfiles: List<SocialProfile>? = null
}
