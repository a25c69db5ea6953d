/*
 * Holds one search-suggestion reply as a mutable record: suggestion string lists (most paired with
 * a matching EntityInfo or Entity detail list), filter maps keyed by string, a classification
 * result with predictions, and status, success and timing fields. The class is marked for
 * kotlinx.serialization and passes its generated serializer to the Model base, so encoding and
 * decoding go through that serializer. It also implements JavaIoSerializable.
 */
package apiv3.gen.searchsuggest.api

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.profile.ttypes.Entity
import apiv3.gen.qicclient.qicservice.ClassificationResponse
import apiv3.gen.qicclient.qicservice.Prediction
import apiv3.gen.searchuibuilder.searchuibuilder.SearchSuggestFilterValue

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so a decoded payload that lacks a key leaves
 * that property null instead of failing. Callers must null-check each field, and an empty list
 * means something different from an absent one. Because this is a data class, equals, hashCode and
 * copy cover all these properties, and each one stays freely reassignable after decoding.
 */
@Serializable
data class SearchSuggestResponse (
    var addresses: List<String>? = null,
    var addressesInfo: List<EntityInfo>? = null,
    var agents: List<String>? = null,
    var agentsInfo: List<Entity>? = null,
    var amenities: List<String>? = null,
    var buildingAddresses: List<String>? = null,
    var buildingNames: List<String>? = null,
    var buildingNamesInfo: List<EntityInfo>? = null,
    var buildingsInfo: List<EntityInfo>? = null,
    var checkboxFilters: Map<String, SearchSuggestFilterValue>? = null,
    var cities: List<String>? = null,
    var citiesInfo: List<EntityInfo>? = null,
    var classification: ClassificationResponse? = null,
    var dynamicCities: List<String>? = null,
    var dynamicCitiesInfo: List<EntityInfo>? = null,
    var dynamicNeighborhoods: List<String>? = null,
    var dynamicNeighborhoodsInfo: List<EntityInfo>? = null,
    var managementCompanies: List<String>? = null,
    var managementCompaniesInfo: List<EntityInfo>? = null,
    var mrisIds: List<String>? = null,
    var mrisInfo: List<EntityInfo>? = null,
    var multiSelectFilters: Map<String, SearchSuggestFilterValue>? = null,
    var neighborhoods: List<String>? = null,
    var neighborhoodsInfo: List<EntityInfo>? = null,
    var newBuildingNames: List<String>? = null,
    var newBuildingNamesInfo: List<EntityInfo>? = null,
    var newBuildings: List<String>? = null,
    var newBuildingsInfo: List<EntityInfo>? = null,
    var predictions: List<Prediction>? = null,
    var principalAgents: List<String>? = null,
    var principalAgentsInfo: List<Entity>? = null,
    var schoolDistricts: List<String>? = null,
    var schoolDistrictsInfo: List<EntityInfo>? = null,
    var schoolNames: List<String>? = null,
    var schoolNamesInfo: List<EntityInfo>? = null,
    var staff: List<String>? = null,
    var staffInfo: List<Entity>? = null,
    var staticZipCodes: List<String>? = null,
    var staticZipCodesInfo: List<EntityInfo>? = null,
    var status: ResponseStatus? = null,
    var streets: List<String>? = null,
    var streetsInfo: List<EntityInfo>? = null,
    var success: Boolean? = null,
    var timeMillis: Long? = null,
    var zipCodes: List<String>? = null,
    var zipCodesInfo: List<EntityInfo>? = null,
     ): Model<SearchSuggestResponse>(SearchSuggestResponse.serializer()), JavaIoSerializable {
}
