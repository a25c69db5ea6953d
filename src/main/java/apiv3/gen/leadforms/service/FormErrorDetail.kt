/*
 * Serializable model for one form error: a nullable field name and message, both null until
 * decoding or code sets them.
 */
package apiv3.gen.leadforms.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class FormErrorDetail : Model<FormErrorDetail>, JavaIoSerializable {
  public var fieldName: String? = null
  public var message: String? = null

  public constructor() : super(serializer())

  public companion object
}
