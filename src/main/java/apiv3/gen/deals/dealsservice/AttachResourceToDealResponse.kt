/*
 * Holds the reply to an attach-resource call: the auto-attach action taken, the deal's ID and
 * name, and a response status, with dealID named dealId when serialized.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.deals.constants.AutoAttachAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class AttachResourceToDealResponse(
  public var attachAction: AutoAttachAction? = null,
  @SerialName("dealId")
  public var dealID: String? = null,
  public var dealName: String? = null,
  public var status: ResponseStatus? = null
) : Model<AttachResourceToDealResponse>(serializer()), JavaIoSerializable
