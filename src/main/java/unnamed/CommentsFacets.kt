package unnamed

import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollaboratorFacet
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionFacet

/** The values a comments list can be filtered by: collaborators and collections, each by id. */
data class CommentsFacets(
    val collaboratorMap: Map<String, CollaboratorFacet>?,
    val collectionMap: Map<String, CollectionFacet>?
)
