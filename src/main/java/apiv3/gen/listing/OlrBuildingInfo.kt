/*
 * Holds a listing's building details as mutable nullable fields, mostly strings, that all start as
 * null. The plugin-generated kotlinx serializer is handed to the Model base class, and the class
 * is also marked JavaIoSerializable.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property has a default of null, so kotlinx decoding treats each key as optional and a
 * payload missing any of them still decodes.
 */
@Serializable
class OlrBuildingInfo() : Model<OlrBuildingInfo>(OlrBuildingInfo.serializer()), JavaIoSerializable {
	
	var access: String? = null
	var alternateAddress: String? = null
	var amenities: List<String>? = null
	var applicationFeePolicy: String? = null
	var blockAndLotInfo: String? = null
	var buildingAge: String? = null
	var buildingDetails: String? = null
	var buildingDeveloper: String? = null
	var buildingOwner: String? = null
	var buildingOwnership: String? = null
	var buildingPolicy: String? = null
	var buildingSize: String? = null
	var buildingStyle: String? = null
	var buildingType: String? = null
	var communityDetails: String? = null
	var concession: String? = null
	var crossStreets: String? = null
	var financingAllowed: String? = null
	var includedUtilities: String? = null
	var neighborhood: String? = null
	var petPolicy: String? = null
	var rentalPolicy: String? = null
	var salesPolicy: String? = null
	var serviceLevel: String? = null
	var subletPolicy: String? = null
	var taxDeductibility: String? = null
	var unparsed:Map<String, String>? = null

	/**
	 * The serialization plugin adds serializer() to this companion, which the superclass call
	 * above uses.
	 */
	companion object {
	}
	
}
