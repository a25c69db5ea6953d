/*
 * Holds the response paired with the query model in the same kotlinx-serializable form, with all
 * three fields defaulting to null.
 */
package apiv3.gen.permissions.aggregatorapi

import apiv3.Model
import apiv3.gen.common.application.EnrichError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ResultsForPersonsPermissionsForResources : Model<ResultsForPersonsPermissionsForResources>(serializer()), JavaIoSerializable {
    public var aggregatedData: AggregatedData? = null

    public var enrichErrors: List<EnrichError>? = null

    /**
     * The JSON key uses "Id", and each value is a Set, so duplicate ids collapse on decode.
     */
    @SerialName("resourceIdToPersonIds")
    public var resourceIDToPersonIds: Map<String, Set<String>>? = null

    public companion object
}
