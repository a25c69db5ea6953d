/*
 * Runs a building detail screen: the view model's sections stream switches the screen between
 * loading, content and error states, and loaded content goes to a sections adapter in a recycler
 * whose scroll listener restyles the toolbar. The view model's saved-building id is the shared
 * state. A property callback repaints the toolbar star whenever it changes, the back handler
 * returns it to the caller, and the media gallery result writes it back. The back callback and
 * result launchers are set up in onCreate, before any view exists. View observers and the property
 * callback are attached in onViewCreated, and the callback is removed in onDestroyView.
 */
package com.cydevex.compass.buildings.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.BuildingMediaActivity
import com.cydevex.compass.buildings.utils.saveBuildingSnackbar
import com.cydevex.compass.buildings.viewModels.BuildingDetailViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.listingsAndBuildings.contracts.AuthenticateUser
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.router.models.nav.BuildingDetailNavData
import unnamed.statusBarHeight
import unnamed.AppComponent
import unnamed.BuildingDetailBinding
import unnamed.BuildingTextFormatter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import unnamed.MediaDetailContracts
import unnamed.NavigationHost
import unnamed.ScrollListener
import unnamed.SchoolsTracker
import unnamed.SectionLayouts
import unnamed.SectionsAdapter
import unnamed.ShareHelper
import unnamed.orFalse
import com.cydevex.compass.factories.buildingDetailViewModel

class BuildingDetailFragment : BaseFragment(), NavigationHost {

    /**
     * Assigned in onCreateView; refreshSaveIcon and every view step read it, so they must run
     * after that.
     */
    private lateinit var uiBinding: BuildingDetailBinding

    /**
     * Rebuilt for each view in onViewCreated; showContent updates its threshold once content
     * arrives.
     */
    private var scrollListener: ScrollListener? = null

    // Only set when the fragment is attached to an activity in onCreate
    private var activityLaunchers: MediaDetailContracts? = null

    /**
     * One adapter lives for the whole fragment, so onDestroyView detaches it to stop it holding
     * the old recycler.
     */
    private val sectionsAdapter: SectionsAdapter by lazy {
        SectionsAdapter(SectionLayouts.sectionLayouts)
    }

    /**
     * Kept as a single instance so that the object added in onViewCreated is the same one removed
     * in onDestroyView.
     */
    private val savePropertyCallback: SavePropertyCallback by lazy {
        SavePropertyCallback(this)
    }

    /**
     * Built on first access, after arguments are set. Each value takes the direct argument key
     * first, then the nav data parcel, then an empty string or false. For example, with no
     * "building_id" argument but nav data holding an id, that id is used.
     */
    private val viewModel: BuildingDetailViewModel by lazy {
        val navData: BuildingDetailNavData? = arguments?.getParcelable("key_nav_data")
        val id = arguments?.getString("building_id") ?: navData?.buildingId.orEmpty()
        val openedFromSearch = arguments?.getBoolean("opened_from_search") ?: false
        val feature = arguments?.getString("feature") ?: navData?.feature.orEmpty()
        val productPath = arguments?.getString("product_path") ?: navData?.component.orEmpty()

        // The factory's builder takes no feature, product path or launchers (another version of
        // the view model took them); the address line comes from the loaded building.
        AppComponent.from(requireContext()).viewModelFactory().buildingDetailViewModel(
            id, openedFromSearch, null, null, null
        )
    }

