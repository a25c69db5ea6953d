package unnamed

import com.cydevex.compass.factories.collaborationShareViewModel

fun AppComponent.collaborationShareViewModel() = viewModelFactory().collaborationShareViewModel()
