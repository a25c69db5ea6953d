/*
 * Holds a building's detailed information as a kotlinx-serializable class whose fields all start
 * as null, so any field missing from the input stays null. It hands its own generated serializer
 * to Model and also implements JavaIoSerializable.
 */
package apiv3.gen.buildingtranslation.processedbuilding

import apiv3.Model
import apiv3.gen.building.TaxAbatements
import apiv3.gen.buildingtranslation.buildingdetails.BuildingDetailsCategory
import apiv3.gen.buildingtranslation.buildingdetails.BuildingDetailsSection
import apiv3.gen.buildingtranslation.buildinginfoitem.BuildingInfoItem
import apiv3.gen.propertytype.PropertyType
import apiv3.gen.translationcommon.schoolinfo.SchoolInfo
import kotlinx.serialization.Serializable
import unnamed.AmenitiesSerializer
import utils.JavaIoSerializable

/**
 * This annotation generates the serializer() that the superclass constructor call receives.
 */
@Serializable
class BuildingDetailedInfo : Model<BuildingDetailedInfo>(serializer()), JavaIoSerializable {
    // Amenities use their own list serializer rather than the default list serializer
    @Serializable(with = AmenitiesSerializer::class)
    var amenities: List<String>? = null
    /**
     * Policies and overview each have both a category list and a separate section field; each
     * field is set on its own, so either one may be null.
     */
    var buildingDetailPolicies: List<BuildingDetailsCategory>? = null
    var buildingDetailPoliciesSection: BuildingDetailsSection? = null
    var buildingDetails: List<BuildingDetailsCategory>? = null
    var buildingFacts: List<BuildingInfoItem>? = null
    var buildingOverview: List<BuildingDetailsCategory>? = null
    var buildingOverviewSection: BuildingDetailsSection? = null
    var propertyType: PropertyType? = null
    var schools: List<SchoolInfo>? = null
    var taxAbatements: TaxAbatements? = null
    var website: String? = null
}
