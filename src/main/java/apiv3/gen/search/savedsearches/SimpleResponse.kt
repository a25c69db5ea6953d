/*
 * Carries only a response status and an optional error message, with no other payload.
 */
package apiv3.gen.search.savedsearches

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, so either may be absent when decoding.
 */
@Serializable
public class SimpleResponse(
  public var error: String? = null,
  public var status: ResponseStatus? = null,

) : Model<SimpleResponse>(serializer()), JavaIoSerializable
