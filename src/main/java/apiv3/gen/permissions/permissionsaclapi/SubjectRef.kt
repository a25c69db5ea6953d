/*
 * Names a subject by id and type, each nullable; the type goes through SubjectTypeSerializer, so
 * it is written as its integer code.
 */
package apiv3.gen.permissions.permissionsaclapi

import apiv3.Model

import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

import utils.JavaIoSerializable

@Serializable
data class SubjectRef
(
		var subjectId: String? = null,
	@Serializable(with = SubjectType.SubjectTypeLookup.SubjectTypeSerializer::class)	var subjectType: SubjectType? = null,

) : Model<SubjectRef>(serializer<SubjectRef>()), JavaIoSerializable{
}
