/*
 * A nullable record for creation, update and deletion, each given as a Long, a Person object and a
 * separate id string; the generated serializer goes to the Model base.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Metadata(
	var createdAt: Long? = null,
	var createdBy: Person? = null,
	var createdById: String? = null,
	var deletedAt: Long? = null,
	var deletedBy: Person? = null,
	var deletedById: String? = null,
	var updatedAt: Long? = null,
	var updatedBy: Person? = null,
	var updatedById: String? = null
): Model<Metadata>(serializer()), JavaIoSerializable
