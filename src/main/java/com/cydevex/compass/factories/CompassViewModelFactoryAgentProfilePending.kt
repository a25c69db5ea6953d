package com.cydevex.compass.factories

import apiv3.gen.soup.models.Period
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.viewModels.ProfileDealListingsDetailsViewModel

// CompassViewModelFactory's AgentProfile builders whose view models are not in the build yet
// (moved unchanged from CompassViewModelFactoryAgentProfile.kt).

/**
 * Status maps may be null and are handed through unchanged. The view model receives the shared
 * soupRepository.
 */
fun CompassViewModelFactory.profileDealListingsDetailsViewModel(
    isMyProfile: Boolean,
    info: EntityInfo?,
    initialTimePeriod: Period,
    listingStatuses: Map<String, Int>?,
    transactionStatuses: Map<String, Int>?
): ProfileDealListingsDetailsViewModel {
    return ProfileDealListingsDetailsViewModel(
        isMyProfile,
        info,
        initialTimePeriod,
        listingStatuses,
        transactionStatuses,
        soupRepository,
    )
}
