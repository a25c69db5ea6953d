package apiv3.gen.soup.models

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * The office where the agent is active
 */
@Serializable
class Office(
    /** The city of the office address. */
    var city : String? = null,
    /** The office id. */
    var id : String? = null,
    /** The name of the office. */
    var name : String? = null,
    /** The state of the office address. */
    var state : String? = null,
    /** The street of the office address. */
    var street : String? = null,
    /** The zipcode of the office address. */
    var zipcode : String? = null
) : Model<apiv3.gen.soup.models.Office>(Office.serializer()), JavaIoSerializable
