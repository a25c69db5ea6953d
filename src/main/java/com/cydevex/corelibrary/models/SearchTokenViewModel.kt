/*
 * Pairs a SearchToken with display text, flags and an optional geography string, serialized under
 * the key names in the companion object. Every field but searchToken has a default, so callers and
 * decoded input can leave them out. Only regionTooFar and suggestionSource are var and can change
 * after construction, and queryType reads through to the wrapped token on each access.
 */
package com.cydevex.corelibrary.models

import apiv3.Model
import kotlinx.serialization.SerialName
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class SearchTokenViewModel(
    @SerialName(value = searchTokenKey)
    val searchToken: SearchToken,
    @SerialName(value = titleResourceKey)
    val titleResource: Int? = null,
    @SerialName(value = titleKey)
    val title: String? = null,
    @SerialName(value = subtitleKey)
    val subtitle: String? = null,
    @SerialName(value = geographyKey)
    val geography: String? = null,
    @SerialName(value = isSectionHeaderKey)
    val isSectionHeader: Boolean = false,
    @SerialName(value = regionTooFarKey)
    var regionTooFar: Boolean = false,
    @SerialName(value = suggestionSourceKey)
    var suggestionSource: String? = null,
    @SerialName(value = isRecentKey)
    val isRecent: Boolean = false,
    @SerialName(value = isTextLinkKey)
    val isTextLink: Boolean = false
): Model<SearchTokenViewModel>(SearchTokenViewModel.serializer()), JavaIoSerializable {

    val queryType: SearchToken.QueryType? get() = searchToken.queryType

    companion object {
        private const val searchTokenKey = "searchToken"
        private const val titleResourceKey = "titleResource"
        private const val titleKey = "title"
        private const val subtitleKey = "subtitle"
        private const val geographyKey = "geography"
        private const val isSectionHeaderKey = "isSectionHeader"
        private const val regionTooFarKey = "regionTooFar"
        private const val suggestionSourceKey = "suggestionSource"
        private const val isRecentKey = "isRecent"
        private const val isTextLinkKey = "isTextLink"
    }
}
