/*
 * Holds a deal's metadata as a serializable model: creation and update times, creator, updater,
 * owner, permitted people, permitted actions, available features and access flags. Every property
 * is nullable and defaults to null, so a payload may carry any subset of them. The three ID
 * properties map to the keys createdById, teamId and updatedById, and the class hands its
 * generated serializer to Model.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.deals.constants.DealAvailableFeatures
import apiv3.gen.deals.constants.DealPermittedActions
import apiv3.gen.deals.dealsmodel.DealPermittedPerson
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealMetadata(
 var availableFeatures:List<DealAvailableFeatures?>? = null,

 var createdAt:Long? = null,

 var createdBy:Person? = null,

@SerialName(value = "createdById")
 var createdByID:String? = null,

 var defaultAccess:Boolean? = null,

 var glideEnabled:Boolean? = null,

 var implicitAccess:Boolean? = null,

 var owner:DealPermittedPerson? = null,

 var permittedActions:List<DealPermittedActions?>? = null,

 var permittedPeople:List<DealPermittedPerson>? = null,

@SerialName(value = "teamId")
 var teamID:String? = null,

 var updatedAt:Long? = null,

 var updatedBy:Person? = null,

@SerialName(value = "updatedById")
 var updatedByID:String? = null

) : Model<DealMetadata>(serializer()), JavaIoSerializable {
  companion object
}
