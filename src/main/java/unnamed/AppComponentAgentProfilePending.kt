package unnamed

import apiv3.gen.soup.models.Period
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.factories.profileDealListingsDetailsViewModel

// AppComponent's AgentProfile view models that are not in the build yet (moved unchanged from
// AppComponentAgentProfile.kt).

fun AppComponent.profileDealListingsDetailsViewModel(
    isMyProfile: Boolean,
    info: EntityInfo?,
    initialTimePeriod: Period,
    listingStatuses: Map<String, Int>?,
    transactionStatuses: Map<String, Int>?
) = viewModelFactory().profileDealListingsDetailsViewModel(
    isMyProfile, info, initialTimePeriod, listingStatuses, transactionStatuses
)
