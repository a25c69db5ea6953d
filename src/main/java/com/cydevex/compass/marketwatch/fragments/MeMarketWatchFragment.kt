/*
 * Shows the user's saved market watches (hot sheets) in a paged list with swipe-to-refresh, and
 * sends the user either to a summary screen or to a search-filter activity. onViewCreated wires
 * the click and refresh listeners and subscribes to the view model's LiveData streams. Every
 * onResume hides all views and asks the view model to reload, and those streams then decide
 * whether the list, the empty or error state, or the progress bar is shown. When navigation args
 * are present, the fragment moves once to the summary, guarded by the navigated flag, and results
 * from the search-filter activity arrive in onActivityResult.
 */
package com.cydevex.compass.marketwatch.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.hotsheets.hotsheetsapi.HotSheet
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.SearchFilterActivity
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.marketwatch.adapter.MarketWatchAdapter
import com.cydevex.compass.marketwatch.viewModels.MeMarketWatchViewModel
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.router.models.nav.MarketWatchSummaryFragmentNavData
import java.text.NumberFormat
import java.util.Locale
import unnamed.AppComponent
import unnamed.EndlessScrollListener
import unnamed.FragmentMarketWatchBinding
import unnamed.MeMarketWatchFragmentArgs
import unnamed.navigateSafely
import unnamed.orFalse
import unnamed.orZero
import unnamed.setVisible
import unnamed.meMarketWatchViewModel

class MeMarketWatchFragment : BaseFragment() {

  /**
   * Resolved on first access through requireContext, so it must not be touched before the fragment
   * is attached.
   */
  private val viewModel: MeMarketWatchViewModel by lazy {
    AppComponent
      .from(requireContext())
      .meMarketWatchViewModel()
  }

  /**
   * The cast throws on first use if the parent fragment is not a NavHostFragment.
   */
  private val navController: NavController by lazy {
    (parentFragment as NavHostFragment).navController
  }

  /**
   * A null value means the screen was opened without a target hot sheet, so no automatic jump to
   * the summary happens.
   */
  private val navigationArgs: MarketWatchSummaryFragmentNavData? by lazy {
    val args: MeMarketWatchFragmentArgs by navArgs()
    args.data
  }

  private lateinit var binding: FragmentMarketWatchBinding

  /**
   * Lives only on this fragment instance and is not written to the saved-state bundle; it stops a
   * repeated onViewCreated on the same instance from navigating to the summary again.
   */
  private var navigated = false

  private var scrollListener: EndlessScrollListener? = null

  private var adapter: MarketWatchAdapter? = null

