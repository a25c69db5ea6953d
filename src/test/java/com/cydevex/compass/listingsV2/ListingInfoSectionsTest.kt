/*
 * Opens listing sha1 through openListing and reaches each section by scrolling with section, then
 * checks its texts, their order, and the bottom sheets that taps show as child fragments of the
 * detail fragment tagged ListingDetailV2Activity.TAG. Two tests turn on NEW_TRANSIT_SERVICE: one
 * loads a second listing whose geoId matches the feature's geoIds and opens it from the search
 * results, and the other builds TransitListingViewModel directly under a German default locale.
 * The rest rebind a description as restricted, open the property details sheet from a category,
 * and show the amenities sheet by hand to check its two-column grid.
 */
package com.cydevex.compass.listingsV2

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import apiv3.gen.listingtranslation.processedlisting.Location
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.transportation.service.TransitRoute
import apiv3.gen.transportation.service.TransitStation
import apiv3.gen.transportation.service.TransitStop
import apiv3.gen.transportation.service.TransitType
import com.cydevex.compass.R
import com.cydevex.compass.listingsAndBuildings.viewModels.BaseTransitViewModel
import com.cydevex.compass.listingsAndBuildings.views.DetailsSectionView
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.listingsV2.adapters.bindDescription
import com.cydevex.compass.listingsV2.fragments.AddressBottomSheetFragment
import com.cydevex.compass.listingsV2.fragments.AmenitiesBottomSheetFragment
import com.cydevex.compass.listingsV2.fragments.DescriptionBottomSheetFragment
import com.cydevex.compass.listingsV2.fragments.PropertyDetailsBottomSheetFragment
import com.cydevex.compass.listingsV2.views.DescriptionView
import com.cydevex.compass.listingsV2.views.KeyDetailsView
import com.cydevex.compass.listingsV2.views.PublicRecordView
import com.cydevex.compass.listingsV2.views.SummaryView
import com.cydevex.compass.listingsV2.views.TransitRowView
import com.cydevex.compass.listingsV2.views.TransitView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.clickable
import com.cydevex.compass.testing.feature
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.texts
import com.cydevex.corelibrary.models.listings.ListingDescriptionRestriction
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.TransitListingViewModel

/**
 * The listing detail's summary, description, key details, property details, public record and
 * transit sections, and the sheets that the summary's address and the description's "view full"
 * open.
 */
@RunWith(RobolectricTestRunner::class)
class ListingInfoSectionsTest {
    /**
     * sha1 carries a half bathroom, a price per square foot, days on market, a description with an
     * iframe between two sentences, one property details category, two key details, an assessor's
     * tax and owner, and two transit entries.
     */
    @get:Rule
    val driver = AppDriver("""{"listings":[
        {"listingIdSHA":"sha1","listingType":2,"price":{"listed":900000,"perSquareFoot":750},"size":{"bedrooms":2,"fullBathrooms":1,"halfBathrooms":1,"squareFeet":1200},
         "date":{"daysOnMarket":12},"description":"Sunny corner unit. <iframe src=\"https://tour.example/5pine\"></iframe> Near the park.",
         "detailedInfo":{"totalParkingSpaces":1,"listingDetails":[{"name":"Interior","subCategories":[{"name":"Rooms","fields":[{"key":"Floors","values":["Oak"]}]}]}],"keyDetails":[{"key":"Year built","value":"1925"},{"key":"Heating","value":"Radiator"}],
           "assessorDetails":{"assessorInfo":{"propertyTax":{"tax":"$9,120","taxYear":"2024"}},"ownerInfo":{"owners":[{"firstName":"Jane","lastName":"Owner"}]}}},
         "location":{"streetNumber":"5","street":"Pine Street","city":"New York","state":"NY","zipCode":"10005","prettyAddress":"5 Pine Street, New York, NY 10005","latitude":40.7,"longitude":-74.0,
           "transit":[{"name":"Wall St","mins":4.0,"miles":0.2,"stop":{"name":"Wall St"}},{"name":"Fulton St","mins":6.0,"miles":0.3,"stop":{"name":"Fulton St"}}]}}]}""")

