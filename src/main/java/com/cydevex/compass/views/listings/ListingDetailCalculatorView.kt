package com.cydevex.compass.views.listings

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewManager
import android.widget.TextView
import apiv3.gen.listingtranslation.processedlisting.ListingPrice
import com.cydevex.compass.R
import com.cydevex.compass.models.listings.PaymentCalculations
import com.cydevex.designsystem.library.components.CompassTextLink
import com.instabug.library.cx1
import com.instabug.library.d51
import com.instabug.library.fz4
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import com.instabug.library.qz7
import com.instabug.library.v65
import java.text.NumberFormat
import java.util.Locale
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class ListingDetailCalculatorView : AnkoComponent<Context> {

    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var principalValue: TextView
    private lateinit var propertyTaxValue: TextView
    private lateinit var hoaDuesValue: TextView
    private var context: Context? = null
    private lateinit var priceSlider: PriceCalculatorProgressBar
    private var totalPerMonthCostLabel: String? = null
    private var yearFixedLabel: String? = null
    private var interestLabel: String? = null
    var calculatorActionLink: CompassTextLink? = null

    /**
     * Runs once to build the view; context and the three labels stay null until it runs.
     */
    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        context = ui.ctx
        totalPerMonthCostLabel = context?.getString(R.string.total_per_month_cost)
        yearFixedLabel = context?.getString(R.string.year_fixed)
        interestLabel = context?.getString(R.string.interest)

        verticalLayout {
            sectionHeaderView {
            }.lparams(matchParent)

            // Inflated with no parent, so the XML root's layout params are dropped and addView
            // gives the view default ones.
            val calculatorView = LayoutInflater.from(ui.ctx).inflate(R.layout.listing_detail_payment_calculator, null, false)

            addView(calculatorView)

            // These lateinit fields are assigned only here; reading one before createView() runs throws
            // UninitializedPropertyAccessException.
            priceSlider = calculatorView.findViewById(R.id.price_slider_view)
            title = calculatorView.findViewById(R.id.calculator_title)
            subtitle = calculatorView.findViewById(R.id.calculator_subtitle)
            principalValue = calculatorView.findViewById(R.id.calculator_principal_value)
            propertyTaxValue = calculatorView.findViewById(R.id.calculator_property_tax_value)
            hoaDuesValue = calculatorView.findViewById(R.id.calculator_hoa_dues_value)
            calculatorActionLink = calculatorView.findViewById(R.id.calculator_action_text)

            view {
                backgroundColor = d51.a.z()
            }.lparams(matchParent, context.dip(1)) { topMargin = context.dip(16) }
        }
    }

    private fun formatNumber(number: Long) = NumberFormat.getNumberInstance(Locale.US).format(number)

    private fun ViewManager.sectionHeaderView(init: View.() -> Unit): View
        = ankoView({ ctx -> qz7(R.string.payment_calculator).d(AnkoContext.create(ctx)) }, 0, init)

    /**
     * Each call builds a new cx1 and registers a new observer; earlier ones are not removed here.
     */
    fun showPrice(listingPrice: ListingPrice) {
        val calculatorViewModel = cx1(listingPrice)

        // Observe before calling d() so the observer is already attached when d() runs.
        observeCalculations(calculatorViewModel)

        calculatorViewModel.d()
    }

    @SuppressLint("SetTextI18n")
    private fun observeCalculations(calculatorViewModel: cx1) {

        // context is null until createView() runs and must also be an fz4, or this cast throws.
        calculatorViewModel.b().q().observe(context as fz4, v65(this, calculatorViewModel))
    }

    fun showCalculations(calculations: PaymentCalculations) {
        // There is no ListingPrice here, so the supplied calculations are passed straight to cx1.
        val calculatorViewModel = cx1(null, calculations)

        observeCalculations(calculatorViewModel)

        calculatorViewModel.d()
    }
}
