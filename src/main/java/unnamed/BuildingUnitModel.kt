/*
 * Pairs a processed listing with a mutable selection flag, unselected by default.
 */
package unnamed

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

data class BuildingUnitModel(
    val unit: ProcessedListing,
    var isSelected: Boolean = false,
)
