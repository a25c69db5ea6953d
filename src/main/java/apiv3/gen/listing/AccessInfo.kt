/*
 * Serializable model pairing an optional access type with free-text notes.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class AccessInfo : Model<AccessInfo>, JavaIoSerializable {
  /**
   * This field uses AccessType's custom serializer, so it is written as an integer code rather
   * than the enum name.
   */
  @Serializable(with = AccessType.ValueLookup.Serializer::class)
  public var accessType: AccessType? = null
  public var notes: String? = null

  public constructor() : super(serializer())

  public companion object
}
