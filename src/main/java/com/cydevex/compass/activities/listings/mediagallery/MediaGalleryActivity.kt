/*
 * Shows a listing's media on one screen: a photo grid or list, a list of virtual tours, or one
 * embedded tour, with a tab bar to switch between photos and tours. The view model is built lazily
 * from intent extras and holds the gallery type, menu type, span count and data, and the activity
 * sets each view's visibility from those values. onCreate sets up the toolbar and tabs and then
 * builds all three media views. A tab change toggles the gallery type and refreshes visibility, a
 * grid or list menu tap toggles the menu type and rebuilds the photo gallery, and opening a tour
 * or a deep-linked floor plan starts another activity and finishes this one.
 */
package com.cydevex.compass.activities.listings.mediagallery

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import apiv3.gen.translationcommon.media.Media

import com.bumptech.glide.Glide
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.activities.listings.ZoomableImageGalleryActivity
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel.GalleryType
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel.MenuType
import com.cydevex.designsystem.library.components.CompassToolbar
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.tabs.TabLayout
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel.GalleryItem
import unnamed.UrlRequestListener
import unnamed.setOnDebouncedClickListener
import org.jetbrains.anko.internals.AnkoInternals
import unnamed.NavigationHost
import unnamed.AppComponent
import unnamed.loadMarkup
import unnamed.mediaGalleryViewModel

class MediaGalleryActivity : BaseActivity(), NavigationHost {
    /**
     * Built on first access, which happens in onCreate when the title is read. A missing "images"
     * extra becomes an empty list, a missing "virtual_tours" extra is passed as null, the type
     * defaults to PHOTOS, and the title falls back to the string resource. Each list entry is cast
     * one at a time.
     */
    private val viewModel: MediaGalleryViewModel by lazy {
        AppComponent.from(this).mediaGalleryViewModel(
            (intent.getSerializableExtra("images") as? List<*>)?.map { it as String } ?: emptyList(),
            (intent.getSerializableExtra("virtual_tours") as? List<*>)?.map { it as Media },
            intent.getSerializableExtra("media_gallery_type") as? GalleryType ?: GalleryType.PHOTOS,
            intent.getStringExtra("media_gallery_title") ?: getString(R.string.media_gallery_title)
        )
    }

    /**
     * Views are resolved lazily, so they must not be read until setContentView has run in
     * onCreate.
     */
    private val toolbar by lazy { findViewById<CompassToolbar>(R.id.toolbar) }
    private val tabBar by lazy { findViewById<TabLayout>(R.id.tabBar) }
    private val photoGallery by lazy { findViewById<RecyclerView>(R.id.photo_gallery_recycler) }
    private val virtualTourGallery by lazy { findViewById<RecyclerView>(R.id.virtual_tour_gallery_recycler) }
    private val soloVirtualTour by lazy { findViewById<WebView>(R.id.solo_virtual_tour) }
    private val soloVirtualTourTouchSurface by lazy {
        findViewById<View>(R.id.solo_virtual_tour_touch_surface)
    }
    private val deepLinkFloorPlan: Boolean by lazy {
        intent.getBooleanExtra("floor_plan_deep_link", false)
    }
    /**
     * Reads the same "position" extra as initialPosition, but with a different default: with no
     * extra, the floor plan gets -1 and the photo scroll gets 0.
     */
    private val floorPlanIndex by lazy {
        intent.getIntExtra("position", -1)
    }
    private val deepLinkVirtualTour: Boolean by lazy {
        intent.getBooleanExtra("virtual_tour_deep_link", false)
    }
    private val initialPosition: Int by lazy {
        intent.getIntExtra("position", 0)
    }

    private lateinit var photosViewAdapter: RecyclerView.Adapter<*>
    private lateinit var photosViewManager: RecyclerView.LayoutManager
    private lateinit var virtualTourViewAdapter: RecyclerView.Adapter<*>
    private lateinit var virtualTourViewManager: RecyclerView.LayoutManager

