package com.cydevex.compass.listingsAndBuildings.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.listingsAndBuildings.adapters.MediaGalleryPagerAdapter
import com.cydevex.compass.listingsAndBuildings.viewModels.MediaActivityViewModel
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ActivityListingDetailMediaBinding

/**
 * The media gallery of a listing or a building: one tab and page per media kind of the view
 * model (photos, floor plans, virtual tours, past photos, map, street view), opened on the view
 * model's selected tab, with share and save in the toolbar. Back hands getIntentForActivityResult
 * to the caller.
 */
abstract class BaseMediaActivity : BaseActivity() {

    protected abstract val viewModel: MediaActivityViewModel

    protected lateinit var binding: ActivityListingDetailMediaBinding

    /** Whether the tab row shows even when the view model does not ask for it. */
    open val mediaEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListingDetailMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
        title = viewModel.title.orEmpty()

        val tabs = viewModel.tabCtas
        binding.mediaPager.adapter = MediaGalleryPagerAdapter(
            this,
            tabs,
            0,
            viewModel.photoUrls,
            viewModel.floorplanUrls,
            viewModel.latLng,
            viewModel.isLocationUnavailable,
            viewModel.mapParcelBoundary,
            true,
            viewModel.title,
            viewModel.visualAssets,
            viewModel.feedListingIds,
            viewModel.listingId,
            viewModel.isListingFlow
        )
        // Swiping between pages would fight the map and the photo lists, so only the tabs switch pages.
        binding.mediaPager.isUserInputEnabled = false
        TabLayoutMediator(binding.mediaTabs, binding.mediaPager) { tab, position ->
            tab.text = getString(tabs[position].getTitleResId())
        }.attach()
        binding.mediaTabs.isVisible = mediaEnabled || viewModel.isCtaVisible
        binding.mediaPager.setCurrentItem(viewModel.selectedTabIndex, false)
        binding.mediaPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onMediaTabSelected(position)
            }
        })

        viewModel.tabsState.observe(this) { invalidateOptionsMenu() }
        onBackPressedDispatcher.addCallback(this) { finishWithResult() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.media_gallery_menu, menu)
        menu.findItem(R.id.media_save)?.apply {
            isVisible = isSaveEnabled()
            setTitle(if (wasSaved()) R.string.media_saved else R.string.media_save)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finishWithResult()
            R.id.media_share -> onShareClicked()
            R.id.media_save -> onSaveClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Whether the toolbar offers save. */
    open fun isSaveEnabled(): Boolean = true

    /** Whether the listing or building is saved now; the save action reads "Saved" then. */
    open fun wasSaved(): Boolean = viewModel.tabsState.value == true

    /** Save: for a listing, adding it to a collection. */
    open fun onSaveClicked() = onAddToCollectionClicked()

    open fun onAddToCollectionClicked() {}

    abstract fun onShareClicked()

    /** The tab at [position] of the view model's tabs was selected. */
    open fun onMediaTabSelected(position: Int) {}

    /** The result the caller gets when the gallery closes. */
    open fun getIntentForActivityResult(): Intent = Intent()

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, getIntentForActivityResult())
        finish()
    }

    /** The intent's extra [key]; throws with [message] when it is missing. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    protected fun <T> requireIntentExtra(key: String, message: String): T =
        intent.extras?.get(key) as T? ?: throw IllegalStateException(message)

    /** The intent's extra [key], or [default] when it is missing or of another type. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    protected fun <T> getIntentExtra(key: String, default: T): T =
        (intent.extras?.get(key) as? T) ?: default
}
