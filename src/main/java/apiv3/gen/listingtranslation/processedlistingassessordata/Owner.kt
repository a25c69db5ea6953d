/*
 * Holds an owner's names, title and type, and every field is nullable and defaults to null.
 */
package apiv3.gen.listingtranslation.processedlistingassessordata

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The class passes its own generated serializer to the Model base.
 */
@Serializable
class Owner(
  var firstName: String? = null,
  var lastName: String? = null,
  var title: String? = null,
  var type: OwnerType? = null
) : Model<Owner>(Owner.serializer()), JavaIoSerializable
