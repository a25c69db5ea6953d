package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.climaterisk.service.ClimateRisk
import apiv3.gen.gisservice.gisservice.LocationEntity
import apiv3.gen.gisservice.gisservice.SchoolDistrict
import apiv3.gen.transit.transit.TransitPoint
import apiv3.gen.transportation.service.TransitStation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so kotlinx.serialization decodes a payload
 * missing any key, leaving that property null. geoID is read and written under the JSON key
 * "geoId", so renaming the property leaves the wire name unchanged. The class hands its own
 * generated serializer() to Model and also implements JavaIoSerializable.
 */
@Serializable
class Location(
  //  Address fields
  //  "prettyAddress":        A single string of the entire pretty-formatted address
  //  "streetNumber":         The street number string, e.g. "100-A" or "42"
  //  "preDirection":         The direction that precedes the street, e.g. "E" or "NorthEast"
  //  "street":               The actual street name, e.g. "Main St" or ""
  //  "postDirection":        The direction that comes after the street, e.g. "SW" or ""
  //  "unitType":             The type of unit as a string, e.g. "apt", "#", "aptBldg", ""
  //  "unitNumber":           The actual unit number, e.g. "5", "303", ""
  //  "zipCode":              The 5 or 9 digit zip as a string (no city!), e.g. "94401" or "94401-5555"
  //  "neighborhood":         The Neighborhood
  //  "city":                 A properly capitalized city, e.g. "San Mateo"
  //  "state":                Two letter state code, e.g. "CA", "NY", "LA"
  //  "floor" : ""
  //
  var agentAddress: String? = null,

  var aliasAddresses: List<String>? = null,

  var city: String? = null,

  var climateRisk: ClimateRisk? = null,

  var countyFipsCode: String? = null,

  var floor: String? = null,

  @SerialName("geoId")
  var geoID: String? = null,

  var latitude: Double? = null,

  var latitudeFallBack: Double? = null,

  var locationEntities: List<LocationEntity>? = null,

  var longitude: Double? = null,

  var longitudeFallBack: Double? = null,

  var mlsNeighborhoods: List<String>? = null,

  var neighborhood: String? = null,

  var postDirection: String? = null,

  var preDirection: String? = null,

  var prettyAddress: String? = null,

  var schoolDistricts: List<SchoolDistrict>? = null,

  var state: String? = null,

  var street: String? = null,

  var streetNumber: String? = null,

  var streetType: String? = null,

  var subNeighborhoods: List<String>? = null,

  var timezone: String? = null,

  var transit: List<TransitPoint>? = null,

  var transitStations: List<TransitStation>? = null,

  var unitNumber: String? = null,

  var unitType: String? = null,

  /** Whether latitude and longitude are used for geolocation */
  var useLatLngForGeolocation: Boolean? = null,

  var zipCode: String? = null
) :
  Model<Location>(serializer()),
  JavaIoSerializable {
  /**
   * The serialization plugin puts the generated serializer() called in the supertype list on this
   * companion, and declaring it lets extensions target Location.Companion.
   */
  companion object
}
