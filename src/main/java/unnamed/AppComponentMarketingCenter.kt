/*
 * Two AppComponent shortcuts into viewModelFactory().
 */
package unnamed

import com.cydevex.compass.factories.marketingCenterCategoryViewModel
import com.cydevex.compass.factories.marketingCenterHomeScreenViewModel

fun AppComponent.marketingCenterHomeScreenViewModel() = viewModelFactory().marketingCenterHomeScreenViewModel()

/**
 * isPinnedFlow and a required categoryId are forwarded in this order, unchanged.
 */
fun AppComponent.marketingCenterCategoryViewModel(isPinnedFlow: Boolean, categoryId: String) =
    viewModelFactory().marketingCenterCategoryViewModel(isPinnedFlow, categoryId)
