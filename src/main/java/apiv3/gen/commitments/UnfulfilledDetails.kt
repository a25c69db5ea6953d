/*
 * Serializable model with optional notes, a showable flag, reason details and a reason enum, all
 * null by default.
 */
package apiv3.gen.commitments

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class UnfulfilledDetails : Model<UnfulfilledDetails>(serializer()), JavaIoSerializable {
	var noteShowable: Boolean? = null
	var notes: String? = null

	/**
	 * The reason is written and read as its integer code.
	 */
	@Serializable(with = UnfulfilledReason.ValueLookup.Serializer::class)
	var reason: UnfulfilledReason? = null
	var reasonDetails: String? = null
}
