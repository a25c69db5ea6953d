/*
 * Wraps a nullable list of search tokens and passes its generated serializer to Model.
 */
package com.cydevex.corelibrary.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class RecentSearches(
    val recents: List<SearchToken>?
) : Model<RecentSearches>(serializer()), JavaIoSerializable {
    companion object
}