    companion object {
        /**
         * The nav data goes into the caller's bundle under the key the view model reads. If the
         * bundle is null, the data is dropped and arguments stay null, so the id falls back to
         * empty.
         */
        fun newInstance(bundle: Bundle?, data: BuildingDetailNavData?) =
            BuildingDetailFragment().apply {
                bundle?.putParcelable("key_nav_data", data)
                arguments = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let { activity ->
            val onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    SchoolsTracker.trackBackPressed(viewModel.buildingId())
                    // After a search deep link, finishAffinity also closes the activities below
                    // this one in the task; otherwise a result is returned to the caller.
                    if (arguments?.getBoolean("from_search_deep_link").orFalse()) {
                        activity.finishAffinity()
                    } else {
                        val data = Intent().apply {
                            putExtra("opened_from_search", viewModel.openedFromSearch())
                            // Returns the current saved id so the calling screen can match its own
                            // save state.
                            putExtra("building_saved_id", viewModel.savedBuildingId().get())
                        }
                        activity.setResult(Activity.RESULT_OK, data)
                        activity.finish()
                    }
                }
            }
            // Bound to the fragment's lifecycle, so it only intercepts back while the fragment is
            // at least started.
            activity.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

            // Launchers register with the activity's result registry against this lifecycle, so
            // they are made in onCreate. With no activity they stay null, and opening media does
            // nothing.
            activityLaunchers = MediaDetailContracts(
                StartForResult(
                    lifecycle,
                    activity.activityResultRegistry,
                    "key_view_listing_media"
                ),
                AuthenticateUser(lifecycle, activity.activityResultRegistry)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        uiBinding = BuildingDetailBinding.inflate(inflater)
        return uiBinding.root
    }

    override fun onDestroyView() {
        // The callback is removed before unbinding so a later id change cannot reach the toolbar
        // of a destroyed view.
        viewModel.savedBuildingId().removeOnPropertyChangedCallback(savePropertyCallback)
        uiBinding.recyclerView.adapter = null
        uiBinding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This already calls refreshSaveIcon, so the star reflects whatever saved id is held
        // before loading finishes.
        setupToolbar()

        val recyclerView: RecyclerView = uiBinding.recyclerView
        scrollListener = ScrollListener(
            uiBinding.toolbar, uiBinding.backButton, viewModel.scrollThreshold()
        ).also { scrollListener ->
            scrollListener.setOnScrolled {
                SchoolsTracker.trackScrolled(viewModel.buildingId())
            }
            recyclerView.addOnScrollListener(scrollListener)
        }
        recyclerView.adapter = sectionsAdapter

        // Each emission replaces the whole screen state: loading, content, or error with a dialog.
        viewModel.sections().observe(viewLifecycleOwner) { result: Resource<List<Any>?> ->
            when (result.status) {
                Resource.Status.LOADING -> showLoading()
                Resource.Status.SUCCESS -> showContent(result.data)
                Resource.Status.ERROR -> showLoadError()
            }
        }

        // From here on, any set of the saved id, from toggleSave or the gallery result, repaints
        // the star.
        viewModel.savedBuildingId().addOnPropertyChangedCallback(savePropertyCallback)

        viewModel.saveMessageEvent().observe(viewLifecycleOwner) { message: Int ->
            val name = viewModel.building()?.let(BuildingTextFormatter::title).orEmpty()
            saveBuildingSnackbar(view, name, message).show()
        }

        viewModel.openMediaEvent().observe(viewLifecycleOwner) { cta ->
            val intent = BuildingMediaActivity.newIntent(
                requireContext(), viewModel.building(), selectedMediaTab = cta, savedBuildingId = viewModel.savedBuildingId().get()
            )
            // The gallery can save or unsave the building; its saved id comes back with the result.
            activityLaunchers?.openMediaDetail?.launch(intent) { result ->
                result?.let { viewModel.savedBuildingId().set(it.getString("building_saved_id").orEmpty()) }
            }
        }
    }

    internal fun refreshSaveIcon() {
        val toolbar = uiBinding.toolbar
        // findItem returns null when the menu has no save item, and the icon is then left alone.
        val item = toolbar.menu.findItem(R.id.save)
        if (item != null) {
            val context = toolbar.context
            // A null or empty id shows the outline star; any non-empty id shows the filled star.
            val buildingSpecId = viewModel.savedBuildingId().get()
            item.icon = AppCompatResources.getDrawable(
                context,
                if (buildingSpecId.isNullOrEmpty()) {
                    R.drawable.ic_star_outline_blue
                } else {
                    R.drawable.ic_star_blue
                })
        }
    }

    private fun showLoadError() {
        with(uiBinding) {
            toolbar.visibility = View.GONE
            recyclerView.visibility = View.GONE
            stateView.root.visibility = View.VISIBLE
        }

        // Dismissing the error dialog closes the screen
        context?.let { ctx ->
            AlertDialog.Builder(ctx).apply {
                setTitle(R.string.error_loading_building)
                setMessage(R.string.error_loading_building_message)
                setPositiveButton(android.R.string.ok, null)
                // Any dismissal, by OK or by back, finishes the activity; touching outside cannot
                // dismiss it.
                setOnDismissListener { activity?.finish() }
            }.create().run {
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }

    /**
     * Uses the same visibilities as the error state but shows no dialog.
     */
    private fun showLoading() {
        uiBinding.toolbar.visibility = View.GONE
        uiBinding.recyclerView.visibility = View.GONE
        uiBinding.stateView.root.visibility = View.VISIBLE
    }

    private fun showContent(content: List<Any>?) {
        // A successful load with a null or empty list is handled as a load error.
        if (content.isNullOrEmpty()) {
            showLoadError()
            return
        } else {
            uiBinding.stateView.root.visibility = View.GONE
        }

        uiBinding.toolbar.apply {
            title = viewModel.building()?.let(BuildingTextFormatter::title)
            subtitle = viewModel.building()?.let(BuildingTextFormatter::subtitle)
        }
        uiBinding.recyclerView.visibility = View.VISIBLE
        // Re-reads the threshold now that content is loaded, replacing the value given when the
        // listener was created.
        scrollListener?.updateThreshold(viewModel.scrollThreshold())
        sectionsAdapter.submitList(content)
    }

    private fun setupToolbar() {
        uiBinding.backButton.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                activity?.statusBarHeight ?: 0
            setOnClickListener(::onBackButtonClicked)
        }
        uiBinding.toolbar.apply {
            setPadding(0, activity?.statusBarHeight ?: 0, 0, 0)
            setNavigationOnClickListener(::onNavigateUpClicked)
            // The Boolean from onMenuItemSelected tells the toolbar whether the click was
            // consumed.
            setOnMenuItemClickListener { menuItem ->
                onMenuItemSelected(this, menuItem)
            }
        }
        refreshSaveIcon()
    }

    /**
     * Both back routes go through the activity's back dispatcher, so the callback's tracking and
     * result logic still runs.
     */
    private fun onBackButtonClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onNavigateUpClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Returns true for save and share and false for any other item, which leaves that item
     * unhandled.
     */
    private fun onMenuItemSelected(toolbar: CompassToolbar, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.save -> {
                viewModel.toggleSave()
            }
            R.id.share -> {
                with(viewModel) {
                    ShareHelper.share(
                        toolbar.context, buildingId(), toolbar.title.toString(), shareText(), true
                    )
                }
            }
            else -> return false
        }
        return true
    }
}
