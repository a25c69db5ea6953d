package unnamed

import com.cydevex.compass.factories.clientCollectionsListViewModel

// AppComponent's view models of the Home tab's client list screens (moved from
// AppComponentClientDashboard.kt).

fun AppComponent.clientCollectionsListViewModel(collectionId: String?) =
    viewModelFactory().clientCollectionsListViewModel(collectionId)
