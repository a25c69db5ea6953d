/*
 * Shows the user's saved buildings in a list that follows the view model's resource stream,
 * switching between loading, list, empty and error layouts on each emission. Tapping a row opens
 * the building detail screen through an activity-result launcher. The returned result can trigger
 * a refresh, and so can the error banner's action button. Navigation arguments decide whether the
 * settings item is visible, which adapter is used and which analytics screen name is sent. The
 * binding is created in onCreateView, and every later UI method depends on it.
 */
package com.cydevex.compass.buildings.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.buildings.activities.BuildingDetailActivity
import com.cydevex.compass.buildings.viewModels.SavedBuildingsViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.corelibrary.models.Resource
import com.cydevex.router.Tab

import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.Buildings
import unnamed.BuildingsListAdapter
import unnamed.FragmentSavedBuildingsBinding
import unnamed.SavedBuildingsAdapter
import unnamed.SavedBuildingsFragmentArgs
import unnamed.ViewModelFactory
import unnamed.navigateSafely
import unnamed.savedBuildingsViewModel

class SavedBuildingsFragment : BaseFragment() {

    /**
     * Read lazily from the fragment's arguments. It supplies showSettings, useListAdapter,
     * featureSrc and the client identifiers used below.
     */
    private val args by navArgs<SavedBuildingsFragmentArgs>()
    private lateinit var uiBinding: FragmentSavedBuildingsBinding

    /**
     * Built on first access, which is in onViewCreated. The factory lambda asks the AppComponent
     * for the instance, and ViewModelProvider keeps it for the fragment's lifetime.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext()).savedBuildingsViewModel()
            },
        ).get(SavedBuildingsViewModel::class.java)
    }

    /**
     * Holds the last non-empty list that was shown. Row positions from either adapter are resolved
     * against it, so it must stay in the order the adapter received.
     */
    private var savedBuildings: List<Buildings> = emptyList()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            onBuildingResult(activityResult)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        uiBinding = FragmentSavedBuildingsBinding.inflate(inflater, container, false)
        return uiBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupBanner()
        // Runs only when a user exists and isAgent is true. A null user skips tracking.
        if (viewModel.user()?.isAgent == true) trackDashboardView()

        // Observed with viewLifecycleOwner so the callbacks stop once the view is destroyed and
        // the binding is no longer current.
        viewModel.buildings().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showBuildings(resource.data)
                }

                Resource.Status.LOADING -> {
                    showLoading()
                }

                Resource.Status.ERROR -> {
                    showError()
                }
            }
        }
    }

    /**
     * Does nothing when the hosting context is not a MainActivity.
     */
    private fun onSearchClick(view: View?) {
        (context as? MainActivity)?.also { activity ->
            activity.openTab(Tab.SEARCH, null)
        }
    }

    private fun onBuildingResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val stringExtra =
                activityResult.data?.getStringExtra("building_saved_id")

            // A refresh happens only on RESULT_OK when the "building_saved_id" extra is missing or
            // empty. A non-empty id leaves the list as it is. Before refreshing, the "update_cd"
            // flag is set on the current back stack entry's saved state.
            if (stringExtra.isNullOrEmpty()) {
                findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    "update_cd",
                    true,
                )
                viewModel.refresh()
            }
        }
    }

    private fun setupBanner() {
        uiBinding.bannerError.let { banner ->
            banner.actionButtonListener = View.OnClickListener {
                // setShown is called before refresh, so the banner is updated before the reload
                // starts.
                banner.setShown()
                viewModel.refresh()
            }
        }
    }

    private fun setupToolbar() {
        uiBinding.toolbar.let { toolbar ->
            toolbar.menu
                .findItem(R.id.settings)
                ?.setVisible(args.showSettings)

            toolbar.setOnMenuItemClickListener { item ->
                return@setOnMenuItemClickListener when (item.itemId) {
                    R.id.settings -> {
                        findNavController().navigateSafely(SavedBuildingsFragmentDirections.actionNavigationSavedBuildingsToSettingsFragment())
                        // Returning true consumes the click. Any other item returns false.
                        true
                    }

                    else -> false
                }
            }

            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun showBuildings(list: List<Buildings>?) {
        // An empty or null result keeps the previous savedBuildings and switches to the empty
        // state.
        if (list.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        savedBuildings = list
        uiBinding.also { binding ->
            binding.loadingLayout.root.visibility = View.GONE
            binding.espEmpty.visibility = View.GONE
            // The RecyclerView's context is used to build the
            // detail Intent.
            val recyclerView = binding.rvSavedBuildings
            // A new adapter is created on every successful emission. Both adapter branches receive
            // the same list, so callback positions match savedBuildings.
            binding.rvSavedBuildings.adapter = if (args.useListAdapter) {
                BuildingsListAdapter(0) { position -> openBuildingDetails(recyclerView, position) }
                    .apply {
                        this.setItems(savedBuildings)
                    }
            } else {
                SavedBuildingsAdapter(savedBuildings) { position ->
                    openBuildingDetails(recyclerView, position)
                }
            }
            binding.rvSavedBuildings.visibility = View.VISIBLE
            binding.vDivider.visibility = View.VISIBLE
        }
    }

    private fun openBuildingDetails(recyclerView: RecyclerView, position: Int) {
        Intent(recyclerView.context, BuildingDetailActivity::class.java).apply {
            putExtra(
                "building_id",
                savedBuildings[position].building?.id,
            )
            putExtra("opened_from_search", false)
            putExtra(
                "product_path",
                "saved_buildings",
            )
            putExtra(
                "feature",
                "saved_buildings",
            )
        }.also { intent ->
            activityLauncher.launch(intent)
        }
    }

    private fun showEmptyState() {
        uiBinding.also { binding ->
            binding.vDivider.visibility = View.GONE
            binding.loadingLayout.root.visibility = View.GONE
            binding.rvSavedBuildings.visibility = View.GONE
            binding.espEmpty.visibility = View.VISIBLE
            // The button uses onSearchClick as its handler, which opens the SEARCH tab.
            binding.emptyState.primaryButton.setOnClickListener(this::onSearchClick)
        }
    }

    private fun showError() {
        uiBinding.also { binding ->
            binding.loadingLayout.root.visibility = View.GONE
            binding.rvSavedBuildings.visibility = View.GONE
            binding.espEmpty.visibility = View.GONE
            // Only the banner is shown here. The divider keeps whatever visibility it had before.
            binding.bannerError.show()
        }
    }

    private fun showLoading() {
        uiBinding.also { binding ->
            binding.espEmpty.visibility = View.GONE
            binding.rvSavedBuildings.visibility = View.GONE
            binding.loadingLayout.root.visibility = View.VISIBLE
        }
    }

    private fun trackDashboardView() {
        // A null or empty clientPersonId yields "consumer_dashboard". A value such as "42" yields
        // "client_dashboard".
        val screen = if (args.clientPersonId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard"
        AnalyticsTracker.trackSavedBuildingsView(
            screen,
            args.featureSrc,
            viewModel.user()?.personId,
            args.clientPersonId,
            args.clientNumberId,
        )
    }
}
