package unnamed

import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.factories.myProfileViewModel
import com.cydevex.compass.factories.profileActivityViewModel
import com.cydevex.compass.factories.profileViewModel

fun AppComponent.profileActivityViewModel() = viewModelFactory().profileActivityViewModel()

fun AppComponent.profileViewModel(profileId: String?, entityInfo: EntityInfo?) =
    viewModelFactory().profileViewModel(profileId, entityInfo)

fun AppComponent.myProfileViewModel() = viewModelFactory().myProfileViewModel()
