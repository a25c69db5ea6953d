/*
 * Drives the listing detail of the first search result through its similar homes, schools and
 * payment calculator. The driver holds three listings, and each test checks what every screen
 * shows and what it starts. Each test reopens the detail. The calculator tests take the started
 * intent from the detail's shadow and build that activity by hand with Robolectric. Where the
 * result matters, they hand it back to the detail with receiveResult, because Robolectric does not
 * deliver results on its own. The last test checks the calculator's figures directly, with no
 * screen.
 */
package com.cydevex.compass.listingsV2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.listingtranslation.processedlisting.ListingPrice
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.CustomizedCalculationActivity
import com.cydevex.compass.activities.listings.SchoolViewActivity
import com.cydevex.compass.activities.listings.SimilarHomesActivity
import com.cydevex.compass.listingsV2.views.SimilarHomesView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MortgageCalculator

/** The sections of the listing detail that a Search tab result opens, and the screens they open. */
@RunWith(RobolectricTestRunner::class)
class ListingSectionsTest {
    /**
     * Every school gets the same rating and differs only in name and its single level. The list
     * below puts two schools at level 0 and one each at 1 and 2.
     */
    private fun school(name: String, level: Int) = """{"name":"$name","levels":[$level],"greatSchoolsRating":8}"""
    /**
     * This is a JUnit rule, so each test gets a fresh driver with these listings. sha1 is the one
     * opened and has four schools. sha2 is for sale in the same city. sha3 carries a status and is
     * the one expected to stay out of similar homes.
     */
    @get:Rule
    val driver = AppDriver("""{"listings":[
        {"listingIdSHA":"sha1","listingType":2,"price":{"listed":640000},"fullContacts":[{"contactName":"Ann Agent","email":"ann@example.com","userId":"a1"}],
         "detailedInfo":{"schools":[${school("Elm Elementary", 0)},${school("Oak Elementary", 0)},${school("Pine Middle", 1)},${school("Bay High", 2)}]},
         "location":{"streetNumber":"1","street":"Elm Street","city":"New York","state":"NY","zipCode":"10001","prettyAddress":"1 Elm Street, New York, NY 10001","latitude":40.75,"longitude":-73.99}},
        {"listingIdSHA":"sha2","listingType":2,"price":{"listed":700000},"location":{"streetNumber":"2","street":"Oak Street","city":"New York","state":"NY","zipCode":"10002","latitude":40.74,"longitude":-73.98}},
        {"listingIdSHA":"sha3","listingType":2,"status":10,"price":{"listed":650000},"location":{"streetNumber":"3","street":"Bay Street","city":"New York","state":"NY","zipCode":"10003","latitude":40.73,"longitude":-73.97}}]}""")

    /** The detail of the first search result. */
    private fun openDetail() = driver.openListing(0, 3)

    @Test
    fun schoolsAndSimilarHomesOpenFromTheDetail() {
        val detail = openDetail()
        // The as? cast gives null until the list exists and its parent is a SimilarHomesView, so
        // the scroll waits for that view.
        val similar = driver.scrollTo(detail) { detail.findViewById<View>(R.id.similar_homes_list)?.parent as? SimilarHomesView }
        // the home for sale in the same city shows; the sold one does not
        assertTrue(similar.texts().toString(), similar.texts().any { it.startsWith("2 Oak Street") })
        assertTrue(similar.texts().none { it.startsWith("3 Bay Street") })
        similar.viewAll.performClick()
        // View all must start an activity straight from the detail, and nextStartedActivity takes
        // it off the shadow's queue.
        val all = shadowOf(detail).nextStartedActivity
        assertEquals(SimilarHomesActivity::class.java.name, all.component?.className)
        // Robolectric does not launch started activities, so the screen is built from the captured
        // intent.
        val homes = Robolectric.buildActivity(SimilarHomesActivity::class.java, all).setup().get()
        val list = homes.findViewById<RecyclerView>(R.id.recycler_view)
        // Only sha2 qualifies, so the list settles at one row, and tapping it must start the
        // detail with sha2 as listing_id.
        driver.waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        assertEquals("sha2", shadowOf(homes).nextStartedActivity.getStringExtra("listing_id"))

        // four schools: the first page shows three and views all of them
        driver.scrollTo(detail) { detail.findViewById<View>(R.id.view_all_schools_button)?.takeIf { it.isShown } }.performClick()
        val schools = detail.opened<SchoolViewActivity>()
        // The names come from every text under the school screen's decor view, so all four schools
        // must be present, not just a first page.
        val names = schools.window.decorView.texts()
        assertTrue(names.toString(), names.containsAll(listOf("Elm Elementary", "Oak Elementary", "Pine Middle", "Bay High")))
    }

    @Test
    fun theCalculatorRecalculatesAndGivesTheDetailItsPayment() {
        val detail = openDetail()
        val customize = driver.scrollTo(detail) { detail.findViewById<View>(R.id.customize_calculation_button) }
        // 640,000 with 20% down at the default 5.11% over 30 years
        assertTrue(detail.window.decorView.texts().contains("\$2,783/mo"))
        customize.performClick()
        // The calculator is opened for a result, so its request intent is kept and later passed to
        // receiveResult.
        val opened = shadowOf(detail).nextStartedActivityForResult
        val calculator = Robolectric.buildActivity(CustomizedCalculationActivity::class.java, opened.intent).setup().get()
        // The 50 is a percentage. Half of 640,000 down leaves 320,000, and 320,000 × 0.0054356 ≈
        // 1,739.4. The payment changes as the text changes, with no save needed.
        calculator.findViewById<EditText>(R.id.calculation_down_payment).setText("50")
        assertEquals("\$1,739/mo", calculator.findViewById<TextView>(R.id.calculation_monthly_payment).text.toString())
        calculator.findViewById<View>(R.id.calculation_save).performClick()

        // The calculator's result code and intent are handed to the detail by hand, and the detail
        // must then replace $2,783 with the saved payment.
        shadowOf(detail).receiveResult(opened.intent, shadowOf(calculator).resultCode, shadowOf(calculator).resultIntent)
        driver.waitUntil { detail.window.decorView.texts().contains("\$1,739/mo") }
    }

    @Test
    fun theCalculatorKeepsTheUsersFiguresWhenTheScreenTurns() {
        val detail = openDetail()
        driver.scrollTo(detail) { detail.findViewById<View>(R.id.customize_calculation_button) }.performClick()
        val calculator = Robolectric.buildActivity(CustomizedCalculationActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).setup()
        calculator.get().findViewById<EditText>(R.id.calculation_down_payment).setText("50")
        // recreate() destroys and rebuilds the activity as a configuration change would, so the
        // 50% typed before must survive for the payment to stay $1,739/mo.
        val turned = calculator.recreate().get()
        assertEquals("\$1,739/mo", turned.findViewById<TextView>(R.id.calculation_monthly_payment).text.toString())
    }

    @Test
    fun aListingsMinimumDownPaymentSetsTheCalculatorsPayment() {
        val calculator = MortgageCalculator(ListingPrice(listed = 640000.0, minimumDownPaymentPercentage = 50.0))
        // load() runs before the getters, and it turns the listing's 50% minimum into the starting
        // down payment.
        calculator.load()
        // 50% down on 640,000 at the default 5.11% over 30 years, as the customized calculation gives it
        assertEquals(320000.0, calculator.getDownPayment(), 0.01)
        // toInt drops the fraction, so about 1,739.4 compares as 1739, matching the screen figure.
        assertEquals(1739, calculator.getMonthlyPayment().toInt())
    }
}
