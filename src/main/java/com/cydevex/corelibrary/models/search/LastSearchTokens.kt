/*
 * Holds a list of search tokens, empty by default, serializable through both kotlinx.serialization
 * and java.io.
 */
package com.cydevex.corelibrary.models.search

import apiv3.Model
import com.cydevex.corelibrary.models.SearchToken
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class LastSearchTokens(
    val searchTokens: ArrayList<SearchToken> = arrayListOf(),
) : Model<LastSearchTokens>(serializer()), JavaIoSerializable
