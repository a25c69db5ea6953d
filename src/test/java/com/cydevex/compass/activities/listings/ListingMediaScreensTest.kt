/*
 * Opens the listing media screens with the extras each one reads and checks what they show and
 * start. One JSON listing both seeds the driver's backend and is parsed locally into a
 * ProcessedListing, from which the tests build intents. The open helper launches the app and then
 * builds the target activity with its component set. Views that appear after layout or fragment
 * creation are found through lambdas that query again on each poll.
 */
package com.cydevex.compass.activities.listings

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import apiv3.fromJson
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.translationcommon.media.MediaCategory
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.mediagallery.MediaGalleryActivity
import com.cydevex.compass.activities.listings.mediagallery.VirtualTourActivity
import com.cydevex.compass.fragments.map.StreetViewFragment
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.started
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.texts
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The older listing screens: the listing's media gallery that a photo of the older detail opens, and,
 * started with the extras they read, the media gallery with its tours and an open house.
 */
@RunWith(RobolectricTestRunner::class)
class ListingMediaScreensTest {
    /**
     * A fixed open-house start in epoch milliseconds; the end adds 7,200,000 ms, which is two
     * hours.
     */
    private val start = 1_800_000_000_000L
    /**
     * The same tour URL sits under both media and visualAssets, so either source can feed a tours
     * list.
     */
    private val json = """{"listingIdSHA":"sha1","listingType":2,"location":{"prettyAddress":"1 Elm Street","streetNumber":"1","street":"Elm Street","city":"New York","state":"NY","zipCode":"10001","latitude":40.75,"longitude":-73.99},
        "media":[{"category":0,"originalUrl":"https://img.example/a.jpg"},{"category":0,"originalUrl":"https://img.example/b.jpg"},
          {"category":2,"originalUrl":"https://video.example/v1"},{"category":3,"originalUrl":"https://my.matterport.com/show/?m=abc"}],
        "visualAssets":[{"category":3,"originalUrl":"https://my.matterport.com/show/?m=abc"}],
        "openHouses":[{"openHouseId":"oh1","startTimeMillis":$start,"endTimeMillis":${start + 7_200_000},
          "contact":{"contactName":"Ann Agent","email":"ann@example.com"},"notes":"Shoes off"}]}"""
    @get:Rule
    val driver = AppDriver("""{"listings":[$json]}""")
    /**
     * The parsed copy supplies intents and expected values without going through the backend.
     */
    private val listing = ProcessedListing().fromJson(json)

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        driver.launch()
        // setClass fills in the component, so callers pass only extras in a bare Intent.
        return Robolectric.buildActivity(type, intent.setClass(driver.app, type)).setup().get()
    }

    @Test
    fun galleryShowsThePhotosAndATourOpensItsPage() {
        val media = listing.media!!
        // Only the PHOTO entries' URLs go in as images, while the full media list goes in as
        // tours, so the photo grid must count exactly the two filtered entries.
        val gallery = open(MediaGalleryActivity::class.java, Intent()
            .putExtra("images", ArrayList(media.filter { it.category == MediaCategory.PHOTO }.map { it.originalURL }))
            .putExtra("virtual_tours", ArrayList(media)).putExtra("media_gallery_title", listing.location!!.prettyAddress))
        assertEquals("1 Elm Street", gallery.supportActionBar!!.title)
        assertEquals(2, gallery.findViewById<RecyclerView>(R.id.photo_gallery_recycler).adapter!!.itemCount)

        // the tours tab lists the Matterport tour before the video; a tap opens the first on its own page
        gallery.findViewById<TabLayout>(R.id.tabBar).getTabAt(1)!!.select()
        val tours = gallery.findViewById<RecyclerView>(R.id.virtual_tour_gallery_recycler)
        // Rows bind only after the tab is shown, so the wait covers both the list being visible
        // and its two rows.
        driver.waitUntil { tours.isShown && tours.childCount == 2 }
        tours.getChildAt(0).findViewById<View>(R.id.virtual_tour_touch_surface).performClick()
        val tour = gallery.opened<VirtualTourActivity>()
        assertEquals("1 Elm Street", tour.supportActionBar!!.title)
        // The tour page is loaded as Base64 data, so it is decoded to HTML before its iframe
        // source is checked.
        val page = String(Base64.decode(shadowOf(tour.findViewById<WebView>(R.id.virtual_tour_container)).lastLoadData.data, Base64.DEFAULT))
        // The page adds play=0 to the tour URL.
        assertTrue(page, "src=\"https://my.matterport.com/show/?m=abc&play=0\"" in page)
    }

    @Test
    fun theListingGalleryToursTabListsTheListingsTours() {
        // selectedMediaTab preselects the tours tab, so no tab click is needed.
        val gallery = open(ListingDetailMediaActivity::class.java,
            ListingDetailMediaActivity.createIntent(driver.app, listing, selectedMediaTab = MediaGalleryCTA.VIRTUAL_TOURS))
        val tabs = gallery.findViewById<TabLayout>(R.id.media_tabs)
        assertEquals("Virtual Tour", tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
        // Several lists share recycler_view across the tabs, so only the shown one counts; the
        // lambda queries again because tab pages are created later.
        val tours = { gallery.window.decorView.all<RecyclerView>().firstOrNull { it.id == R.id.recycler_view && it.isShown } }
        driver.waitUntil { tours()?.childCount == 1 }
        assertTrue(tours()!!.getChildAt(0).findViewById<View>(R.id.virtual_tour_touch_surface) != null)
    }

    @Test
    fun theGalleryOfASavedListingOffersItAsSaved() {
        val gallery = open(ListingDetailMediaActivity::class.java,
            ListingDetailMediaActivity.createIntent(driver.app, listing, isSaved = true))
        // The menu item exists only after the toolbar menu is inflated, so it is found again on
        // each poll.
        val save = { gallery.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.media_save) }
        driver.waitUntil { save() != null }
        // isSaved = true makes the save item's title read "Saved".
        assertEquals("Saved", save()!!.title.toString())
    }

    @Test
    fun openHouseShowsAndGoesToTheCalendar() {
        // The screen takes the listing and one open house as two separate extras.
        val screen = open(OpenHouseActivity::class.java, Intent().putExtra("listing", listing).putExtra("openHouse", listing.openHouses!![0]))
        driver.waitUntil { "Shoes off" in screen.window.decorView.texts() }
        val texts = screen.window.decorView.texts()
        // The address splits into the pretty address and a "city, state zip" line, along with the
        // contact's name and email.
        assertTrue(texts.toString(), texts.containsAll(listOf("1 Elm Street", "New York, NY 10001", "Ann Agent", "ann@example.com")))

        screen.findViewById<View>(R.id.calendar_button).performClick()
        val calendar = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals("Open House: 1 Elm Street", calendar.getStringExtra(CalendarContract.Events.TITLE))
        // The calendar insert carries the open house's own times: begin 1,800,000,000,000 and end
        // 1,800,007,200,000.
        assertEquals(start, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(start + 7_200_000, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }

    @Test
    fun aDetailPhotoOpensTheListingGalleryWhoseStreetViewTabShowsThePlace() {
        // Only listing_id is passed here, so the detail loads the listing from the backend.
        val detail = open(ListingDetailActivity::class.java, Intent().putExtra("listing_id", "sha1"))
        // The pager's first child is its inner RecyclerView, whose children are the photo pages.
        val photos = { detail.window.decorView.all<ViewPager2>().firstOrNull()?.getChildAt(0) as? RecyclerView }
        driver.waitUntil { (photos()?.childCount ?: 0) > 0 }
        photos()!!.getChildAt(0).performClick()

        val gallery = detail.started<ListingDetailMediaActivity>()
        assertEquals("1 Elm Street", gallery.title.toString())
        val tabs = gallery.findViewById<TabLayout>(R.id.media_tabs)
        // Street View is expected as the last tab, so its index is tabCount − 1.
        assertEquals("Street View", tabs.getTabAt(tabs.tabCount - 1)!!.text.toString())
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        // Walks child fragment managers as well, since the street view fragment may sit inside
        // another fragment.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        // A non-null view means the fragment has created its layout, not just been added.
        driver.waitUntil { gallery.supportFragmentManager.all().any { it is StreetViewFragment && it.view != null } }

        gallery.onBackPressedDispatcher.onBackPressed()
        // Back returns RESULT_OK with is_saved false, which the detail can use to update its save
        // state.
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        assertEquals(false, shadowOf(gallery).resultIntent.getSerializableExtra("is_saved"))
    }
}
