/*
 * Holds the state of a contact-sharing screen. It loads sharing subjects from the repository and
 * records each subject's original and pending role. getSharingSubjects must run first, since its
 * mapping step fills roleChanges through initRoles. updateTeamMemberRole then edits those pairs
 * and the subject objects in place, and updateCollaborators turns pairs whose two roles differ
 * into removed and added role lists for updateContactShares. The summary helpers count the added
 * and removed maps and split subjects into owners and guests around the current user.
 */
package com.cydevex.compass.sharing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.common.application.ResourceType
import com.cydevex.compass.sharing.dto.ContactShareRequestDto
import com.cydevex.compass.sharing.dto.ContactShareSubjectDto
import com.cydevex.compass.sharing.enums.ShareSubjectRole
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import unnamed.ContactShareAnalytics
import androidx.lifecycle.MutableLiveData
import unnamed.ResourceHandlerFactory
import unnamed.SharingSubjectsMapper
import unnamed.SubjectState
import unnamed.SharingHelper
import unnamed.ContactShareRepository
import unnamed.mapData

class ContactShareViewModel(private val contactShareRepository: ContactShareRepository, val user: User?) : ViewModel() {
     var request =  MutableLiveData<ContactShareRequestDto>()
    private val peopleState: MutableLiveData<Resource<List<ContactShareSubjectDto>>> by lazy { MutableLiveData() }
    val peopleLiveData: LiveData<Resource<List<ContactShareSubjectDto>>> = peopleState
    val hasPendingChanges = MutableLiveData<Boolean>(false)
     val summaryState = MutableLiveData<SubjectState?>()
     val saving = MutableLiveData<Boolean>(false)
     var updateResult = MutableLiveData<Unit>()
    private val dismissEvent = SingleLiveEvent<Unit>()
    val dismissLiveData: LiveData<Unit> = dismissEvent


    // subject id -> (original role, pending role)
    var roleChanges = MutableLiveData<MutableMap<String, Pair<ShareSubjectRole, ShareSubjectRole>>>()
    var added = mutableMapOf<String, Pair<ShareSubjectRole, ShareSubjectRole>>()
    var removed = mutableMapOf<String, Pair<ShareSubjectRole, ShareSubjectRole>>()
    /**
     * Builds both role maps only for subjects whose pending role differs from the original. For a
     * pair (A, B), the roles for A go to removedRoles and those for B go to addedRoles, so
     * unchanged subjects are left out of the request.
     */
    fun updateCollaborators() {
        val resourceHandler = ResourceHandlerFactory.createHandler(ResourceType.CONTACT)
        viewModelScope.launch {
            val addedRoles = mutableMapOf<String, List<String>>()
            val removedRoles = mutableMapOf<String, List<String>>()
            roleChanges.value?.forEach { (id, pair) ->
                if (pair.first != pair.second) {
                    addedRoles[id] = resourceHandler.getRolesForSubject(pair.second)
                    removedRoles[id] = resourceHandler.getRolesForSubject(pair.first)
                }
            }
            // Nothing is sent when no pair changed, or when request holds no value.
            if (addedRoles.isNotEmpty() || removedRoles.isNotEmpty()) {
                request.value?.let {
                    ContactShareAnalytics.trackSharePerformed(it, countChanges())
                    updateResult.value = contactShareRepository.updateContactShares(
                        it.resourceType,
                        it.resourceIds,
                        it.teamId,
                        it.message,
                        removedRoles,
                        addedRoles
                    )
                }
            }

        }
    }

    fun refreshHasPendingChanges() {
        hasPendingChanges.value = added.isNotEmpty() || removed.isNotEmpty()
    }

