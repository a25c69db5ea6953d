/*
 * Opens the customized payment calculator for a listing, or closes at once with an error toast
 * when there is nothing valid to calculate from. It reads a listing price or a saved calculator
 * state from the intent, plus geo and listing ids that default to empty strings, and hands all
 * four to CustomizedCalculationFragment.
 */
package com.cydevex.compass.activities.listings

import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import apiv3.gen.listingtranslation.processedlisting.ListingPrice
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.listings.CustomizedCalculationFragment
import com.cydevex.compass.models.listings.PaymentCalculations

class CustomizedCalculationActivity : BaseActivity() {
    /**
     * The onCreate method for the custom calculations
     *
     * @param savedInstanceState the saved instance state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listingPrice: ListingPrice? = intent.getSerializableExtra("listing_price") as? ListingPrice
        val paymentCalculations = intent.getParcelableExtra<Parcelable>("calculator_state") as? PaymentCalculations
        val geoId = getExtra("geo_id", "")
        val listingId = getExtra("listing_id", "")
        // && binds tighter than ||, so this rejects three cases: both inputs are missing, the
        // listed price is 0.0, or the saved state's price is 0.0. For example, a state priced 0.0
        // still errors even with a valid listing price.
        if (listingPrice == null && paymentCalculations == null
            || listingPrice != null && listingPrice.listed == 0.0
            || paymentCalculations != null && paymentCalculations.price == 0.0
        ) {
            Toast.makeText(
                this@CustomizedCalculationActivity,
                getString(R.string.error_something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
            finish()
        } else {
            setContentView(R.layout.activity_customized_calculation)
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(
                R.id.calculation_id,
                CustomizedCalculationFragment.newInstance(
                    listingPrice,
                    paymentCalculations,
                    geoId,
                    listingId
                )
            )
            // Committed only on first creation; after recreation the fragment manager restores the
            // existing fragment, and the new instance is left uncommitted instead of being stacked
            // on top.
            if (savedInstanceState == null) transaction.commit()
        }
    }
}
