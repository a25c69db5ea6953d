/*
 * Loads and changes contact-sharing settings for the signed-in user's team. When a verified user
 * arrives, their person id is stored, the team is fetched, and then the team's opt-ins are read
 * and published as LiveData: the member state, the admin toggle and the welcome flag. Update
 * methods send requests built from the stored user id and current team id, then patch the shown
 * state and post one-shot events. A successful enable, or a first opt-in, also sets the WELCOMED
 * experience flag. Every result is handled on Dispatchers.Main, so LiveData values are assigned
 * directly.
 */
package com.cydevex.compass.viewmodels.contacts

import apiv3.gen.common.application.ResourceType
import apiv3.gen.contacts.service.GetCompassCRMTeamRequest
import apiv3.gen.people.api.person.Team
import apiv3.gen.permissions.collaboration.api.CollaborationEnrichOption
import apiv3.gen.permissions.collaboration.api.CollaborationExperienceFlag
import apiv3.gen.permissions.collaboration.service.ReadTeamApplicationWildcardOptInsRequest
import apiv3.gen.permissions.collaboration.service.UpdateCollaborationExperienceFlagsRequest
import apiv3.gen.permissions.collaboration.service.UpdateTeamApplicationWildcardOptInRequest
import apiv3.gen.permissions.collaboration.service.UpdateTeamApplicationWildcardOptInsEnabledRequest

import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.CompassException
import com.cydevex.corelibrary.utils.SingleLiveEvent

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import snail.Observable

import unnamed.ContactsApi
import unnamed.CollaborationService
import unnamed.ContactSharingMapper
import unnamed.MembersUiState
import unnamed.ContactSharingMember
import unnamed.orFalse

