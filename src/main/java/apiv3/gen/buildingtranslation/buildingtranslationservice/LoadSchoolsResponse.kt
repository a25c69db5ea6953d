package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.translationcommon.schoolinfo.SchoolInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Load the buildings school details response
 */
@Serializable class LoadSchoolsResponse(
    /** Schools of the building */
    var schools: List<SchoolInfo>? = null,
    var status: ResponseStatus? = null
) : Model<LoadSchoolsResponse>(serializer()), JavaIoSerializable
