/*
 * Holds one property's address as a mutable data record: the raw and parsed street parts, city,
 * county and zip details, neighborhoods, coordinates with fallback values, geocoding results, and
 * property identifiers. Every field is nullable and defaults to null, so an instance can be built
 * empty and filled in piece by piece, and decoding tolerates missing keys. The class hands its
 * plugin-generated serializer to the Model base class and also implements JavaIoSerializable.
 */
package apiv3.gen.listing.address

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PropertyAddress(
    var address : String?                                  = null,
    var addressCorrected : Boolean?                        = null,
    var addressPurposelyOverwritten : Boolean?             = null,
    var addressUsedToGeocode : String?                     = null,
    var addressUsedToGeocodeFallback : String?             = null,
    var advertisedNeighborhood : String?                   = null,
    var alternativeCityNames : List<String>?               = null,
    var borough : String?                                  = null,
    var bypassAddressParsing : Boolean?                    = null,
    var city : String?                                     = null,
    @SerialName("compassPropertyId")
    var propertyID : Long?                                 = null,
    var county : String?                                   = null,
    var countyFipsCode : String?                           = null,
    @SerialName("geoId")
    var geoID : String?                                    = null,
    var geocodingFallBackLevel : GeocodingFallBackLevel?   = null,
    var geolocationResult : GeolocationResult?             = null,
    var geomObjInfo : GeomObjInfo?                         = null,
    var googleGeocodingLocationType : String?              = null,
    var googleGeocodingResult : GoogleGeocodingResult?     = null,
    @SerialName("historicalCompassPropertyIdSet")
    var historicalPropertyIDSet : Set<Long>?               = null,
    var latLongIsOverridden : Boolean?                     = null,
    var latitude : Double?                                 = null,
    var latitudeFallBack : Double?                         = null,
    var longitude : Double?                                = null,
    var longitudeFallBack : Double?                        = null,
    var neighborhoodIsOverridden : Boolean?                = null,
    var neighborhoods : List<String>?                      = null,
    var postDirection : String?                            = null,
    var preDirection : String?                             = null,
    var rawAddress : String?                               = null,
    var state : String?                                    = null,
    var street : String?                                   = null,
    var streetNumber : String?                             = null,
    var streetType : String?                               = null,
    var trustInputAddress : Boolean?                       = null,
    var trustInputAddressForGoogleGeocoding : Boolean?     = null,
    var unitLine : String?                                 = null,
    var unitNumber : String?                               = null,
    var unitType : String?                                 = null,
    var zipCode : String?                                  = null,
    var zipCodeTieBreakResult : ZipCodePBTieBreakResult?   = null,
    var zipcodeTieBreakApplied : Boolean?                  = null,
) : Model<PropertyAddress>(PropertyAddress.serializer()), JavaIoSerializable {
  // The serialization plugin places the generated serializer() on this companion, which the
  // supertype call above uses. The empty body also gives a receiver for extension functions on
  // PropertyAddress.Companion.
  companion object
}
