/*
 * Shortcuts on AppComponent that fetch viewModelFactory() and call the same-named extension from
 * com.cydevex.compass.factories, passing their arguments on in declared order. Return types are
 * inferred from those extensions, so changing one there changes the type that callers here
 * receive.
 */
package unnamed

import apiv3.gen.soup.models.ContactType
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.Period
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.factories.myProfileViewModel
import com.cydevex.compass.factories.profileActivityViewModel
import com.cydevex.compass.factories.profileDealListingsDetailsViewModel
import com.cydevex.compass.factories.profileListingsViewModel
import com.cydevex.compass.factories.profileViewModel

fun AppComponent.profileActivityViewModel() = viewModelFactory().profileActivityViewModel()

/**
 * Both profileId and entityInfo may be null, and they are forwarded without any check.
 */
fun AppComponent.profileViewModel(profileId: String?, entityInfo: EntityInfo?) =
    viewModelFactory().profileViewModel(profileId, entityInfo)

fun AppComponent.myProfileViewModel() = viewModelFactory().myProfileViewModel()

fun AppComponent.profileListingsViewModel(
    contactType: ContactType,
    info: EntityInfo?,
    listingStatuses: Map<String, Int>?,
    initialTimePeriod: Period,
    soupStatus: ListingStatus?,
    statusDisplayName: String?,
) = viewModelFactory().profileListingsViewModel(
    contactType, info, listingStatuses, initialTimePeriod, soupStatus, statusDisplayName
)

/**
 * listingStatuses and transactionStatuses share the type Map<String, Int>?, so swapping them in
 * the forwarding call would still compile.
 */
fun AppComponent.profileDealListingsDetailsViewModel(
    isMyProfile: Boolean,
    info: EntityInfo?,
    initialTimePeriod: Period,
    listingStatuses: Map<String, Int>?,
    transactionStatuses: Map<String, Int>?
) = viewModelFactory().profileDealListingsDetailsViewModel(
    isMyProfile, info, initialTimePeriod, listingStatuses, transactionStatuses
)