  inner class PagingScrollListener(
    lm: LinearLayoutManager
  ) : EndlessScrollListener(lm) {
    /**
     * The page number is ignored; each load-more request simply calls refresh on the view model.
     */
    override fun onLoadMore(page: Int, view: RecyclerView) {
      viewModel.refresh()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = FragmentMarketWatchBinding.inflate(
    inflater,
    container,
    false
  ).also {
    // Later access to the lateinit binding throws if it happens before this runs.
    binding = it
  }.root

  override fun onResume() {
    super.onResume()
    // Runs on the first resume too, so the list is reloaded each time the user returns from the
    // search filter or the summary.
    resetAndReload()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpBindings()
    setUpToolbar()
    // setUpBindings runs first, so the observers are registered before any navigation away.
    navigateToSummaryIfNeeded()
    viewModel.trackHotSheetOverviewViewed()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    if (requestCode == REQUEST_CODE_SEARCH_FILTER) {
      val snackBarMessage = data?.getStringExtra("snack_bar_message")
      val hotSheetId = data?.getStringExtra("market_watch_id")
      // All three values are null when no result intent came back.
      val isCreateMarketWatch = data?.getBooleanExtra("is_create_market_watch", false)

      snackBarMessage?.let { message ->
        showSnackBar(message)
      }

      // orFalse turns a null flag into false, so a missing result intent still counts as an edit
      // and trackHotSheetEdited is called with a null id.
      if (isCreateMarketWatch.orFalse().not()) {
        viewModel.trackHotSheetEdited(hotSheetId)
      }
    }

    // The superclass is called after handling, whatever the request code.
    super.onActivityResult(requestCode, resultCode, data)
  }

  private fun navigateToSummaryIfNeeded() {
    when (navigated) {
      false -> navigationArgs?.let {
        navigated = true
        // A null id or name from the args becomes an empty string before navigating.
        navController.navigateSafely(
          MeMarketWatchFragmentDirections.actionToMarketWatchSummary(
            MarketWatchSummaryFragmentNavData(
              hotsheetId = it.hotsheetId.orEmpty(),
              hotSheetName = it.hotSheetName.orEmpty()
            )
          )
        )
      }

      true -> {
        /** Already navigated to the summary, nothing to do **/
      }
    }
  }

  private fun hideAllViews() {
    binding.marketWatchProgressBar.setVisible(false)
    binding.llMarketWatchEmptyState.setVisible(false)
    binding.createMarketWatchButton.setVisible(false)
    binding.subToolbar.setVisible(false)
    binding.createNewMarketWatch.setVisible(false)
    binding.marketWatchRecyclerView.setVisible(false)
  }

  /**
   * Only the id is defaulted to an empty string; the name is passed through as is.
   */
  private fun navigateToSummary(hotSheet: HotSheet) = navController.navigateSafely(
    MeMarketWatchFragmentDirections.actionToMarketWatchSummary(
      MarketWatchSummaryFragmentNavData(
        hotsheetId = hotSheet.id.orEmpty(),
        hotSheetName = hotSheet.name
      )
    )
  )

  private fun onMarketWatchItemClicked(hotSheet: HotSheet) {
    navigateToSummary(hotSheet)
  }

  /**
   * Clears the current listing data before calling viewModel to reload listing.
   */
  private fun resetAndReload() {
    // Clears the screen, resets the scroll listener's paging state (nothing happens while it is
    // still null), then starts a new load.
    hideAllViews()
    scrollListener?.resetState()
    viewModel.reload()
  }

  private fun setUpToolbar() {
    binding.toolbar.title = getString(R.string.save_as_market_watch_title)
    binding.toolbar.setNavigationOnClickListener(::onBackClicked)
  }

  private fun onBackClicked(view: View) {
    activity?.onBackPressed()
  }

  private fun onSearchClicked(view: View) {
    val intent = Intent(activity, SearchFilterActivity::class.java)
    intent.putExtra("is_market_watch", true)
    // The search and create buttons launch the same intent, and both results are handled in
    // onActivityResult under this request code.
    startActivityForResult(intent, REQUEST_CODE_SEARCH_FILTER)
  }

  private fun onCreateClicked(view: View) {
    val intent = Intent(activity, SearchFilterActivity::class.java)
    intent.putExtra("is_market_watch", true)
    startActivityForResult(intent, REQUEST_CODE_SEARCH_FILTER)
  }

  private fun onRefreshRequested() {
    resetAndReload()
    // The swipe spinner stays on while the progress bar is hidden, so only one loading indicator
    // shows.
    binding.swipeRefresh.isRefreshing = true
    binding.subToolbar.setVisible(true)
    binding.toolbarBorder.setVisible(false)
    binding.marketWatchProgressBar.setVisible(false)
  }

  private fun setUpList() {
    binding.marketWatchRecyclerView.apply {
      val linearLayoutManager = LinearLayoutManager(context)
      val scrollListener = PagingScrollListener(linearLayoutManager)

      layoutManager = linearLayoutManager
      adapter = MarketWatchAdapter(
        clickedCallback = ::onMarketWatchItemClicked
      )
      // The cast is needed because the RecyclerView adapter property is typed as the general
      // RecyclerView.Adapter.
      this@MeMarketWatchFragment.adapter = adapter as MarketWatchAdapter
      this@MeMarketWatchFragment.scrollListener = scrollListener
      addOnScrollListener(scrollListener)
    }
  }

  private fun showSnackBar(
    message: String,
    type: SnackBarType = SnackBarType.SUCCESS
  ) {
    mainActivityListener?.showSnackBar(
      message = message,
      type = type,
      scope = lifecycleScope
    )
  }

  private fun setUpBindings() {
    // Shows a zero count until totalResults emits.
    binding.subToolbar.setStartText(
      resources.getQuantityString(
        R.plurals.result_count,
        0,
        0
      )
    )

    setUpList()

    binding.createNewMarketWatch.setOnClickListener {
      onSearchClicked(it)
    }

    binding.createMarketWatchButton.setOnClickListener {
      onCreateClicked(it)
    }

    binding.swipeRefresh.setOnRefreshListener {
      onRefreshRequested()
    }

    viewModel.apply {
      // A non-definitive result only shows the progress bar and border. A definitive one picks the
      // empty state from hotSheetsResults.value but shows the create-new button based on the
      // emitted listings. For example, an empty hotSheetsResults makes the empty state and create
      // button visible and hides the sub-toolbar, while the error texts in the other branches are
      // set on a hidden layout.
      resultsLiveData.observe(viewLifecycleOwner) { (isDefinitive, listings) ->
        binding.swipeRefresh.isRefreshing = false
        binding.toolbarBorder.setVisible(!isDefinitive)
        binding.marketWatchProgressBar.setVisible(!isDefinitive)

        if (isDefinitive) {
          val defListings = hotSheetsResults.value

          binding.llMarketWatchEmptyState.visibility =
            if (defListings.isNullOrEmpty()) View.VISIBLE else View.GONE
          binding.emptyStateTitle.text =
            if (defListings.isNullOrEmpty()) getString(R.string.no_market_watch_title) else
              getString(R.string.unable_to_load_market_watch)
          binding.emptyStateSubtitle.text =
            if (defListings.isNullOrEmpty()) getString(R.string.no_market_watch_subtitle) else
              getString(R.string.error_displaying_market_watch)

          binding.createMarketWatchButton.setVisible(defListings.isNullOrEmpty())
          binding.toolbarBorder.setVisible(defListings.isNullOrEmpty())
          binding.subToolbar.visibility =
            if (defListings.isNullOrEmpty()) View.GONE else View.VISIBLE
          binding.createNewMarketWatch.visibility =
            if (listings.isNullOrEmpty()) View.GONE else View.VISIBLE

          binding.marketWatchRecyclerView.setVisible(true)
          adapter?.submitList(listings)
        }
      }

      totalResults.observe(viewLifecycleOwner) { resultsCount ->
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        val numericPortion = formatter.format(resultsCount.orZero())
        binding.subToolbar.setStartText(
          resources.getQuantityString(
            R.plurals.result_count,
            resultsCount.orZero(),
            numericPortion
          )
        )
      }

      // An error hides everything except the empty-state layout and fills it with the load-failure
      // texts.
      errorLiveData.observe(viewLifecycleOwner) {
        binding.marketWatchProgressBar.setVisible(false)
        binding.toolbarBorder.setVisible(true)

        binding.llMarketWatchEmptyState.setVisible(true)

        binding.createMarketWatchButton.setVisible(false)
        binding.subToolbar.setVisible(false)
        binding.createNewMarketWatch.setVisible(false)
        binding.marketWatchRecyclerView.setVisible(false)

        binding.swipeRefresh.isRefreshing = false
        binding.emptyStateTitle.text = getString(R.string.unable_to_load_market_watch)
        binding.emptyStateSubtitle.text = getString(R.string.error_displaying_market_watch)
      }

      // Any emission hides the progress bar and shows a warning snackbar; the emitted value is not
      // read.
      countLiveData.observe(viewLifecycleOwner) {
        binding.marketWatchProgressBar.setVisible(false)
        showSnackBar(getString(R.string.error_message),SnackBarType.WARNING)
      }

      // True reloads the list and confirms the deletion; false only shows the progress bar.
      viewLiveData.observe(viewLifecycleOwner) { isDeleted ->
        binding.marketWatchProgressBar.setVisible(!isDeleted)

        if (isDeleted) {
          resetAndReload()
          showSnackBar(getString(R.string.market_watch_deleted))
        }
      }
    }

  }

  companion object {
    /**
     * Checked in onActivityResult to recognise results from SearchFilterActivity.
     */
    const val REQUEST_CODE_SEARCH_FILTER = 59
  }
}