    /** Scrolls the detail's sections from the top until a section of [type] shows. */
    private fun <T : View> section(detail: FragmentActivity, type: Class<T>): T = driver.scrollTo(detail) {
        // Looked up inside the lambda so each scroll step reads the current rows; a row counts if
        // it is of type or if one of its direct children is, so a section wrapped one level deep
        // is found too.
        val sections = detail.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until sections.childCount).map { sections.getChildAt(it) }.firstNotNullOfOrNull { v ->
            if (type.isInstance(v)) type.cast(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance(type).firstOrNull() }
        }
    }

    @Test
    fun theDetailShowsTheListingsSectionsAndTheAddressSheet() {
        val detail = driver.openListing()

        val summary = section(detail, SummaryView::class.java)
        // These are separate text views: "half ba" for the half bathroom, and the 12 days on
        // market split into "12" and "DOM".
        assertTrue(summary.texts().toString(), summary.texts().containsAll(listOf("5 Pine Street", "\$900,000", "New York, NY 10005", "half ba", "1,200 sq ft", "\$750/sq ft", "12", "DOM")))
        val keyDetails = section(detail, KeyDetailsView::class.java)
        // Key details fill in after the section appears, so the test waits instead of asserting at
        // once.
        driver.waitUntil { keyDetails.texts().containsAll(listOf("Year built", "1925", "Heating", "Radiator")) }
        val details = section(detail, DetailsSectionView::class.java)
        driver.waitUntil { details.texts().containsAll(listOf("Property details", "Interior", "Rooms")) }
        val record = section(detail, PublicRecordView::class.java)
        // The owner's first and last names are joined; tax year and tax show as given in the data.
        assertTrue(record.texts().toString(), record.texts().containsAll(listOf("Jane Owner", "2024", "\$9,120")))
        val transit = section(detail, TransitView::class.java)
        // the nearest stop first
        val stops = transit.texts()
        // 4.0 minutes show as "4 min" and 0.2 miles as "0.20 mi", with two decimals.
        assertTrue(stops.toString(), stops.containsAll(listOf("Transit", "Wall St", "4 min · 0.20 mi", "Fulton St", "6 min · 0.30 mi")))
        assertTrue(stops.indexOf("Wall St") < stops.indexOf("Fulton St"))

        // the description's text before its embedded tour; "view full" opens the whole description
        val description = section(detail, DescriptionView::class.java)
        // Only the text before the iframe is checked in the inline section.
        assertTrue(description.texts().toString(), description.texts().contains("Sunny corner unit."))
        description.viewFullDescriptionButton.performClick()
        val fragment = detail.supportFragmentManager.findFragmentByTag(ListingDetailV2Activity.TAG)!!
        driver.waitUntil { (fragment.childFragmentManager.findFragmentByTag("DescriptionBottomSheetFragment") as? DescriptionBottomSheetFragment)?.view != null }
        val full = fragment.childFragmentManager.findFragmentByTag("DescriptionBottomSheetFragment") as DescriptionBottomSheetFragment
        // The full sheet leaves out the iframe and shows the sentences on either side of it as two
        // texts, in order.
        assertEquals(listOf("Sunny corner unit.", "Near the park."), full.binding.descriptionContainer.texts())
        full.dismiss()

        // the city line under the address opens the address sheet
        section(detail, SummaryView::class.java).buildingAddress.performClick()
        // The sheet's tag is registered before its view exists, so the test waits for the fragment
        // and then for its view.
        driver.waitUntil { fragment.childFragmentManager.findFragmentByTag("AddressBottomSheetFragment") != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("AddressBottomSheetFragment") as AddressBottomSheetFragment
        driver.waitUntil { sheet.view != null }
        // The address sheet's title is the street line, not the full prettyAddress.
        assertEquals("5 Pine Street", sheet.binding.header.titleTextView.text.toString())
    }

    /** Where the transit service covers the listing's geo, the nearby stations with routes of the served modes show instead. */
    @Test
    fun theTransitServiceGivesTheNearbyStationsOfItsModes() {
        // Only geo nyc uses the service; the tests expect route types 0 and 1 to be served, with
        // stations kept within 0.5 miles and at most 5 of them.
        feature(FeatureKey.NEW_TRANSIT_SERVICE,
            mapOf("geoIds" to "nyc", "transit_modes" to "0,1", "max_dist_nearby_stations" to 0.5, "max_num_nearby_stations" to 5))
        // One route, reused on both of Near's stops so the duplicate can be checked.
        val route = """{"name":"A","color":"#0039A6","type":0}"""
        // After load the search results show both sha1 and sha2, which the wait for two rows below
        // relies on.
        driver.server.load("""{"listings":[{"listingIdSHA":"sha2","listingType":2,"price":{"listed":500000},
            "location":{"streetNumber":"7","street":"Oak Street","city":"New York","state":"NY","zipCode":"10007","latitude":40.71,"longitude":-74.01,"geoId":"nyc","transitStations":[
              {"name":"Far","distance":0.8,"minutes":16.0,"stops":[{"routes":[$route]}]},
              {"name":"Ferry only","distance":0.2,"minutes":4.0,"stops":[{"routes":[{"name":"F1","type":3}]}]},
              {"name":"Near","distance":0.1234,"minutes":0.4,"stops":[{"routes":[$route,{"name":"M15","type":1}]},{"routes":[$route]}]}]}}]}""")
        val main = driver.launch()
        val results = main.findViewById<RecyclerView>(R.id.search_results_list)
        driver.waitUntil { results.childCount == 2 }
        (0 until results.childCount).map { results.getChildAt(it) }.first { row -> row.texts().any { it.startsWith("7 Oak Street") } }.performClick()
        val detail = main.opened<ListingDetailV2Activity>()

        val transit = section(detail, TransitView::class.java)
        val rows = (0 until transit.childCount).map { transit.getChildAt(it) }.filterIsInstance<TransitRowView>()
        // Far at 0.8 miles is past the 0.5 limit and Ferry only has just a type 3 route, so only
        // Near remains.
        assertEquals(listOf("Near"), rows.map { it.transitTitle.text.toString() })
        // 0.4 minutes shows as "1 min walk", not 0, and 0.1234 miles rounds to "0.13 mi".
        assertEquals("1 min walk · 0.13 mi", rows[0].transitSubtitle.text.toString())
        // the route that stops twice shows once
        assertEquals(2, rows[0].transitBadgesContainer.childCount)
    }

    /** Under a locale that writes decimals with a comma, the nearby stations still get their distances. */
    @Test
    fun aCommaDecimalLocaleStillGivesTheStationsDistances() {
        feature(FeatureKey.NEW_TRANSIT_SERVICE, mapOf("geoIds" to "nyc", "transit_modes" to "0,1"))
        // One station at 0.1234 miles with a single METRO_RAIL route, in the covered geo nyc.
        val station = TransitStation(name = "Near", distance = 0.1234, minutes = 0.4,
            stops = listOf(TransitStop(routes = listOf(TransitRoute(name = "A", type = TransitType.METRO_RAIL)))))
        val default = Locale.getDefault()
        // German formatting writes 0.13 as "0,13"; the assertion still expects miles to be exactly
        // 0.13, with a delta of 0.0.
        Locale.setDefault(Locale.GERMANY)
        // finally puts the old default locale back, so later tests do not run under the German one
        // even if this one fails.
        try {
            // Built with no activity, from a listing whose only data is its geo and that one
            // station.
            val transit: BaseTransitViewModel = TransitListingViewModel(ProcessedListing(location = Location(geoID = "nyc", transitStations = listOf(station))))
            assertEquals(0.13, transit.transitRoutes.single().miles, 0.0)
        } finally {
            Locale.setDefault(default)
        }
    }

    /** A description rebound to a listing whose description is restricted hides its "view full" button. */
    @Test
    fun aRestrictedDescriptionHidesTheViewFullButton() {
        val detail = driver.openListing()
        val description = section(detail, DescriptionView::class.java)
        // Waits for the unrestricted description to show the button, so the GONE seen later comes
        // from the rebind.
        driver.waitUntil { description.viewFullDescriptionButton.visibility == View.VISIBLE }

        // Rebinds the same text with LOGIN_REQUIRED; the remaining arguments are empty callbacks,
        // providers returning a fresh MutableLiveData or null, and false.
        description.bindDescription("Sunny corner unit.", ListingDescriptionRestriction.LOGIN_REQUIRED, {}, { MutableLiveData() }, {}, { null }, false)
        // Runs anything posted to the main looper so a deferred visibility change lands before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, description.viewFullDescriptionButton.visibility)
    }

    /** A property details category opens the sheet of all the listing's details under their category headers. */
    @Test
    fun aPropertyDetailsCategoryOpensTheDetailsSheet() {
        val detail = driver.openListing()
        val details = section(detail, DetailsSectionView::class.java)
        // Waits for the Interior category text before tapping it.
        driver.waitUntil { details.find("Interior") != null }
        // The click goes to the view clickable() returns for the found text, not to the text view
        // itself.
        details.find("Interior")!!.clickable().performClick()

        val fragment = detail.supportFragmentManager.findFragmentByTag(ListingDetailV2Activity.TAG)!!
        val sheet = { fragment.childFragmentManager.findFragmentByTag("PropertyDetailsBottomSheetFragment") as? PropertyDetailsBottomSheetFragment }
        // sheet is a lambda, so each poll looks the fragment up again; the wait also requires
        // bound rows in its list.
        driver.waitUntil { sheet()?.view != null && sheet()!!.binding.stickyList.childCount > 0 }
        assertEquals("Property details", sheet()!!.binding.header.titleTextView.text.toString())
        val rows = sheet()!!.binding.stickyList.texts()
        // The sheet lists the category header together with its field's key and value.
        assertTrue(rows.toString(), rows.containsAll(listOf("Interior", "Floors", "Oak")))
    }

    /** The amenities sheet (nothing in the tree opens it), shown over the detail: the amenities in two columns. */
    @Test
    fun theAmenitiesSheetListsTheAmenitiesInTwoColumns() {
        val detail = driver.openListing()
        val fragment = detail.supportFragmentManager.findFragmentByTag(ListingDetailV2Activity.TAG)!!
        // create takes the amenity names as an ArrayList.
        val sheet = AmenitiesBottomSheetFragment.create(arrayListOf("Doorman", "Gym", "Roof deck"))
        sheet.show(fragment.childFragmentManager, "AmenitiesBottomSheetFragment")
        // Waits until all three amenities are bound.
        driver.waitUntil { sheet.view != null && sheet.binding.amenitiesList.childCount == 3 }
        assertEquals(listOf("Doorman", "Gym", "Roof deck"), sheet.binding.amenitiesList.texts())
        // A span count of 2 gives the two columns.
        assertEquals(2, (sheet.binding.amenitiesList.layoutManager as StaggeredGridLayoutManager).spanCount)
    }
}
