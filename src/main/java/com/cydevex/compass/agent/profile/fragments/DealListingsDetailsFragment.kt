/*
 * Shows a buyer's or seller's deal-listings details as a chip filter bar above a RecyclerView of
 * sections supplied by ProfileDealListingsDetailsViewModel. newInstance packs the arguments,
 * onViewCreated unpacks them into fields, and the lazily built view model reads those fields when
 * it is first accessed, so they must be assigned before any use of viewModel. Tapping a chip opens
 * a radio-button selection screen. The choice comes back under "chips_result" through the current
 * back stack entry's saved state handle, is written into the view model's period or query, and the
 * chip is then updated. profileState switches the screen between loading, the error banner and the
 * section list.
 */
package com.cydevex.compass.agent.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import apiv3.gen.soup.models.Period
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.utils.locationsList
import com.cydevex.compass.agent.profile.utils.profileTimePeriodList
import com.cydevex.compass.agent.profile.viewModels.ProfileDealListingsDetailsViewModel
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import com.cydevex.corelibrary.models.Resource
import java.io.Serializable
import unnamed.AppComponent
import unnamed.FragmentDealListingsDetailsBinding
import unnamed.PeriodMapper
import unnamed.ProfileSectionDelegates
import unnamed.SectionsAdapter
import unnamed.TimePeriodUtils
import unnamed.ViewModelFactory
import unnamed.navigateSafely
import unnamed.orFalse
import unnamed.profileDealListingsDetailsViewModel

class DealListingsDetailsFragment : Fragment() {

    /**
     * Built once per fragment instance and kept across view recreation; setupBinding attaches it
     * to rvSections each time a view is created.
     */
    private val sectionsAdapter by lazy {
        SectionsAdapter(ProfileSectionDelegates.create())
    }

