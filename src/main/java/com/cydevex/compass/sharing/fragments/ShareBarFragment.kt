/*
 * Shows an avatar bar of the people a resource is shared with and routes taps on it. onViewCreated
 * reads the request from the fragment arguments, then bindViewModel asks the view model for the
 * subjects, filtered by resource type. Each successful result redraws the bar. A reload signal
 * from the view model repeats the same query. Taps go to whichever listener the actions getter
 * finds at that moment.
 */
package com.cydevex.compass.sharing.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.sharing.dto.ShareBarRequestDto
import com.cydevex.compass.sharing.dto.ShareSubjectDto
import com.cydevex.compass.sharing.viewmodels.CollaborationShareViewModel
import com.cydevex.corelibrary.models.Resource
import unnamed.AppComponent
import unnamed.AvatarItem
import unnamed.FragmentShareBarBinding
import unnamed.NavigationHost
import unnamed.ShareBarListener
import unnamed.ShareSubjectFilter
import unnamed.ViewModelFactory
import unnamed.collaborationShareViewModel

class ShareBarFragment : BaseFragment(), NavigationHost {

    lateinit var binding: FragmentShareBarBinding
    /**
     * Scoped to the parent fragment, so fragments under the same parent share one instance. With
     * no parent fragment this is null and every call made through it is skipped.
     */
    private val viewModel: CollaborationShareViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(
                it,
                ViewModelFactory { AppComponent.from(requireContext()).collaborationShareViewModel() }
            )[CollaborationShareViewModel::class.java]
        }
    }

    // Share bar events go to the parent fragment or activity when they handle them,
    // otherwise every event opens the share sheet through the view model.
    private val actions: ShareBarListener
        get() = (parentFragment as? ShareBarListener) ?: (activity as? ShareBarListener)
            ?: object : ShareBarListener {
                override fun onShareBarClick(requestDto: ShareBarRequestDto, subjectDtos: List<ShareSubjectDto>) {
                    this@ShareBarFragment.viewModel?.requestShareSheet(requestDto)
                }
                override fun onAvatarClick(requestDto: ShareBarRequestDto, subjectDtos: List<ShareSubjectDto>, index: Int) {
                    onShareBarClick(requestDto, subjectDtos)
                }
                override fun onOverflowClick(requestDto: ShareBarRequestDto, subjectDtos: List<ShareSubjectDto>) {
                    onShareBarClick(requestDto, subjectDtos)
                }
            }

    /**
     * Filled from the arguments in onViewCreated. If it stays null, bindViewModel returns at once
     * and no query runs.
     */
    var requestDto: ShareBarRequestDto? = null

    companion object {
        fun newInstance(shareBarRequestDto: ShareBarRequestDto): ShareBarFragment {
            val shareBarFragment = ShareBarFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onViewCreated.
                    putParcelable("sb_request_dto", shareBarRequestDto)
                }
            }

            return shareBarFragment
        }
    }

    private fun bindViewModel() {
        // The local copy is non-null, so the observers below can use it without checks.
        val requestDto = requestDto ?: return
        val filter = ShareSubjectFilter(requestDto.resourceType)

        viewModel?.getSharingSubjects(
            resourceId = requestDto.resourceId,
            resourceType = requestDto.resourceType,
            teamId = requestDto.teamId,
            sharingHelper = filter
        )

        // Only SUCCESS results are rendered. Other statuses leave the bar as it was, and observing
        // through viewLifecycleOwner stops updates once the view is destroyed.
        viewModel?.people?.observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) {
                renderShareBar(filteredSubjects = it.data, requestDto = requestDto)
            }
        }

        // A reload signal re-runs the same query with the same filter. Its result arrives through
        // the people observer above, not here.
        viewModel?.reloadShareBar?.observe(viewLifecycleOwner) {
            this.viewModel?.getSharingSubjects(
                resourceId = requestDto.resourceId,
                resourceType = requestDto.resourceType,
                teamId = requestDto.teamId,
                sharingHelper = filter
            )
        }
    }

    private fun renderShareBar(filteredSubjects: List<ShareSubjectDto>?, requestDto: ShareBarRequestDto) {
        if(filteredSubjects == null)
            return

        // An empty list changes nothing, so the bar keeps whatever state it already had.
        if(filteredSubjects.isNotEmpty()){
            binding.shareBar.setVisibleCount(requestDto.visibleCount)

            binding.shareBar.setAvatarItems(
                filteredSubjects.map { AvatarItem(it.name, it.imageUrl) }.toList()
            )

            binding.shareBar.setAutoGenerateColors(true)

            binding.shareBarHeader.visibility = View.VISIBLE
            binding.shareBar.visibility = View.VISIBLE

            // actions is a getter, so the listener is looked up again on every tap. Each handler
            // holds the subject list from this render until the next render replaces it.
            binding.shareBar.setOnClickListener {
                actions.onShareBarClick(requestDto, filteredSubjects)
            }
            binding.shareBar.setOnOverflowClick {
                actions.onOverflowClick(requestDto, filteredSubjects)
            }
            binding.shareBar.setOnAvatarItemClick { _, _, index ->
                actions.onAvatarClick(requestDto, filteredSubjects, index)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShareBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is created, so a recreated view queries again.
        requestDto = arguments?.getParcelable<ShareBarRequestDto?>("sb_request_dto")
        bindViewModel()
    }
}
