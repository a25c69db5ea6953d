/*
 * Describes one social profile link with nullable fields, passing its generated serializer to
 * Model.
 */
package apiv3.gen.fullcontact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * JsonObj : SocialProfile_(3)
 */
@Serializable
class SocialProfile : Model<SocialProfile>(SocialProfile.serializer()), JavaIoSerializable {

  /**
   * Encoded as its integer code rather than the enum name.
   */
  var type: @Serializable(SocialProfileType.Lookup.CodeSerializer::class) SocialProfileType? = null
  var typeId: String? = null
  var typeName: String? = null
  var url: String? = null
}
