package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields are optional and stay null when absent from the payload.
 */
@Serializable
class CmaClient(
    /**
     *  Id of the contact.
     **/
    public var contactId: String? = null,
    /**
     *  Display name for this client
     **/
    public var displayName: String? = null
) : Model<CmaClient>(CmaClient.serializer()), JavaIoSerializable {}
