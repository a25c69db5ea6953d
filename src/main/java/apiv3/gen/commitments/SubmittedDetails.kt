/*
 * Serializable model holding an optional client note and requested agent, both null by default.
 */
package apiv3.gen.commitments

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class SubmittedDetails : Model<SubmittedDetails>(serializer()), JavaIoSerializable {
	var clientNote: String? = null
	var requestedAgent: String? = null
}