    /**
     * Toggles a subject's pending role. If a change is already pending, the subject goes back to
     * its original role whatever newRole is; otherwise newRole becomes pending. Example: pair (A,
     * A) with newRole B gives (A, B), and a second call gives (A, A) again. Subjects missing from
     * roleChanges are left unchanged.
     */
    fun updateTeamMemberRole(subjectId: String, newRole: ShareSubjectRole) {
        val state = peopleState.value
        val subject = state?.data?.firstOrNull { it.subjectId == subjectId }
        if (subject != null) {
            val changes = roleChanges.value
            val updatedChange = changes?.get(subject.subjectId)
            if (updatedChange != null) {
                if (updatedChange.first != updatedChange.second) {
                // day la pending change
                    changes?.put(subject.subjectId, Pair(updatedChange.first, updatedChange.first))
                    subject.role = updatedChange.first
                }else{
                    changes?.put(subject.subjectId, Pair(updatedChange.first, newRole))
                    subject.role = newRole
                }
            }
            if (changes != null) {
                // Reassigning the same map emits it again, so observers of roleChanges see the
                // edit.
                roleChanges.value = changes
            }
        }
        viewModelScope.launch {
            saving.value = true
            // Re-posts the same list, whose subject was changed in place, so observers of
            // peopleLiveData redraw.
            peopleState.value = state
        }
    }

     /**
      * Sums the added and removed maps, not the entries of roleChanges.
      */
     fun countChanges(): Int {
        return added.size + removed.size
    }

    fun getSharingSubjects(resourceIds: Set<String>, resourceType: ResourceType, teamId: String, sharingHelper: SharingHelper) {

        viewModelScope.launch {
            // The state is set to success with no data before the fetch returns.
            peopleState.value = Resource(status = Resource.Status.SUCCESS)
            val result = contactShareRepository.fetchPermissions(resourceType = resourceType,
                resourceIds = resourceIds, teamId = teamId)
            // mapData applies the mapper, and initRoles runs as a side effect so roleChanges
            // starts with each subject's role paired with itself.
            val mapped = result.mapData { res ->
                SharingSubjectsMapper.map(resourceIds, res, sharingHelper).also { initRoles(it) }
            }
            peopleState.value = mapped
        }
    }

    /**
     * Example: 2 added and 1 removed gives "2 people added,1 people removed"; with neither, the
     * result is an empty string.
     */
    fun getChangeSummary(): String {
        val added =
            added.size
        val removed = removed.size
        val addPart = if (added > 0) "$added people added" else ""
        val removePart = if (removed > 0) "$removed people removed" else ""
        val summary = when {
            addPart.isNotEmpty() && removePart.isNotEmpty() -> "$addPart,$removePart"
            addPart.isNotEmpty() -> addPart
            else -> removePart
        }
        return summary.ifEmpty { "" }
    }

    /**
     * Returns null when the list or id is null, or when the current user is not among the
     * subjects. Other subjects with any role but NONE count as owners, and those with NONE as
     * guests. pendingRole holds, for every subject including the current user, its roleChanges
     * pair or null.
     */
    fun buildSubjectState(subjects: List<ContactShareSubjectDto>?, currentUserId: String?): SubjectState? {
        if (subjects == null || currentUserId == null) return null


        val currentUser = subjects.firstOrNull { it.subjectId == currentUserId }
        if (currentUser == null) return null

        val others = subjects.filter { it.subjectId != currentUserId }


        val owners = others.filter { it.role  != ShareSubjectRole.NONE }
        val guests = others.filter { it.role  == ShareSubjectRole.NONE }
        val pendingRole = mutableMapOf<String, Pair<ShareSubjectRole, ShareSubjectRole>?>()
        subjects.forEach { subject ->
            pendingRole[subject.subjectId] = roleChanges.value?.get(subject.subjectId)
        }
        return SubjectState(currentUser, owners, guests, pendingRole)
    }

    /**
     * Replaces any earlier pairs, so a reload drops pending edits.
     */
    private fun initRoles(data: List<ContactShareSubjectDto>) {
        val initialized = mutableMapOf<String, Pair<ShareSubjectRole, ShareSubjectRole>>()
        data.forEach { subject ->
            initialized[subject.subjectId] = Pair(subject.role, subject.role)
        }
        roleChanges.value = initialized
    }


     /**
      * Sends a single-shot event for the screen to close.
      */
     fun dismiss() {
        dismissEvent.value = Unit
    }
}
