/*
 * A serializable school district model with three optional string fields, each null until set,
 * which passes its generated serializer to Model.
 */
package apiv3.gen.school

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
public class SchoolDistrict : Model<SchoolDistrict>(Companion.serializer()), JavaIoSerializable {
    public var leaId: String? = null

    public var name: String? = null

    public var universalDistrictId: String? = null

    public companion object
}