    /**
     * Set in onCreateView and cleared in onDestroyView so the destroyed view hierarchy is not
     * retained.
     */
    private var binding: FragmentDealListingsDetailsBinding? = null
    /**
     * The factory runs only when the provider holds no instance yet, and it then reads the
     * argument fields. The first access happens in setupListeners, after onViewCreated has filled
     * those fields.
     */
    private val viewModel: ProfileDealListingsDetailsViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext())
                    .profileDealListingsDetailsViewModel(
                        isBuyer,
                        entityInfo,
                        timePeriod,
                        buyerLocations,
                        sellerLocations,
                    )
            },
        ).get(ProfileDealListingsDetailsViewModel::class.java)
    }

    /**
     * These defaults stay in effect for any argument that is absent.
     */
    private var entityInfo: EntityInfo? = null
    private var isBuyer: Boolean = false
    private var timePeriod: Period = Period.TWENTY_FOUR_MONTHS
    private var buyerLocations: Map<String, Int>? = null
    private var sellerLocations: Map<String, Int>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDealListingsDetailsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without an entity_info parcelable, this returns before setupListeners and setupBinding,
        // so no observers, chip handlers or adapter are attached and the view model is never
        // created.
        entityInfo = arguments?.getParcelable<EntityInfo>("entity_info") as? EntityInfo ?: return
        isBuyer = arguments?.getBoolean("is_buyer", false).orFalse()
        // A missing value, or one that is not a Period, falls back to twenty-four months.
        timePeriod = arguments?.getSerializable("time_period") as? Period ?: Period.TWENTY_FOUR_MONTHS
        // The cast checks only that the value is a Map; the key and value types are not verified
        // at runtime.
        @Suppress("UNCHECKED_CAST")
        buyerLocations = arguments?.getSerializable("buyer_locations") as? Map<String, Int>

        @Suppress("UNCHECKED_CAST")
        sellerLocations = arguments?.getSerializable("seller_locations") as? Map<String, Int>

        setupListeners()
        setupBinding()
    }

    private fun setupBinding() {
        getBinding().apply {
            // The role suffix on each request key lets the result observer in setupListeners
            // ignore results that belong to the other role's fragment.
            cstFilters.setOnChipItemClickListener { context, chipId ->
                when (chipId) {
                    R.id.timeframe_chip -> {
                        openSelection(
                            RadioButtonSelectionNavData(
                                context.getString(R.string.timeFrame),
                                profileTimePeriodList(context, viewModel.period),
                                true,
                                "key_period_filter_${getRole()}",
                            ),
                        )
                    }
                    R.id.location_chip -> {
                        openSelection(
                            RadioButtonSelectionNavData(
                                context.getString(R.string.location),
                                locationsList(context, viewModel.activeCounts.orEmpty(), viewModel.query.orEmpty()),
                                true,
                                "key_location_filter_${getRole()}",
                            ),
                        )
                    }
                }
            }
            errorBanner.apply {
                // Hides the banner and reloads; the LOADING state that follows brings back the
                // spinner.
                actionButtonListener = View.OnClickListener {
                    setShown(false)
                    viewModel.loadProfile()
                }
            }
            rvSections.adapter = sectionsAdapter
        }
    }

    private fun setupListeners() {
        viewModel.chips.observe(viewLifecycleOwner) {
            getBinding().cstFilters.chipsList = it.orEmpty()
        }
        viewModel.profileState.observe(viewLifecycleOwner) {
            // On ERROR the filters and list keep their current visibility, which is hidden if
            // LOADING came first.
            when (it.status) {
                Resource.Status.LOADING -> showLoading()
                Resource.Status.SUCCESS -> setupSuccessState(it.data.orEmpty())
                Resource.Status.ERROR -> {
                    getBinding().loadingLayout.root.isVisible = false
                    getBinding().errorBanner.show(true)
                }
                else -> {} // Do nothing
            }
        }
        // Selections made on the radio button screen come back through the saved state handle
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Pair<String, List<String>>>("chips_result")
            ?.observe(viewLifecycleOwner) { result ->
                when (result.first) {
                    "key_period_filter_${getRole()}" -> {
                        // A result of ["12"] gives 12, while an empty list or a non-numeric first
                        // entry gives -1. Whenever PeriodMapper.toPeriod returns null, the period
                        // falls back to TWENTY_FOUR_MONTHS.
                        val selectedPeriod = result.second.firstOrNull()?.toIntOrNull() ?: -1
                        viewModel.period = PeriodMapper.toPeriod(selectedPeriod) ?: Period.TWENTY_FOUR_MONTHS

                        // The chip is marked enabled only when something was picked and it maps to
                        // a period other than initialTimePeriod, so picking the initial period
                        // again leaves it unmarked.
                        viewModel.updateChip(
                            id = R.id.timeframe_chip,
                            textRes = TimePeriodUtils.getTimePeriodStringRes(selectedPeriod),
                            enabled = result.second.isNotEmpty() && PeriodMapper.toPeriod(selectedPeriod) != viewModel.initialTimePeriod,
                        )
                    }

                    "key_location_filter_${getRole()}" -> {
                        // An empty first entry or an empty list both give a null query, which is
                        // the same as no location filter.
                        val selectedLocation = result.second.firstOrNull()?.takeIf { it.isNotEmpty() }
                        viewModel.query = selectedLocation

                        // With no location chosen, the chip shows the all_locations label and is
                        // not marked enabled.
                        viewModel.updateChip(
                            id = R.id.location_chip,
                            text = selectedLocation ?: getBinding().root.context.getString(R.string.all_locations),
                            textRes = null,
                            enabled = result.second.isNotEmpty() && selectedLocation != null,
                        )
                    }
                }
            }
    }

    private fun showLoading() {
        getBinding().apply {
            cstFilters.isVisible = false
            rvSections.isVisible = false
            loadingLayout.root.isVisible = true
        }
    }

    private fun setupSuccessState(data: List<Any>) {
        getBinding().apply {
            loadingLayout.root.isVisible = false
            cstFilters.isVisible = true
            rvSections.isVisible = true
        }

        // Visibility is switched before the list is submitted, so the sections appear as soon as
        // the adapter has them.
        sectionsAdapter.submitList(data)
    }

    private fun openSelection(navData: RadioButtonSelectionNavData) {
        // The selection screen is reached through ProfileFragmentDirections, so its result lands
        // on whichever back stack entry is current when setupListeners runs.
        findNavController().navigateSafely(
            ProfileFragmentDirections
                .forSelection(navData),
        )
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): FragmentDealListingsDetailsBinding = binding!!

    /**
     * Becomes the suffix of both request keys, for example "key_period_filter_BUYER".
     */
    private fun getRole() = if (isBuyer) "BUYER" else "SELLER"

    companion object {
        /**
         * Everything must go through the arguments bundle so that the values come back in
         * onViewCreated when the fragment is recreated.
         */
        fun newInstance(
            entityInfo: EntityInfo?,
            isBuyer: Boolean,
            timePeriod: Period,
            buyerLocations: Map<String, Int>?,
            sellerLocations: Map<String, Int>?,
        ) = DealListingsDetailsFragment().apply {
            this.arguments =
                Bundle().apply {
                    // A null entityInfo is stored as is, which makes onViewCreated return early.
                    putParcelable("entity_info", entityInfo)
                    putBoolean("is_buyer", isBuyer)
                    putSerializable("time_period", timePeriod)
                    // A map that is not Serializable becomes null here and is read back as null.
                    putSerializable("buyer_locations", buyerLocations as? Serializable)
                    putSerializable("seller_locations", sellerLocations as? Serializable)
                }
        }
    }
}
