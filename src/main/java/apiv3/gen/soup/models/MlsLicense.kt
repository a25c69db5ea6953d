package apiv3.gen.soup.models

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * MLS license of an agent
 */
@Serializable
class MlsLicense(
    /** dataset id */
    var dataset : String? = null,
    /** mls agent id */
    var mlsAgentId : String? = null,
    /** mls short name */
    var mlsShortName : String? = null,
    /** RESO id of the member */
    var resoId : String? = null
) : Model<MlsLicense>(MlsLicense.serializer()), JavaIoSerializable
