/*
 * Describes a school district as a serializable model that hands its generated serializer to
 * Model. Every property is nullable with a null default, so keys missing from the input leave the
 * field null. Properties whose Kotlin spelling differs from the wire key carry SerialName; for
 * example, geoID reads and writes "geoId".
 */
package apiv3.gen.schoolservice.schoolservice

import apiv3.Model
import apiv3.gen.common.utils.GeoBoundingBox
import apiv3.gen.common.utils.GeoLocation
import apiv3.gen.gisservice.gisservice.County
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SchoolDistrict : Model<SchoolDistrict>(serializer()), JavaIoSerializable {
  @SerialName("boundaryGeoJson")
  @JvmField var boundaryGeoJSON: String? = null
  @JvmField var boundingBox: GeoBoundingBox? = null
  @JvmField var counties: List<County>? = null
  @JvmField var districtLocation: GeoLocation? = null
  /**
   * Decoding and encoding this field go through DistrictMessage.CodeLookup.CodeSerializer, not the
   * default serializer for its type.
   */
  @Serializable(with = DistrictMessage.CodeLookup.CodeSerializer::class)
  @JvmField var districtMessage: DistrictMessage? = null
  @SerialName("geoId")
  @JvmField var geoID: Long? = null
  @SerialName("gisLocationId")
  @JvmField var gisLocationID: Long? = null
  @JvmField var gradesOffered: GradesOffered? = null
  @SerialName("greatSchoolsUrl")
  @JvmField var greatSchoolsURL: String? = null
  @JvmField var id: Long? = null
  @JvmField var inCoverage: Boolean? = null
  @JvmField var name: String? = null
  @SerialName("primaryCountyId")
  @JvmField var primaryCountyID: Long? = null
  @SerialName("seoId")
  @JvmField var seoID: String? = null
  @JvmField var shapeArea: Double? = null
  @SerialName("simplifiedShapeGeoJson")
  @JvmField var simplifiedShapeGeoJSON: String? = null
  @SerialName("universalId")
  @JvmField var universalID: String? = null
  @SerialName("websiteUrl")
  @JvmField var websiteURL: String? = null

  companion object
}
