/*
 * Holds one building record as a mutable serializable model, with every property nullable and
 * starting as null, so an instance can start empty and be filled one field at a time or decoded
 * from input that omits any field.
 */
package apiv3.gen.buildingtranslation.processedbuilding

import apiv3.Model
import apiv3.gen.building.NewDevelopment
import apiv3.gen.buildingtranslation.buildingsummarybox.SummaryBox
import apiv3.gen.buildingtranslation.buildingtooltips.Tooltips
import apiv3.gen.translationcommon.media.Media

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * The plugin-generated serializer for this class is passed to the Model base, and the class also
 * implements JavaIoSerializable.
 */
@Serializable
class ProcessedBuilding : Model<ProcessedBuilding>(serializer()),
    JavaIoSerializable {
    var buildingContacts: BuildingContacts? = null
    var buildingIdSHA: String? = null
    var buildingMedia: List<Media>? = null
    var description: String? = null
    var detailedInfo: BuildingDetailedInfo? = null
    var developmentInfo: DevelopmentInfo? = null
    var externalLink: String? = null
    var id: String? = null
    /**
     * A nullable Boolean has three states, so null means the flag was never set, which is distinct
     * from false.
     */
    var isBuildingSaved: Boolean? = null
    var isNewDevelopment: Boolean? = null
    var lastDetailPolicyUpdatedAt: Long? = null
    var lastUpdatedAt: Long? = null
    var linkSlug: String? = null
    var location: BuildingLocation? = null
    var newDevelopment: NewDevelopment? = null
    var pageLink: String? = null
    var physicalAttributes: PhysicalAttributes? = null
    var savedBuildingId: String? = null
    var summaryBox: SummaryBox? = null
    var tooltips: Tooltips? = null
    var visualAssets: List<Media>? = null
}
