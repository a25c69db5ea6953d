/*
 * Serializable model carrying a start time as three optional text fields, each null until set or
 * decoded.
 */
package apiv3.gen.commitments

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class ReadableStartTime : Model<ReadableStartTime>(serializer()), JavaIoSerializable {
	var dateLong: String? = null
	var dateShort: String? = null
	var time: String? = null
}
