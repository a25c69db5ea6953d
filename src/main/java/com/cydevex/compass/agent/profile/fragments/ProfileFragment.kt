/*
 * Shows an entity's profile as a list of sections, driven by a ProfileViewModel built from the
 * entityId and entityInfo navigation arguments. onViewCreated sets up the toolbar, the adapter and
 * scroll listener, and the observers. Each profileState emission then switches the screen between
 * the loading, sections and error layouts. The contact button opens the contact screen with the
 * loaded contact details. Values written under "chips_result" and "saved_contact_id" on the
 * current back-stack entry's saved state handle feed back into the view model. The binding exists
 * only between onCreateView and onDestroyView, so every safeBinding call must happen inside that
 * window.
 */
package com.cydevex.compass.agent.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import apiv3.gen.soup.models.Period
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.viewModels.ProfileViewModel
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar
import unnamed.AgentDiscoveryAnalytics
import unnamed.AppComponent
import unnamed.SnackBarBuilder
import unnamed.ViewModelFactory
import unnamed.ProfileFragmentArgs
import unnamed.SectionsAdapter
import unnamed.ToolbarScrollListener
import unnamed.ProfileBinding
import unnamed.PeriodMapper
import unnamed.ChipValues
import unnamed.ProfileSectionDelegates
import unnamed.navigateSafely
import unnamed.SectionViewModel
import unnamed.orZero
import unnamed.statusBarHeight
import unnamed.profileViewModel

internal class ProfileFragment : Fragment() {
    private var scrollListener: ToolbarScrollListener? = null
    private val sectionsAdapter: SectionsAdapter by lazy { SectionsAdapter(ProfileSectionDelegates.create()) }
    private val args: ProfileFragmentArgs by navArgs()
    /**
     * ViewModelProvider is keyed on this fragment, so the factory lambda runs only when no
     * ProfileViewModel exists yet for it; later view recreations reuse the same instance and its
     * loaded state.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                val component = AppComponent.from(requireContext())
                component.profileViewModel(args.entityId, args.entityInfo)
            },
        )[ProfileViewModel::class.java]
    }

    private var binding: ProfileBinding? = null
    /**
     * Throws NullPointerException when used before onCreateView or after onDestroyView.
     */
    private val safeBinding get() = binding!!

    private fun setupContent() {
        with(safeBinding) {
            // The banner's action button is the retry path shown by showErrorState; it asks the
            // view model to reload the UI.
            banner.actionButtonListener = View.OnClickListener {
                banner.setShown()
                viewModel.refreshUi()
            }

            scrollListener =
                ToolbarScrollListener(
                    compassToolbar = ctbToolbar,
                    backButton = acivBack,
                    0,
                    true,
                ).also { listener ->
                    rvSections.addOnScrollListener(listener)
                    // Applies a zero offset right away so the toolbar starts in its unscrolled
                    // state before any scroll event arrives.
                    listener.applyScrollOffset(0) // init scroll
                }

            rvSections.adapter = sectionsAdapter

            sbContactAgent.setButtonClickListener {
                viewModel.entityType?.let {
                    // Falls back from the entityId argument to entityInfo's id, and then to an
                    // empty string, so the analytics call always receives a non-null id.
                    val id = args.entityId ?: args.entityInfo?.id.orEmpty()
                    AgentDiscoveryAnalytics.shared.logBottomCtaClick(it, id)
                }

                // Navigates only when contact details have loaded; otherwise the tap only logs
                // analytics.
                viewModel.contactDetailsLiveData.value?.let { contact ->
                    findNavController().navigateSafely(
                        ProfileFragmentDirections.toContactAgent(
                            contactDetails = contact,
                            crmContactId = viewModel.crmContactLiveData.value.orEmpty(),
                            entityInfo = args.entityInfo ?: args.entityId?.let {
                                // When entityInfo was not passed, one is built from entityId and
                                // the loaded entityType; if either is null, entityInfo is passed
                                // as null.
                                viewModel.entityType?.let { entityType ->
                                    EntityInfo(
                                        id = it,
                                        type = entityType,
                                    )
                                }
                            },
                        ),
                    )
                }
            }
        }
    }

    private fun showErrorState() {
        safeBinding.loadingLayout.root.visibility = View.GONE
        // needsRefresh selects the persistent banner with its retry button; otherwise a short
        // warning snackbar is shown and the screen has no retry control.
        if (viewModel.needsRefresh) {
            safeBinding.banner.show()
        } else {
            showSnackBar(R.string.error_message, type = SnackBarType.WARNING)
        }
    }

