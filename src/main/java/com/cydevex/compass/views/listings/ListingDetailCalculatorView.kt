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
import androidx.lifecycle.LifecycleOwner
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToLong
import unnamed.ColorPalette
import unnamed.MortgageCalculator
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
    var showAllButton: CompassTextLink? = null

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
            showAllButton = calculatorView.findViewById(R.id.calculator_action_text)

            view {
                backgroundColor = ColorPalette.divider()
            }.lparams(matchParent, context.dip(1)) { topMargin = context.dip(16) }
        }
    }

    private fun formatNumber(number: Long) = NumberFormat.getNumberInstance(Locale.US).format(number)

    private fun ViewManager.sectionHeaderView(init: View.() -> Unit): View
        = ankoView({ ctx -> ListingSectionHeader(R.string.payment_calculator).createView(AnkoContext.create(ctx)) }, 0, init)

    /**
     * Each call builds a new MortgageCalculator and registers a new observer; earlier ones are not removed here.
     */
    fun bind(listingPrice: ListingPrice) {
        val calculator = MortgageCalculator(listingPrice)

        // Observe before calling load() so the observer is already attached when load() runs.
        observeCalculations(calculator)

        calculator.load()
    }

    @SuppressLint("SetTextI18n")
    private fun observeCalculations(calculator: MortgageCalculator) {

        // context is null until createView() runs and must also be a LifecycleOwner, or this cast throws.
        calculator.getUpdateFlow().observe(context as LifecycleOwner) { showResults(calculator) }
    }

    fun updateCalculations(calculations: PaymentCalculations?) {
        // There is no ListingPrice here, so the supplied calculations are passed straight to the calculator.
        val calculator = MortgageCalculator(null, calculations)

        observeCalculations(calculator)

        calculator.load()
    }

    // The monthly total and its three parts, for example "$2,153 total per month" over "30 year
    // fixed, 5.11% interest", with the bar split between the parts.
    private fun showResults(calculator: MortgageCalculator) {
        title.text = "$" + formatNumber(calculator.getMonthlyPayment().roundToLong()) + " " + totalPerMonthCostLabel
        subtitle.text = calculator.getTermYears().toString() + " " + yearFixedLabel + ", " + calculator.getInterestRate() + "% " + interestLabel
        principalValue.text = "$" + formatNumber(calculator.getPrincipalAndInterest().roundToLong())
        propertyTaxValue.text = "$" + formatNumber(calculator.getPropertyTax().roundToLong())
        hoaDuesValue.text = "$" + formatNumber(calculator.getHoaFees().roundToLong())
        priceSlider.setProgressWeights(
            calculator.getPrincipalAndInterest().toFloat(),
            calculator.getPropertyTax().toFloat(),
            calculator.getHoaFees().toFloat()
        )
    }
}