    /**
     * Values are right and bottom offsets in pixels: the grid pads right and bottom, while the
     * list pads only the right. These are kept as fields so the same instances can be removed
     * before the other one is added, which stops spacing from stacking on rebuilds.
     */
    private val gridSpacing = SpacingItemDecoration(0, 0, 6, 6)
    private val listSpacing = SpacingItemDecoration(0, 0, 6, 0)
    /**
     * If the drawable cannot be loaded, the decoration keeps its default divider.
     */
    private val verticalListItemDecoration by lazy {
        DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(this@MediaGalleryActivity, R.drawable.image_gallery_divider)?.let { setDrawable(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any lazy view is read.
        setContentView(R.layout.activity_media_gallery)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
            title = viewModel.title
        }

        tabBar.isVisible = viewModel.showTabs
        // The initial tab is selected before the listener is added, so that select() does not call
        // refreshViews. That call would toggle the gallery type away from the initial value.
        if (viewModel.showTabs) {
            // Tab 0 is photos. Any other initial type selects tab 1.
            val tabAt = tabBar.getTabAt(if (viewModel.initialGalleryType == GalleryType.PHOTOS) 0 else 1)
            tabAt?.select()
            tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    refreshViews()
                }
            })
        }

        // All three views are built whatever the current type is, and each one sets its own
        // visibility, so a later tab switch only needs to flip visibility.
        resetPhotoGallery()
        resetVirtualTourGallery()
        resetSoloVirtualTour()

        // The floor plan deep link opens the zoomable gallery and closes this screen once setup is
        // done.
        if (deepLinkFloorPlan) {
            openFloorPlan()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The grid and list toggle appears only for photos. Any other menu type inflates nothing.
        // invalidateOptionsMenu calls elsewhere make this run again after each toggle.
        if (viewModel.galleryType == GalleryType.PHOTOS) {
            when (viewModel.menuType) {
                MenuType.GRID -> menuInflater.inflate(R.menu.search_media_gallery_grid_menu, menu)
                MenuType.LIST -> menuInflater.inflate(R.menu.search_media_gallery_list_menu, menu)
                else -> {
                    // Do nothing here
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // The grid and list items do the same thing: toggle the menu type, rebuild the photo
            // gallery with the new span count and decorations, and redraw the menu so the other
            // icon shows.
            R.id.grid -> {
                viewModel.toggleMenuType()
                resetPhotoGallery()
                invalidateOptionsMenu()
            }
            R.id.list -> {
                viewModel.toggleMenuType()
                resetPhotoGallery()
                invalidateOptionsMenu()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The result is set before super, so it is in place when the activity finishes.
        setOkResult()
        super.onBackPressed()
    }

    private fun resetPhotoGallery() {
        // A new layout manager and adapter are built on every call, so the span count from the
        // view model takes effect. For example, a span count of 1 gives a single-column list that
        // uses listSpacing.
        photosViewManager = GridLayoutManager(this, viewModel.spanCount)
        photosViewAdapter = GridImageGalleryAdapter(
            viewModel.images,
            { images, index ->
                startActivity(
                    AnkoInternals.createIntent(this, ZoomableImageGalleryActivity::class.java,
                        arrayOf("images" to images,
                            "position" to index)).apply {
                        // SINGLE_TOP reuses the zoomable gallery if it is already at the top of
                        // the stack, instead of stacking a second copy.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                )
            }
        )

        photoGallery.apply {
            if (viewModel.spanCount == 1) {
                removeItemDecoration(gridSpacing)
                addItemDecoration(listSpacing)
            } else {
                removeItemDecoration(listSpacing)
                addItemDecoration(gridSpacing)
            }
            layoutManager = photosViewManager
            adapter = photosViewAdapter

            // The divider is shown only in list mode and is removed again when the view goes back
            // to grid mode.
            when (viewModel.menuType) {
                MenuType.LIST -> addItemDecoration(verticalListItemDecoration)
                else -> removeItemDecoration(verticalListItemDecoration)
            }

            isVisible = viewModel.galleryType == GalleryType.PHOTOS
        }
        // Every rebuild scrolls back to the intent's starting position, including after a
        // grid/list toggle.
        photosViewManager.scrollToPosition(initialPosition)
    }

    private fun resetVirtualTourGallery() {
        virtualTourViewManager = LinearLayoutManager(this)
        virtualTourViewAdapter = VirtualTourGalleryAdapter(viewModel.virtualTours) {
            showVirtualTour(it)
        }

        virtualTourGallery.apply {
            // Removing the decoration before adding it keeps listSpacing from being applied twice
            // if this method runs more than once.
            removeItemDecoration(listSpacing)
            addItemDecoration(listSpacing)
            layoutManager = virtualTourViewManager
            adapter = virtualTourViewAdapter
            // The tour list shows only for the tour type when there is more than one tour. A
            // single tour uses the solo WebView instead.
            isVisible = viewModel.galleryType == GalleryType.VIRTUAL_TOUR && !viewModel.isSoloVirtualTour
        }
    }

    /**
     * Binds each image path into a PhotoView through Glide and shows a placeholder until the image
     * is ready. A click passes the whole path list and the tapped index to onItemClick.
     */
    private inner class GridImageGalleryAdapter(
        private val images: List<String>,
        private val onItemClick: ((List<String>, Int) -> Unit)?
    ) : RecyclerView.Adapter<GridImageGalleryAdapter.GridImageViewHolder>() {

        override fun getItemCount(): Int = images.size

        override fun onBindViewHolder(holder: GridImageViewHolder, position: Int) {
            // getOrNull leaves the holder untouched for an index outside the list.
            images.getOrNull(position)?.let { path ->
                holder.container.apply {
                    findViewById<PhotoView>(R.id.photo).also { photoView ->
                        val placeholder = findViewById<ImageView>(R.id.photo_placeholder)
                        // The placeholder is shown again on every bind because holders are
                        // recycled and may still have it hidden from a previous image.
                        placeholder.isVisible = true
                        // The placeholder is hidden only when the resource is ready. The return
                        // value is left to the base listener.
                        val placeholderListener = object : UrlRequestListener<Drawable>(path) {
                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                placeholder.isVisible = false
                                return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
                            }
                        }
                        Glide.with(this@MediaGalleryActivity).load(path).centerCrop().dontAnimate()
                            .listener(placeholderListener).transition(DrawableTransitionOptions().crossFade()).into(photoView)

                        // The view model is told about the click first, and then the optional
                        // callback opens the zoomed gallery at this position.
                        photoView.setOnDebouncedClickListener {
                            viewModel.onPhotoClicked()
                            onItemClick?.invoke(images, position)
                        }
                    }
                }
            }
        }

        /**
         * The inflated root is cast to ConstraintLayout, so the layout's root must be one.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridImageViewHolder =
            GridImageViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.grid_image_view, parent, false) as ConstraintLayout
            )

        inner class GridImageViewHolder(val container: ConstraintLayout) :
            RecyclerView.ViewHolder(container)
    }

    /**
     * Each row loads its tour into its own WebView. Taps are taken by a separate touch surface
     * laid over the WebView, not by the WebView itself.
     */
    private inner class VirtualTourGalleryAdapter(
        private val virtualTours: List<GalleryItem>,
        private val onClick: (GalleryItem) -> Unit
    ) : RecyclerView.Adapter<VirtualTourGalleryAdapter.VirtualTourViewHolder>() {

        override fun getItemCount(): Int = virtualTours.size

        override fun onBindViewHolder(holder: VirtualTourViewHolder, position: Int) {
            virtualTours.getOrNull(position)?.let { virtualTour ->
                holder.container.apply {
                    findViewById<WebView>(R.id.virtual_tour).let { webView ->
                        val touchSurface = findViewById<View>(R.id.virtual_tour_touch_surface)
                        // Content is loaded again on every bind, since a recycled WebView still
                        // holds the previous row's tour.
                        loadWebContent(webView, virtualTour)
                        touchSurface.setOnDebouncedClickListener {
                            onClick(virtualTour)
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): VirtualTourViewHolder =
            VirtualTourViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.virtual_tour_container_view, parent, false) as ConstraintLayout
            )

        inner class VirtualTourViewHolder(val container: ConstraintLayout) :
            RecyclerView.ViewHolder(container)
    }

    private fun resetSoloVirtualTour() {
        // When there is no single tour, both solo views are hidden so that only the list or the
        // photos can show.
        if (!viewModel.isSoloVirtualTour) {
            soloVirtualTourTouchSurface.isVisible = false
            soloVirtualTour.isVisible = false
            return
        }

        // With an empty tour list, nothing here runs and the solo views keep whatever visibility
        // the layout gave them.
        viewModel.virtualTours.firstOrNull()?.let { virtualTour ->
            loadWebContent(soloVirtualTour, virtualTour)

            soloVirtualTour.isVisible =
                viewModel.galleryType == GalleryType.VIRTUAL_TOUR && viewModel.isSoloVirtualTour
            soloVirtualTourTouchSurface.apply {
                setOnDebouncedClickListener {
                    showVirtualTour(virtualTour)
                }
                isVisible = viewModel.galleryType == GalleryType.VIRTUAL_TOUR && viewModel.isSoloVirtualTour
            }

            // The tour deep link opens the tour right away, and that closes this screen.
            if (deepLinkVirtualTour) {
                showVirtualTour(virtualTour)
            }
        }
    }

    private fun refreshViews() {
        // The type is toggled instead of being read from the tab, which relies on there being
        // exactly two tabs. The visibility rules match those in the reset methods.
        viewModel.toggleGalleryType()
        photoGallery.isVisible = viewModel.galleryType == GalleryType.PHOTOS
        virtualTourGallery.isVisible = viewModel.galleryType == GalleryType.VIRTUAL_TOUR && !viewModel.isSoloVirtualTour
        soloVirtualTourTouchSurface.isVisible = viewModel.galleryType == GalleryType.VIRTUAL_TOUR && viewModel.isSoloVirtualTour
        soloVirtualTour.isVisible = viewModel.galleryType == GalleryType.VIRTUAL_TOUR && viewModel.isSoloVirtualTour
        // Redraws the menu so the grid/list toggle appears only on the photos tab.
        invalidateOptionsMenu()
    }

    private fun showVirtualTour(virtualTour: GalleryItem) {
        // This covers Matterport and Video with no else branch. A new GalleryItem subtype must be
        // handled here and in loadWebContent.
        val mediaUrl = when (virtualTour) {
            is GalleryItem.Matterport -> virtualTour.pauseUrl
            is GalleryItem.Video -> virtualTour.url
        }
        startActivity(
            AnkoInternals.createIntent(
                this,
                VirtualTourActivity::class.java,
                arrayOf(
                    "virtual_tour_media" to mediaUrl,
                    "virtual_tour_media_is_video" to (virtualTour is GalleryItem.Video),
                    "media_gallery_title" to viewModel.title
                )
            )
        )
        // Finishing means that going back from the tour does not return to this gallery.
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebContent(virtualTourView: WebView, content: GalleryItem) {
        virtualTourView.apply {
            // A plain WebViewClient keeps page loads inside this WebView instead of handing them
            // to a browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            // Lets the page scale out to fit the view's width when it first loads.
            settings.loadWithOverviewMode = true

            // A Matterport tour supplies markup that is rendered directly, while a video supplies a URL to load.
            when (content) {
                is GalleryItem.Matterport -> loadMarkup(content.pauseUrl)
                is GalleryItem.Video -> loadUrl(content.url)
            }
        }
    }

    private fun setOkResult() {
        // The result carries RESULT_OK with an empty intent and no extras.
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Gives every item the same fixed offsets, whatever its position or span.
     */
    private inner class SpacingItemDecoration(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int): RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // This overwrites whatever the base call put into outRect.
            outRect.set(left, top, right, bottom)
        }
    }

    private fun openFloorPlan() {
        // Opens the zoomable gallery with all images, flagged as a floor plan, starting at
        // floorPlanIndex. That index is -1 when no "position" extra was sent.
        startActivity(
            AnkoInternals.createIntent(this, ZoomableImageGalleryActivity::class.java,
                arrayOf(
                    "images" to viewModel.images,
                    "position" to floorPlanIndex,
                    "floorplan" to true
                )
            ).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        )
        // Closes the gallery, so going back from the floor plan skips this screen.
        finish()
    }
}
