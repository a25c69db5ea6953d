package com.cydevex.corelibrary.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Asks for the regions the app serves. With ids, only those regions; null asks for all.
 */
@Serializable
class RegionsRequest(
    var regionIds: List<String>? = null
) : Model<RegionsRequest>(RegionsRequest.serializer()), JavaIoSerializable
