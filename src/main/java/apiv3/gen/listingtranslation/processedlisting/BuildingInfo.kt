/*
 * Carries a building's descriptive data (text fields, counts, links and a key-value detail list)
 * as a model that passes its own generated serializer to Model and also implements
 * JavaIoSerializable.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.common.utils.StringKeyValuePair
import apiv3.gen.listing.BuildingAgreementType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable with a null default, so any subset may be supplied, and since each is
 * a var it can be changed after construction.
 */
@Serializable
class BuildingInfo(
    var architect: String? = null,
    var buildingAddress: String? = null,
    var buildingAgreementType: BuildingAgreementType? = null,
    var buildingDescription: String? = null,
    var buildingFloors: Int? = null,
    var buildingIdSHA: String? = null,

    var buildingKeyDetails: List<StringKeyValuePair>? = null,

    var buildingName: String? = null,
    var buildingUnits: Int? = null,
    var buildingWebsite: String? = null,
    var buildingYearOpened: Int? = null,
    var developer: String? = null,

    var id: String? = null,

    var pageLink: String? = null,

    ) : Model<BuildingInfo>(BuildingInfo.serializer()),
    JavaIoSerializable
