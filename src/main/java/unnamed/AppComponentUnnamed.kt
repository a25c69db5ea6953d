/*
 * AppComponent shortcuts that forward their arguments unchanged to the same-named extensions on
 * viewModelFactory().
 */
package unnamed

import apiv3.gen.messier.helpers.TransactionListingStatus
import com.cydevex.compass.factories.appSettingsViewModel
import com.cydevex.compass.factories.confidentialDataViewModel
import com.cydevex.compass.factories.imageGalleryViewModel
import com.cydevex.compass.factories.transactionViewModel

fun AppComponent.transactionViewModel(buildingID: String, status: TransactionListingStatus) =
    viewModelFactory().transactionViewModel(buildingID, status)

/**
 * The image URLs are handed over as given, and an empty list isn't rejected here.
 */
fun AppComponent.imageGalleryViewModel(imageURLs: List<String>) =
    viewModelFactory().imageGalleryViewModel(imageURLs)

/**
 * confidentialData, a list of SectionModel, is passed through unchanged.
 */
fun AppComponent.confidentialDataViewModel(confidentialData: List<SectionModel>) =
    viewModelFactory().confidentialDataViewModel(confidentialData)

fun AppComponent.appSettingsViewModel() = viewModelFactory().appSettingsViewModel()
