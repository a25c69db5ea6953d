/*
 * Builds the agent-profile view models, each a new instance per call. Screen arguments are passed
 * straight through, and each builder adds the factory's shared repositories, session manager or
 * auth config. Most of these builders pass arguments by position, so their order has to follow
 * each constructor.
 */
package com.cydevex.compass.factories

import apiv3.gen.soup.models.ContactType
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.Period
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.viewModels.MyProfileViewModel
import com.cydevex.compass.agent.profile.viewModels.ProfileActivityViewModel
import com.cydevex.compass.agent.profile.viewModels.ProfileDealListingsDetailsViewModel
import com.cydevex.compass.agent.profile.viewModels.ProfileListingsViewModel
import com.cydevex.compass.agent.profile.viewModels.ProfileViewModel
import unnamed.MyProfileUseCase

// CompassViewModelFactory's builders for the AgentProfile view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.profileViewModel(profileId: String?, entityInfo: EntityInfo?): ProfileViewModel {
    // Passed by position, so profileId and entityInfo must keep the constructor's order.
    return ProfileViewModel(
        profileId,
        entityInfo,
        soupRepository,
        contactsRepository,
    )
}

fun CompassViewModelFactory.profileActivityViewModel(): ProfileActivityViewModel {
    // The session manager is this view model's only dependency.
    return ProfileActivityViewModel(sessionManager)
}

fun CompassViewModelFactory.myProfileViewModel(): MyProfileViewModel {
    // sessionManager.user is read once, here, so the view model gets the user signed in when it is
    // built. A new MyProfileUseCase is made on each call.
    return MyProfileViewModel(
        peopleRepository,
        MyProfileUseCase(authConfig),
        sessionManager.user,
        coreLibraryFactory.applicationContext.filesDir,
    )
}

fun CompassViewModelFactory.profileListingsViewModel(
    contactType: ContactType,
    info: EntityInfo?,
    listingStatuses: Map<String, Int>?,
    initialTimePeriod: Period,
    soupStatus: ListingStatus?,
    statusDisplayName: String?,
): ProfileListingsViewModel {
    // Passed by position, with soupRepository added last after the caller's arguments.
    return ProfileListingsViewModel(
        contactType,
        info,
        listingStatuses,
        initialTimePeriod,
        soupStatus,
        statusDisplayName,
        soupRepository,
    )
}

fun CompassViewModelFactory.profileDealListingsDetailsViewModel(
    isMyProfile: Boolean,
    info: EntityInfo?,
    initialTimePeriod: Period,
    listingStatuses: Map<String, Int>?,
    transactionStatuses: Map<String, Int>?
): ProfileDealListingsDetailsViewModel {
    // listingStatuses and transactionStatuses share a type, so swapping them here would still
    // compile and go unnoticed.
    return ProfileDealListingsDetailsViewModel(
        isMyProfile,
        info,
        initialTimePeriod,
        listingStatuses,
        transactionStatuses,
        soupRepository,
    )
}
