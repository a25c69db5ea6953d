/*
 * Holds one nullable flag per privilege kind; each defaults to null, so an unset flag stays
 * distinct from false. The class passes its own generated serializer to Model.
 */
package apiv3.gen.permissions.permissionsaclapi

import apiv3.Model

import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

import utils.JavaIoSerializable

@Serializable
data class Privileges
(
		var creator: Boolean? = null,
		var deleter: Boolean? = null,
		var notPrivileged: Boolean? = null,
		var owner: Boolean? = null,
		var reader: Boolean? = null,
		var sharer: Boolean? = null,
		var updater: Boolean? = null,

) : Model<Privileges>(serializer<Privileges>()), JavaIoSerializable{
}
