/*
 * Carries the result of a lookup by GIS location id, namely a school, its info entity and a
 * response status, each nullable and defaulting to null.
 */
package apiv3.gen.schoolservice.schoolservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetSchoolByGISLocationIdResponse (
    var school: School? = null,
    var schoolInfoEntity: SchoolInfoEntity? = null,
    var status: ResponseStatus? = null
) : Model<GetSchoolByGISLocationIdResponse>(GetSchoolByGISLocationIdResponse.serializer()), JavaIoSerializable {

    companion object { }
}