    private fun observeSavedContact() {
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("saved_contact_id")
            ?.observe(viewLifecycleOwner) { id ->
                if (id == viewModel.crmContactLiveData.value) return@observe
                viewModel.crmContactLiveData.value = id
                // An empty id is still stored but is not treated as a newly created contact.
                if (id.isNotEmpty()) {
                    showSnackBar(R.string.contact_create_successfully, SnackBarType.SUCCESS)
                }
            }
    }

    private fun showLoadingState() {
        with(safeBinding) {
            rvSections.visibility = View.GONE
            loadingLayout.root.visibility = View.VISIBLE
            acivBack.visibility = View.GONE
            sbContactAgent.visibility = View.GONE
            ctbToolbar.setTitle(root.context.getString(R.string.profile))
        }
    }

    private fun observeChipsResult() {
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Pair<String, List<String>>>("chips_result")
            ?.observe(
                viewLifecycleOwner,
                { (requestKey, selection) ->
                    if (requestKey == "key_agent_profile_time_period") {
                        // Only the time-period request is handled, and only its first selected
                        // chip. No selection or an unmapped value falls back to 24 months.
                        val period = PeriodMapper.toPeriod(
                            selection.getOrNull(0)?.let { ChipValues.parse(it) },
                        ) ?: Period.TWENTY_FOUR_MONTHS
                        viewModel.period = period
                    }
                },
            )
    }

    private fun observeSections() {
        viewModel.profileState.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Resource.Status.LOADING -> showLoadingState()
                // A SUCCESS without data renders an empty section list.
                Resource.Status.SUCCESS -> showSections(state.data.orEmpty())
                Resource.Status.ERROR -> showErrorState()
                else -> Unit
            }
        }

        // Keeps the contact button in step with the contact details when they arrive after the
        // sections.
        viewModel.contactDetailsLiveData.observe(viewLifecycleOwner) { contact ->
            contact?.let {
                with(safeBinding.sbContactAgent) {
                    visibility = View.VISIBLE
                    buttonText = context.getString(R.string.contact_agent_name, it.name)
                }
            } ?: let {
                with(safeBinding.sbContactAgent) {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun showSections(sections: List<SectionViewModel>) {
        with(safeBinding) {
            val entityName = viewModel.name
            ctbToolbar.setTitle(entityName)
            loadingLayout.root.visibility = View.GONE
            acivBack.visibility = View.VISIBLE
            // Loading hid the button, so its visibility is restored here from the contact details
            // already loaded.
            sbContactAgent.visibility =
                if (viewModel.contactDetailsLiveData.value != null) View.VISIBLE else View.GONE
            rvSections.visibility = View.VISIBLE

            sectionsAdapter.submitList(sections)

            // Runs on every SUCCESS emission. The via-link event is logged only when the screen
            // was opened with a bare entityId.
            viewModel.entityType?.let { entityType ->
                val entityId = args.entityId ?: args.entityInfo?.id.orEmpty()
                AgentDiscoveryAnalytics.shared.logProfileViewed(entityType, entityId)
                args.entityId?.let {
                    AgentDiscoveryAnalytics.shared.logProfileOpenedViaLink(
                        entityType,
                        it,
                    )
                }
            }
        }
    }

    private fun setupToolbar() {
        // The back button gets a top margin and the toolbar gets top padding equal to the status
        // bar height, or 0 when there is no activity.
        with(safeBinding) {
            (acivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                activity?.statusBarHeight.orZero()
            acivBack.setOnClickListener {
                // navigateUp returns false when there is no destination to go back to, so the
                // hosting activity is closed instead.
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }

            ctbToolbar.setPadding(0, activity?.statusBarHeight.orZero(), 0, 0)
            ctbToolbar.setNavigationOnClickListener {
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }
        }
    }

    private fun showSnackBar(
        @StringRes messageRes: Int,
        type: SnackBarType,
    ) {
        // The snackbar is anchored to the contact button so it appears above it.
        SnackBarBuilder
            .make(
                safeBinding.colContainer,
                safeBinding.root.context.getString(messageRes),
                Snackbar.LENGTH_SHORT,
            ).anchorTo(safeBinding.sbContactAgent)
            .setType(type)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProfileBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onDestroyView() {
        // The adapter and scroll listener are fragment fields that outlive the view, so they are
        // detached from the RecyclerView before the binding is dropped.
        safeBinding.rvSections.apply {
            adapter = null
            clearOnScrollListeners()
        }
        scrollListener = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // setupContent runs before observeSections, so the adapter and scroll listener exist
        // before any state is rendered.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeChipsResult()
        setupContent()
        observeSections()
        observeSavedContact()
    }
}
