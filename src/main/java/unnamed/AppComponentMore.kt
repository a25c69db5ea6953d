/*
 * Three argument-less AppComponent shortcuts, each returning what the same-named extension on
 * viewModelFactory() returns.
 */
package unnamed

import com.cydevex.compass.factories.editProfileViewModel
import com.cydevex.compass.factories.moreContainerViewModel
import com.cydevex.compass.factories.moreViewModel

fun AppComponent.editProfileViewModel() = viewModelFactory().editProfileViewModel()

fun AppComponent.moreContainerViewModel() = viewModelFactory().moreContainerViewModel()

fun AppComponent.moreViewModel() = viewModelFactory().moreViewModel()
