/*
 * Request carrying a point and three boolean flags; all are private and start null.
 */
package apiv3.gen.parcel.service

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class PointParcelIntersectsRequest() : Model<PointParcelIntersectsRequest>(serializer()), JavaIoSerializable {
    private var cacheNotFound: Boolean? = null
    private var includeAllParcels: Boolean? = null
    private var point: GeoLocation? = null
    private var useCacheOnly: Boolean? = null

    /**
     * Only public member that changes state; passing null clears the point.
     */
    fun setPoint(point: GeoLocation?) {
        this.point = point
    }
}
