package unnamed

import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollaboratorFacet
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionFacet

/** The values a dashboard list can be filtered by: collaborators and collections, each by id. */
data class FacetsCounts(
    val collaborators: Map<String, CollaboratorFacet>?,
    val collections: Map<String, CollectionFacet>?
)
