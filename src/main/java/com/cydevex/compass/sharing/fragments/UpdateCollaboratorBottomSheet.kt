/*
 * Shows one share subject with its current access and lets the user switch between editor access
 * and no access. onViewCreated resolves the request, and bindSheet fills the views and then
 * installs a listener. Each change in selection turns into an (original, updated) subject pair.
 * That pair is sent through a view model keyed to the parent fragment, the same construction
 * ShareSheetFragment uses, and that fragment observes the results.
 */
package com.cydevex.compass.sharing.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.cydevex.compass.R
import com.cydevex.compass.sharing.dto.ShareSubjectDto
import com.cydevex.compass.sharing.dto.UpdateCollaboratorBottomSheetDto
import com.cydevex.compass.sharing.enums.ShareSubjectRole
import com.cydevex.compass.sharing.viewmodels.CollaborationShareViewModel
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import unnamed.AppComponent
import unnamed.ShareSheetAnalytics
import unnamed.UpdateCollaboratorBottomSheetArgs
import unnamed.UpdateCollaboratorBottomSheetBinding
import unnamed.ViewModelFactory
import unnamed.collaborationShareViewModel

/**
 * Bottom sheet that lets the user change the [ShareSubjectRole] of a share subject.
 */
internal class UpdateCollaboratorBottomSheet() : BaseBottomSheetFragment() {

    private val navArgs: UpdateCollaboratorBottomSheetArgs by navArgs()
    /**
     * Stays null when neither the bundle nor the navigation arguments supply a request, and the
     * sheet is then left unbound.
     */
    private var requestDto: UpdateCollaboratorBottomSheetDto? = null
    lateinit var binding: UpdateCollaboratorBottomSheetBinding
    private val viewModel : CollaborationShareViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it, ViewModelFactory{
                AppComponent.from(requireContext()).collaborationShareViewModel()
            })[CollaborationShareViewModel::class.java]
        }
    }

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UpdateCollaboratorBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle value takes precedence over the navigation argument, and the safe cast falls
        // back to it on a missing key or wrong type.
        requestDto = arguments?.getParcelable<Parcelable>("update_collab_bottom_sheet_dto") as? UpdateCollaboratorBottomSheetDto
            ?: navArgs.requestDto
        requestDto?.let {
            bindSheet(it)
        }
    }

    /**
     * Binds state / UI.
     */
    @Suppress("USELESS_CAST")
    private fun bindSheet(dto: UpdateCollaboratorBottomSheetDto) {
        ShareSheetAnalytics.trackIndividualPermissionsViewed(dto.tracking)
        val subjectDto = dto.subject
        binding.itemView.apply {
            showSquareImage(subjectDto.imageUrl, null, R.color.squareImagePlaceholder)
            this.title = subjectDto.name
            // Both OWNER and EDITOR show as editor access; every other role leaves the box
            // unchecked.
            binding.editorCheckBox.isChecked = (subjectDto.role == ShareSubjectRole.OWNER) || (subjectDto.role == ShareSubjectRole.EDITOR)
            binding.removeButton.apply {
                // NONE is shown as "No access" and checked, and any other role as "Remove" and
                // unchecked.
                text = if (subjectDto.role == ShareSubjectRole.NONE)
                    "No access" else "Remove"
                isChecked = subjectDto.role == ShareSubjectRole.NONE
            }
        }

        // This listener is installed after the initial checked states are set, so binding does not
        // send an update. Any checked id other than R.id.editor maps to NONE.
        binding.accessGroup.setOnCheckedChangeListener { group, checkedId ->
            val updated = when (checkedId) {
                R.id.editor -> subjectDto.copy(role = ShareSubjectRole.EDITOR)
                else -> subjectDto.copy(role = ShareSubjectRole.NONE)
            }
            // The first element is always the subject the sheet opened with, so repeated toggles
            // are compared against the original role.
            updateCollaborators(dto, listOf(subjectDto to updated))
        }
    }

    private fun updateCollaborators(
            bottomSheetDto: UpdateCollaboratorBottomSheetDto,
            updated: List<Pair<ShareSubjectDto, ShareSubjectDto>>,
    ) {
        // Inside apply, the six-argument call resolves to the view model's updateCollaborators,
        // not this two-argument method. With a null view model nothing is sent.
        viewModel?.apply {
            // Only the first pair goes to updateSubjects for a self-removal. Otherwise the
            // changed pairs are sent.
            if (hasSelfRemoval(updated)) {
                updateSubjects(updated[0])
            } else updateCollaborators(
                    bottomSheetDto.ownerId,
                    bottomSheetDto.resourceId,
                    bottomSheetDto.resourceType,
                    bottomSheetDto.teamId,
                    updated
            )
        }
    }
}
