package com.cydevex.compass.factories

import unnamed.SimilarHomesViewModel

// CompassViewModelFactory's builders for the screens the listing detail's sections open, apart
// from the class so that they compile with those view models.

/** The homes similar to a listing (by SHA, else by property id), for sale or sold. */
fun CompassViewModelFactory.similarHomesViewModel(listingId: String?, propertyId: Long?, isSoldHomes: Boolean) =
    SimilarHomesViewModel(listingId, propertyId, isSoldHomes, dataProvider.createSimilarHomesOrchestratorService())

