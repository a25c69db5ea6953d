/*
 * Carries an optional person id and MinimalPersonDetails; SerialName keeps the wire key personId
 * while the property is named personID.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealPermittedPerson(
    var personDetails: MinimalPersonDetails? = null,
    @SerialName("personId")
    var personID: String? = null
) : Model<DealPermittedPerson>(serializer()), JavaIoSerializable
