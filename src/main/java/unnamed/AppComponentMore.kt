package unnamed

import com.cydevex.compass.factories.editProfileViewModel
import com.cydevex.compass.factories.moreContainerViewModel

fun AppComponent.editProfileViewModel() = viewModelFactory().editProfileViewModel()

fun AppComponent.moreContainerViewModel() = viewModelFactory().moreContainerViewModel()
