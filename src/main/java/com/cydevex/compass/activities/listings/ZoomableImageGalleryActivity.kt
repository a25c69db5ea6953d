/*
 * Shows a swipeable carousel of zoomable images built from the "images" list of URL strings. The
 * toolbar title tracks the selected page as "Photo n of m". Leaving by back or up returns
 * RESULT_OK with the pager's current item under "current_page", which is omitted when the
 * floorplan flag is set.
 */
package com.cydevex.compass.activities.listings

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import unnamed.ActivityZoomableImageGalleryBinding
import unnamed.AppComponent
import unnamed.CarouselAdapter
import unnamed.FontFactory
import unnamed.NavigationHost
import unnamed.ZoomableImageItem
import unnamed.ZoomableImageViewFactory
import unnamed.imageGalleryViewModel

/**
 * Activity that displays a gallery collection of images with ability to zoom into them.
 */
class ZoomableImageGalleryActivity : BaseActivity(), NavigationHost {
    private lateinit var binding: ActivityZoomableImageGalleryBinding

    /**
     * A missing or non-list extra gives no images. Each element is cast to String, so any other
     * element type throws ClassCastException.
     */
    private val imageViewModel by lazy {
        AppComponent.from(this).imageGalleryViewModel(
            intent.getSerializableExtra("images")
                                    .let { (it as? List<*>)?.map { image -> image as String } ?: emptyList() }
        )
    }

    private var initialPosition = 0
    private var pageCount = 0
    private var isFloorplan: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.WHITE
        window.navigationBarColor = Color.WHITE
        isFloorplan = intent.getBooleanExtra("floorplan", false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zoomable_image_gallery)
        setSupportActionBar(binding.toolbar)
        val headerText = TextView(this).apply {
            typeface = FontFactory.typeface(context)
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
        }
        // setDisplayOptions replaces the whole mask, leaving only the custom view and up
        // navigation enabled.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM or ActionBar.DISPLAY_HOME_AS_UP)
        supportActionBar?.customView = headerText
        // The custom header view is attached but starts fully transparent.
        supportActionBar?.customView?.alpha = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)

        // The position is read as a serializable Int, and a missing or differently typed value
        // falls back to 0.
        initialPosition = intent.getSerializableExtra("position") as? Int ?: 0
        pageCount = imageViewModel.imageUrls.size

        binding.carousel.adapter = CarouselAdapter(
                items   = imageViewModel.imageUrls.map { ZoomableImageItem(imageUrl = it) },
                factory = ZoomableImageViewFactory.create(),
        )

        // The carousel's start item comes from its adapter, and updatePageTitle reduces any item
        // index modulo pageCount.
        val initialItem = binding.carousel.adapter?.startPosition(initialPosition) ?: 0

        updatePageTitle(initialItem)

        binding.carousel.viewPager2.run {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            setCurrentItem(initialItem, false)

            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updatePageTitle(position)
                }
            }

            registerOnPageChangeCallback(pageChangeCallback)

            // When the pager leaves the window, this listener removes itself and unregisters the
            // page callback, so the callback does not outlive the view.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    unregisterOnPageChangeCallback(pageChangeCallback)
                }
            })
        }

        // System back goes through the same result path as the up button.
        onBackPressedDispatcher.addCallback(this) {
            finishWithResult()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finishWithResult()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Skips the update when there are no images, since modulo by zero would throw. For example,
     * pageCount 5 and index 12 give 12 % 5 + 1 = 3, so the title reads "Photo 3 of 5".
     */
    private fun updatePageTitle(index: Int) = if (pageCount > 0) {
        binding.toolbar.title = String.format("Photo %d of %d", (index % pageCount) + 1, pageCount)
    } else Unit

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent().also { intent ->
            if (!isFloorplan) {
                // The raw pager index is returned without the modulo reduction used for the title.
                intent.putExtra("current_page", binding.carousel.viewPager2.currentItem)
            }
        })
        finish()
    }
}
