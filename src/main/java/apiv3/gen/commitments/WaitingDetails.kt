/*
 * Serializable model with one optional notes string, null by default.
 */
package apiv3.gen.commitments

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class WaitingDetails : Model<WaitingDetails>(serializer()), JavaIoSerializable {
	var notes: String? = null
}
