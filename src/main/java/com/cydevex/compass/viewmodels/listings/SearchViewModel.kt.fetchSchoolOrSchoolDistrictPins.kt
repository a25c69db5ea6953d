package com.cydevex.compass.viewmodels.listings

import apiv3.ClientResponse
import apiv3.gen.schoolservice.schoolservice.GetSchoolByGISLocationIdResponse

import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel


/**
 * isDistrict true adds a district marker.
 * lastIndex is the index of the last pin.
 */
internal class SearchViewModelFetchSchoolOrSchoolDistrictPins(val pin: Pair<Long, Boolean>, val isDistrict: Boolean, val index: Int, val lastIndex: Int, val selectLast: Boolean, val model: SearchViewModel) : Function1<ClientResponse<GetSchoolByGISLocationIdResponse>, Unit>
{
    override fun invoke(it: ClientResponse<GetSchoolByGISLocationIdResponse>)
    {
        if (it.source != ClientResponse.Source.NETWORK) return
        // Only the last district pin can be selected, e.g. index 2 of three pins, and only when
        // selectLast is set.
        val marker = if (isDistrict) MapMarkerViewModel.fromSchoolDistrict(it.result, true, index == lastIndex && selectLast)
            else MapMarkerViewModel.fromSchoolInfo(it.result)
        marker?.let {
            if (isDistrict)
            {
                model.query.addSchoolDistrictMarker(pin.first, it)
            }
            else
            {
                model.query.addSchoolMarker(pin.first, it)
            }
        }
    }
}
