/*
 * Carries the single nullable GIS location id for a school lookup request, which defaults to null
 * when it is missing from the input.
 */
package apiv3.gen.schoolservice.schoolservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetSchoolByGISLocationIdRequest (
    var gisLocationId: Long? = null
) : Model<GetSchoolByGISLocationIdRequest>(GetSchoolByGISLocationIdRequest.serializer()), JavaIoSerializable {

    companion object { }
}
