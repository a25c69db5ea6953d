/*
 * Pairs owner records with a free-form string-to-string field map in one serializable model.
 */
package apiv3.gen.listing

import apiv3.Model
import apiv3.gen.listing.listingpublicrecords.PropertyOwners
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both properties are nullable and stay null when absent from the input.
 */
@Serializable
class PropertyAssessorDetails(
    var propertyOwners : PropertyOwners? = null,
    var ucAssessorFields : Map<String, String>? = null,
) : Model<PropertyAssessorDetails>(PropertyAssessorDetails.serializer()), JavaIoSerializable {

}
