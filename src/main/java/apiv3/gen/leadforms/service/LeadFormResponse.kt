/*
 * Serializable model for the result of a lead form submission. It carries an id, a success flag, a
 * status and a list of FormErrorDetail entries, and every field starts null.
 */
package apiv3.gen.leadforms.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class LeadFormResponse : Model<LeadFormResponse>, JavaIoSerializable {
  public var errors: List<FormErrorDetail>? = null
  public var id: String? = null
  public var status: ResponseStatus? = null
  public var success: Boolean? = null

  public constructor() : super(serializer())

  public companion object
}
