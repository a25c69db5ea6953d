/*
 * Three AppComponent shortcuts that call the same-named extension on viewModelFactory().
 */
package unnamed

import com.cydevex.compass.factories.emailComposeViewModel
import com.cydevex.compass.factories.mainViewModel
import com.cydevex.compass.factories.userPrivacyViewModel

fun AppComponent.mainViewModel() = viewModelFactory().mainViewModel()

fun AppComponent.userPrivacyViewModel() = viewModelFactory().userPrivacyViewModel()

/**
 * listingData is a list of String pairs handed over as given.
 */
fun AppComponent.emailComposeViewModel(listingData: List<Pair<String, String>>) =
    viewModelFactory().emailComposeViewModel(listingData)
