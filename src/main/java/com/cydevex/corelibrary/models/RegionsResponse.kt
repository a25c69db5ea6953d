package com.cydevex.corelibrary.models

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The regions the backend answered with; every field defaults to null.
 */
@Serializable
class RegionsResponse(
    var regions: List<Region>? = null,
    var status: ResponseStatus? = null
) : Model<RegionsResponse>(RegionsResponse.serializer()), JavaIoSerializable
