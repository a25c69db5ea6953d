/*
 * Serializable model that holds one date as an optional string value.
 */
package apiv3.gen.bi.dashboard.data.values

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class Date : Model<Date>(serializer()), JavaIoSerializable {
    var value: String? = null
}
