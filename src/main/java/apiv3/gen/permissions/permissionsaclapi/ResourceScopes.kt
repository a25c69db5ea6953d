/*
 * Carries an optional team id as a serializable model, with the id null when absent.
 */
package apiv3.gen.permissions.permissionsaclapi

import apiv3.Model

import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

import utils.JavaIoSerializable

@Serializable
data class ResourceScopes
(
		var teamId: String? = null,

) : Model<ResourceScopes>(serializer<ResourceScopes>()), JavaIoSerializable{
}
