package com.cydevex.compass.viewmodels.listings

import apiv3.ClientResponse
import apiv3.gen.schoolservice.schoolservice.GetSchoolByGISLocationIdResponse

import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel


/**
 * The isDistrict flag from the caller arrives as isSchoolSearch, and true adds a district marker.
 * total is the last index.
 */
internal class SearchViewModelFetchSchoolOrSchoolDistrictPins(val pair: Pair<Long, Boolean>, val isSchoolSearch: Boolean, val index: Int, val total: Int, val isFinal: Boolean, val model: SearchViewModel) : Function1<ClientResponse<GetSchoolByGISLocationIdResponse>, Unit>
{
    override fun invoke(it: ClientResponse<GetSchoolByGISLocationIdResponse>)
    {
        if (it.source != ClientResponse.Source.NETWORK) return
        // Only the last district pin can be selected, e.g. index 2 of three pins, and only when
        // isFinal is set.
        val x = if (isSchoolSearch) MapMarkerViewModel.fromSchoolDistrict(it.result, true, index == total && isFinal)
            else MapMarkerViewModel.fromSchoolInfo(it.result)
        x?.let {
            if (isSchoolSearch)
            {
                model.query.addSchoolDistrictMarker(pair.first, it)
            }
            else
            {
                model.query.addSchoolMarker(pair.first, it)
            }
        }
    }
}
