/*
 * Backs a sharing screen. It loads who can access a resource, turns role changes into per-subject
 * allow and deny sets for the repository, and sorts subjects into the current user, owner, editors
 * and viewers. getSharingSubjects and updateCollaborators each publish a loading state before
 * their repository call, then the mapped result, inside viewModelScope. Share sheet requests,
 * collaborator-change notices and messages go out through SingleLiveEvent fields; the other state
 * goes out through MutableLiveData.
 */
package com.cydevex.compass.sharing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.common.application.ResourceType
import com.cydevex.compass.sharing.dto.ShareBarRequestDto
import com.cydevex.compass.sharing.dto.ShareSheetRequestDto
import com.cydevex.compass.sharing.dto.ShareSubjectDto
import com.cydevex.compass.sharing.enums.ShareSubjectRole
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import unnamed.CollaborationShareRepository
import unnamed.ResourceHandlerFactory
import unnamed.ShareSubjectFilter
import unnamed.SharingSubjects
import unnamed.SubjectSplit
import unnamed.mapResource

internal class CollaborationShareViewModel(
    private val repository: CollaborationShareRepository,
    val user: User?
) : ViewModel() {

    private val _people by lazy { MutableLiveData<Resource<List<ShareSubjectDto>>>() }
    val people: LiveData<Resource<List<ShareSubjectDto>>> = _people

    private val _subjects = MutableLiveData<Resource<List<Pair<ShareSubjectDto, ShareSubjectDto>>>>()
    val subjects: LiveData<Resource<List<Pair<ShareSubjectDto, ShareSubjectDto>>>> = _subjects

    /**
     * Holds only the latest pair passed to updateSubjects.
     */
    private val _updatedSubjects = MutableLiveData<Pair<ShareSubjectDto, ShareSubjectDto>>()
    val updatedSubjects: LiveData<Pair<ShareSubjectDto, ShareSubjectDto>> =
        _updatedSubjects

    private val _shareSheetRequests = SingleLiveEvent<ShareSheetRequestDto>()
    val shareSheetRequests: LiveData<ShareSheetRequestDto> = _shareSheetRequests

    /**
     * Carries no data; observers react to the emission itself.
     */
    private val _reloadShareBar = MutableLiveData<Unit>()
    val reloadShareBar: LiveData<Unit> = _reloadShareBar

    private val _collaboratorsChanged = SingleLiveEvent<Unit>()
    val collaboratorsChanged: LiveData<Unit> = _collaboratorsChanged

    private val _messages: SingleLiveEvent<Unit> = SingleLiveEvent()
    val messages: LiveData<Unit> = _messages

    // Callback handed out to trigger a reload of the share bar
    val onReloadShareBar: () -> Unit = {
        _reloadShareBar.value = Unit
    }

    /**
     * Results are published to people, not returned, so callers observe that LiveData for the
     * loading state and then the mapped list.
     */
    fun getSharingSubjects(
        resourceId: String,
        resourceType: ResourceType,
        teamId: String,
        sharingHelper: ShareSubjectFilter,
    ) {
        viewModelScope.launch {
            // setValue is legal here because viewModelScope runs on the main dispatcher.
            _people.setValue(Resource.loading())
            val resource = repository.loadPermissions(resourceType, resourceId, teamId)
            _people.setValue(
                resource.mapResource { response ->
                    SharingSubjects.mapSharingSubjects(resourceId, response.results, sharingHelper)
                }
            )
        }
    }

    fun updateCollaborators(
        granterUserId: String,
        resourceId: String,
        resourceType: ResourceType,
        teamId: String,
        shareSubjectsToUpdate: List<Pair<ShareSubjectDto, ShareSubjectDto>>,
        notifyIfDidChange: Boolean = false,
    ) {
        // The handler maps a subject role to the set of permission strings for this resource type,
        // so each role difference becomes a permission difference.
        val handler = ResourceHandlerFactory.createHandler(resourceType)

        viewModelScope.launch {
            _subjects.setValue(Resource.loading())

            // LinkedHashMap keeps the input order of subjects for the repository call.
            val allow = LinkedHashMap<String, Set<String>>()
            val deny = LinkedHashMap<String, Set<String>>()

            shareSubjectsToUpdate.forEach {
                // sourceDto represents the data being transitioned from
                // targetDto represents the data being transitioned to
                val (sourceDto, targetDto) = it

                val sourceRoles = handler.getRolesForSubject(sourceDto.role)
                val targetRoles = handler.getRolesForSubject(targetDto.role)

                // For source roles {a, b} and target roles {a, c}, allow gets {c} and deny gets
                // {b}. Shared roles appear in neither set.
                val allowDiff = targetRoles - sourceRoles
                val denyDiff = sourceRoles - targetRoles

                // Both maps are keyed by the source id, so a repeated id keeps only its last pair.
                allow[sourceDto.id] = allowDiff
                deny[sourceDto.id] = denyDiff
            }
            val resource = repository.updatePermissions(
                resourceType, resourceId, teamId, granterUserId, allow, deny
            )
            _subjects.setValue(
                resource.mapResource {
                    // The message fires only when mapResource runs this block, and only if the
                    // caller asked for it.
                    if (notifyIfDidChange) {
                        _messages.value = Unit
                    }
                    // The published list is the requested pairs, not data read back from the
                    // server.
                    shareSubjectsToUpdate
                }
            )
        }
    }

    fun splitSubjects(
        shareSubjects: List<ShareSubjectDto>?,
        ownerId: String?,
    ): SubjectSplit? {
        // Returns null when either input is null, when no subject has ownerId, or when no subject
        // has the OWNER role.
        if (shareSubjects == null || ownerId == null) {
            return null
        }

        val currentUser =
            shareSubjects.firstOrNull { subject -> subject.id == ownerId } ?: return null
        // This is the first OWNER by role, which need not be the subject matching ownerId.
        val owner =
            shareSubjects.firstOrNull { subject -> subject.role == ShareSubjectRole.OWNER }
                ?: return null
        // Subjects with roles other than EDITOR or NONE land in neither list.
        val filteredSubjects = shareSubjects.filter { subject -> subject.id != ownerId }
        val editors =
            filteredSubjects.filter { subject -> subject.role == ShareSubjectRole.EDITOR }
        val viewers = filteredSubjects.filter { subject -> subject.role == ShareSubjectRole.NONE }

        return SubjectSplit(
            currentUser = currentUser,
            owner = owner,
            editors = editors,
            viewers = viewers
        )
    }

    /**
     * True if any pair moves the signed-in person to NONE. With no user, personId is null and the
     * id is compared against null.
     */
    fun hasSelfRemoval(shareSubjectsToUpdate: List<Pair<ShareSubjectDto, ShareSubjectDto>>): Boolean {
        return shareSubjectsToUpdate.any {
            val (sourceDto, targetDto) = it
            sourceDto.id == user?.personId && targetDto.role == ShareSubjectRole.NONE
        }
    }

    fun requestShareSheet(request: ShareBarRequestDto) {
        // Without a signed-in personId, no request is sent.
        val ownerId = user?.personId ?: return
        val sheetRequest = ShareSheetRequestDto(
            request.resourceId,
            request.resourceType,
            request.teamId,
            ownerId,
            request.source.value
        )
        // postValue lets this be called off the main thread.
        _shareSheetRequests.postValue(sheetRequest)
    }

    fun updateSubjects(shareSubjectsToUpdate: Pair<ShareSubjectDto, ShareSubjectDto>) {
        _updatedSubjects.setValue(shareSubjectsToUpdate)
    }

    fun notifyCollaboratorsChanged() {
        _collaboratorsChanged.value = Unit
    }
}
