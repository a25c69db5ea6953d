/*
 * A response holding a string-to-integer map of hashed experiments and a ResponseStatus.
 */
package apiv3.gen.experiments.experiments.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields are nullable and default to null, so either may be missing when the response is
 * built or decoded.
 */
@Serializable
public class GetActiveExperimentsHashedDictResponse(
    public var hashedExperiments: Map<String, Int>? = null,
    public var status: ResponseStatus? = null,
) : Model<GetActiveExperimentsHashedDictResponse>(serializer()), JavaIoSerializable {
    public companion object
}
