/*
 * Shows who a resource is shared with and reacts to role changes made from the collaborator sheet.
 * onViewCreated resolves the request and setupBindings logs the view, starts loading subjects and
 * observes two LiveData streams from a view model keyed to the parent fragment. The people stream
 * fills or refreshes the adapter, and the subjects stream reports update results. On a successful
 * update it logs each change, pops the back stack and reloads. The dataLoaded flag, set by the
 * people stream, decides how later load errors are shown.
 */
package com.cydevex.compass.sharing.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.sharing.dto.ShareSheetRequestDto
import com.cydevex.compass.sharing.dto.ShareSubjectDto
import com.cydevex.compass.sharing.dto.UpdateCollaboratorBottomSheetDto
import com.cydevex.compass.sharing.enums.ShareSubjectRole
import com.cydevex.compass.sharing.viewmodels.CollaborationShareViewModel
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar
import unnamed.AppComponent
import unnamed.ShareSheetAnalytics
import unnamed.ShareSheetBinding
import unnamed.ShareSheetFragmentArgs
import unnamed.ShareSubjectAdapter
import unnamed.ShareSubjectFilter
import unnamed.SnackBarBuilder
import unnamed.ViewModelFactory
import unnamed.navigateSafely
import unnamed.collaborationShareViewModel

internal class ShareSheetFragment : BaseFragment() {

    /**
     * Keyed to the parent fragment, and UpdateCollaboratorBottomSheet builds it the same way, so
     * both share one instance when they have the same parent. It is null without a parent, and
     * every use is null-safe, so calls then do nothing.
     */
    private val viewModel: CollaborationShareViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it, ViewModelFactory {
                AppComponent.from(requireContext()).collaborationShareViewModel()
            })[CollaborationShareViewModel::class.java]
        }
    }
    private val navArgs: ShareSheetFragmentArgs by navArgs()
    /**
     * Throws ClassCastException on first use if the parent is not a NavHostFragment.
     */
    private val navController: NavController by lazy { (parentFragment as NavHostFragment).navController }
    private lateinit var binding: ShareSheetBinding
    /**
     * Built on the first successful load and reused after that, so later loads only call update on
     * it.
     */
    private var adapter: ShareSubjectAdapter? = null
    private var request: ShareSheetRequestDto? = null
    /**
     * Stays false until the people stream first succeeds, and selects how a load error is handled.
     */
    private var dataLoaded : Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShareSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so that a recreated view builds a new adapter and attaches it to the new
        // RecyclerView.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A Parcelable in the arguments bundle takes precedence. If the key is missing or holds
        // another type, the safe cast gives null and the navigation argument is used.
        request = arguments?.getParcelable<Parcelable>("ss_reques_dto") as? ShareSheetRequestDto ?: navArgs.requestDto
        setupBindings()
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showShareFailure() {
        hideProgress()
        SnackBarBuilder.make(binding.root, getString(R.string.btfs_share_failure_message), Snackbar.LENGTH_SHORT)
            .setType(SnackBarType.WARNING)
            .show()
    }

    private fun openCollaboratorSheet(subjectDto: ShareSubjectDto, request: ShareSheetRequestDto) {
        // Update tracking is keyed by the chosen subject's id.
        val tracking = request.tracking.toUpdateTracking(subjectDto.id)
        // Carries the request's resource, team and owner ids along with the subject, so the sheet
        // can send the update without this fragment's request.
        val dataClass = UpdateCollaboratorBottomSheetDto(
                request.resourceId, request.resourceType, request.teamId,
                request.ownerId, subjectDto, tracking
        )
        val direction = ShareSheetFragmentDirections.openUpdateCollaborator(dataClass)
        navController.navigateSafely(direction)
    }

    private fun bindShareSubjects(subjects: List<ShareSubjectDto>?, filter: ShareSubjectFilter, req: ShareSheetRequestDto) {
        hideProgress()

        // The split uses the owner id. If the view model or its result is null, the spinner is
        // still hidden but the list is left as it was.
        viewModel?.splitSubjects(subjects, req.ownerId)?.apply {
            if (adapter == null) {
                // Clicks with a null subject are ignored, and the item id is not used.
                adapter = ShareSubjectAdapter(binding.root.context, this, filter) { subjectDto, itemId ->
                    if (subjectDto != null) {
                        openCollaboratorSheet(subjectDto, req)
                    }
                }
                binding.recyclerView.adapter = adapter
            } else {
                adapter?.update(this)
            }
        }
    }

    private fun observeUpdates(req: ShareSheetRequestDto, filter : ShareSubjectFilter) {
        viewModel?.subjects?.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Each pair's second element is the updated subject. A role of NONE is logged
                    // as a removal and any other role as an addition; for example, EDITOR to NONE
                    // logs trackTeamMemberRemoved.
                    resource.data?.forEach {
                        val tracking = req.tracking.toUpdateTracking(it.second.id)
                        if (ShareSubjectRole.NONE == it.second.role) ShareSheetAnalytics.trackTeamMemberRemoved(tracking)
                        else {
                            ShareSheetAnalytics.trackTeamMemberAdded(tracking)
                        }
                    }
                    // After the back stack is popped, reloading sends fresh data through the
                    // people observer, which updates the existing adapter.
                    navController.popBackStack()
                    viewModel?.getSharingSubjects(req.resourceId, req.resourceType, req.teamId, filter)
                }
                Resource.Status.LOADING -> {
                    showProgress()
                }
                // Share failed
                Resource.Status.ERROR -> {
                    // A forbidden result leaves the screen entirely. Other errors pop the back
                    // stack and show a snackbar.
                    if (resource.isForbidden) {
                        activity?.onBackPressed()
                    } else {
                        navController.popBackStack()
                        showShareFailure()
                    }
                }
                else -> {
                }
            }
        })
    }

    @Suppress("USELESS_CAST")
    private fun setupBindings() {
        // Without a request nothing is bound or observed, and the view stays empty.
        val req = request ?: return
        ShareSheetAnalytics.trackShareModalViewed(req.tracking)
        val filter = ShareSubjectFilter(req.resourceType)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
            ShareSheetAnalytics.trackShareModalClosed(req.tracking)
        }

        // The load starts before the observers are attached. LiveData still hands each new
        // observer its latest value.
        viewModel?.getSharingSubjects(req.resourceId, req.resourceType, req.teamId, filter)
        viewModel?.people?.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    dataLoaded = true
                    bindShareSubjects(resource.data, filter, req)
                }
                Resource.Status.LOADING -> showProgress()
                Resource.Status.ERROR -> {
                    // Before the first successful load, an error triggers
                    // notifyCollaboratorsChanged instead of a snackbar. After data has loaded, it
                    // shows the failure snackbar.
                    if (dataLoaded) showShareFailure()
                    else viewModel?.notifyCollaboratorsChanged()
                }
                else ->  {
                }
            }
        })

        observeUpdates(req, filter)
    }
}