class ContactsSharingViewModel(
    private val user: Observable<User?>,
    private val collaborationService: CollaborationService,
    private val contactsService: ContactsApi
) {
    val sharingState: MutableLiveData<MembersUiState?> = MutableLiveData(null)
    val optInEnabled: MutableLiveData<Boolean?> = MutableLiveData(null)
    val sharingEnabledEvent = SingleLiveEvent<Boolean>()
    /**
     * Sent by default by updateContactSharingEnable. assignSelectedOptIns replaces it, and each
     * successful load resets it to the shared contacts marked selected.
     */
    var selectedOptIns: Set<ContactSharingMember> = emptySet()
    val currentTeam: MutableLiveData<Team?> = MutableLiveData(null)
    /**
     * Holds the requested opt-in value, whether the call succeeded, and the status or error code,
     * which may be null.
     */
    val optInUpdatedEvent = SingleLiveEvent<Triple<Boolean?, Boolean?, Int?>>()
    val firstTimeSetupCompleted: MutableLiveData<Boolean?> = MutableLiveData(null)
    val wildcardOptInEnabled: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * True when the last load reported the user as opted in; decides whether an opt-in counts as
     * the first one.
     */
    var contactsLoaded = false
    private var userId: String? = null

    init {
        // Null or unverified users are ignored, so userId keeps its previous value and nothing is
        // fetched.
        user.subscribe(onNext = { user ->
            if (user?.isVerified.orFalse()) {
                userId = user?.personId
                getPrimaryTeam()
            }
        })
    }

    fun getContactSharingOptIns() {
        // Needs both ids, so calls made before the team fetch finishes do nothing.
        val userId = this.userId ?: return
        val teamId = currentTeam.value?.id ?: return
        val req = ReadTeamApplicationWildcardOptInsRequest().apply {
            this.userID = userId
            application = ResourceType.APP_CONTACTS
            resource = ResourceType.CONTACT
            this.teamID = teamId
            enrichOptions = setOf(CollaborationEnrichOption.PEOPLE)
        }
        collaborationService.readTeamApplicationWildcardOptIns(req).subscribe(
            dispatcher = Dispatchers.Main,
            onNext = { response ->
                firstTimeSetupCompleted.value =
                    response.result.experienceFlags?.contains(CollaborationExperienceFlag.WELCOMED).orFalse()
                val result = response.result.optIns
                val people = result?.people.orEmpty()
                val userOptIn = result?.actor
                if (userOptIn == null) {
                    // Without an actor the UI gets an empty state with no member, and
                    // wildcardOptInEnabled keeps its earlier value.
                    optInEnabled.value = false
                    sharingState.value = MembersUiState(null, emptyList(), emptyList())
                    return@subscribe
                }
                wildcardOptInEnabled.value = userOptIn.enabled.orFalse()
                contactsLoaded = userOptIn.optedIn.orFalse()
                val user = ContactSharingMember(
                    person = people[userOptIn.personID],
                    optedIn = userOptIn.optedIn,
                    canShare = userOptIn.enabled,
                    isPrimary = userOptIn.isAdmin
                )
                val contacts = ContactSharingMapper.buildContactList(result, userOptIn, people)
                val sharedContacts = ContactSharingMapper.buildSharedContacts(result, userOptIn, people)
                if (contacts.isEmpty() && sharedContacts.isEmpty()) {
                    // With both lists empty the toggles are forced off even for admins. Otherwise
                    // only admins get true; for example, a non-admin with three contacts sees
                    // false.
                    optInEnabled.value = false
                    wildcardOptInEnabled.value = false
                } else {
                    optInEnabled.value = userOptIn.isAdmin.orFalse()
                }
                sharingState.value = MembersUiState(
                    user, contacts, sharedContacts
                )
                selectedOptIns = sharedContacts.filter { it.selected == true }.toSet()
            },
            onError = {
                optInEnabled.value = false
            }
        )
    }

    private fun getPrimaryTeam() {
        val userId = this.userId ?: return
        val req = GetCompassCRMTeamRequest().apply {
            this.userID = userId
        }
        // There is no error handler, so a failed fetch leaves currentTeam unchanged and later
        // calls may return early.
        contactsService.getCompassCrmTeam(req, null).subscribe(
            dispatcher = Dispatchers.Main,
            onNext = { response ->
                currentTeam.value = response.result.team
                onPrimaryTeamFetched()
            }
        )
    }

    /**
     * Public, so callers can also use it to reload the opt-ins for the current team.
     */
    fun onPrimaryTeamFetched() {
        getContactSharingOptIns()
    }

    fun assignSelectedOptIns(selectedItems: Set<ContactSharingMember>) {
        selectedOptIns = selectedItems
    }

    fun updateContactSharingEnable(optIns: Set<ContactSharingMember> = selectedOptIns) {
        val req = UpdateTeamApplicationWildcardOptInsEnabledRequest().apply {
            application = ResourceType.APP_CONTACTS
            resource = ResourceType.CONTACT
            this.userID = this@ContactsSharingViewModel.userId
            // This return exits the whole method, not just apply, so no request is sent without a
            // team id.
            teamID = currentTeam.value?.id ?: return
            // Only members with both a person id and a selection state are sent
            userIdsEnabled = optIns.mapNotNull { pair ->
                val personId = pair.person?.personID
                // A member with personID "p1" and selected true becomes the entry "p1" to true; if
                // two members share an id, toMap keeps the later one.
                val selected = pair.selected
                if (personId == null || selected == null)
                    null
                else
                    personId to selected
            }.toMap()
        }
        collaborationService.updateTeamApplicationWildcardOptInsEnabled(req).subscribe(
            dispatcher = Dispatchers.Main,
            onNext = {
                sharingState.value = sharingState.value?.copy(list2 = optIns.toList())
                sharingEnabledEvent.post(true)
                updateFirstTimeSetupCompleted()
            },
            onError = {
                sharingEnabledEvent.post(false)
            }
        )
    }

    /**
     * On success `optedIn` in the shown state is set to `selected`.
     */
    fun updateContactSharingOptIn(selected: Boolean) {
        val req = UpdateTeamApplicationWildcardOptInRequest().apply {
            optedIn = selected
            application = ResourceType.APP_CONTACTS
            resource = ResourceType.CONTACT
            // As in the enable call, a missing team id ends the method before anything is sent.
            teamID = currentTeam.value?.id ?: return
            userID = this@ContactsSharingViewModel.userId
        }
        collaborationService.updateTeamApplicationWildcardOptIn(req).subscribe(
            dispatcher = Dispatchers.Main,
            onNext = {
                sharingState.value = sharingState.value?.copy(team = sharingState.value?.team?.copy(optedIn = selected))
                optInUpdatedEvent.post(Triple(selected, true, it.result.status?.code))
                if (!contactsLoaded && selected) {
                    // Only a first opt-in marks setup complete. `contactsLoaded` comes from
                    // `optedIn` in the last load.
                    updateFirstTimeSetupCompleted()
                }
            },
            onError = {
                optInUpdatedEvent.post(Triple(selected, false, (it as? CompassException)?.error?.code))
            }
        )
    }

    private fun updateFirstTimeSetupCompleted() {
        val req = UpdateCollaborationExperienceFlagsRequest().apply {
            setApplication(ResourceType.APP_CONTACTS)
            setResource(ResourceType.CONTACT)
            setUserID(this@ContactsSharingViewModel.userId)
            // Uses the same early return; the flag is keyed by the enum constant's name.
            setTeamID(currentTeam.value?.id ?: return)
            setFlagsToChange(mapOf(CollaborationExperienceFlag.WELCOMED.name to true))
        }
        collaborationService.updateCollaborationExperienceFlags(req).subscribe(
            dispatcher = Dispatchers.Main,
            onNext = {
                firstTimeSetupCompleted.value = true
            }
        )
    }
}
