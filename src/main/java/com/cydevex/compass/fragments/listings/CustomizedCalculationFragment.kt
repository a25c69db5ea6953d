/*
 * Edits a mortgage calculation held in a MortgageCalculator built lazily from the fragment's
 * arguments. onViewCreated loads the calculator, fills the inputs from it, and only then attaches
 * the text listeners, so each later edit sets one calculator value. The calculator's update flow
 * redraws the figures through showPayment. The binding exists only between onCreateView and
 * onDestroyView, and showPayment does nothing outside that window.
 */
package com.cydevex.compass.fragments.listings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import apiv3.gen.listingtranslation.processedlisting.ListingPrice
import com.cydevex.compass.R
import com.cydevex.compass.models.listings.PaymentCalculations
import java.text.NumberFormat
import java.util.Locale
import unnamed.FragmentCustomizedCalculationBinding
import unnamed.MortgageCalculator

/**
 * The payment calculator of a listing: starts from the saved calculation when there is one, else
 * from the listing's price and charges; each input the user changes recalculates the monthly
 * payment. Save closes the screen with the calculation as "calculator_state".
 */
class CustomizedCalculationFragment : Fragment() {

    companion object {
        /**
         * The price is stored as Serializable and the saved calculation as Parcelable; the
         * calculator reads both back by these keys.
         */
        fun newInstance(
            listingPrice: ListingPrice?,
            paymentCalculations: PaymentCalculations?,
            geoId: String,
            listingId: String
        ) = CustomizedCalculationFragment().apply {
            arguments = Bundle().apply {
                putSerializable("listing_price", listingPrice)
                putParcelable("calculator_state", paymentCalculations)
                putString("geo_id", geoId)
                putString("listing_id", listingId)
            }
        }
    }

    /**
     * Lazy, so the arguments are read only after newInstance has set them. There is one calculator
     * per fragment instance, so its values outlive a recreated view.
     */
    private val calculator by lazy {
        val args = requireArguments()
        MortgageCalculator(
            args.getSerializable("listing_price") as? ListingPrice,
            args.getParcelable("calculator_state")
        )
    }

    /**
     * US dollars with no decimals, so 2345.67 formats as "$2,346".
     */
    private val currency = NumberFormat.getCurrencyInstance(Locale.US).apply { maximumFractionDigits = 0 }
    private var binding: FragmentCustomizedCalculationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCustomizedCalculationBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No binding means no view, so nothing is set up.
        val binding = binding ?: return
        binding.toolbar.title = getString(R.string.payment_calculator)
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }

        // Tied to viewLifecycleOwner so observation ends with the view. It is attached before load
        // so the load's update is heard.
        calculator.getUpdateFlow().observe(viewLifecycleOwner) { showPayment() }
        calculator.load()
        // Draws the figures directly too, so they appear even if the flow sends nothing.
        showPayment()
        // Shown through toInputText: 640000.0 becomes "640000", and 20.5 stays "20.5".
        binding.homePriceInput.setText(calculator.getHomePrice().toInputText())
        binding.downPaymentInput.setText(calculator.getDownPaymentPercent().toInputText())
        // The interest rate is read and stored as text, not as a number.
        binding.interestRateInput.setText(calculator.getInterestRate())
        binding.termInput.setText(calculator.getTermYears().toString())
        binding.propertyTaxInput.setText(calculator.getPropertyTax().toInputText())
        binding.hoaInput.setText(calculator.getHoaFees().toInputText())

        // Set after the inputs are filled, so that filling them changes nothing.
        binding.homePriceInput.onNumber { calculator.setHomePrice(it) }
        binding.downPaymentInput.onNumber { calculator.setDownPaymentPercent(it) }
        // The text must parse as a Double before it is passed on, but the raw text is what gets
        // stored: "6.5" passes, and "abc" or empty changes nothing.
        binding.interestRateInput.doAfterTextChanged { text -> text?.toString()?.toDoubleOrNull()?.let { calculator.setInterestRate(text.toString()) } }
        // The term must be a whole number: "30" sets 30, while "30.5" or empty changes nothing.
        binding.termInput.doAfterTextChanged { text -> text?.toString()?.toIntOrNull()?.let { calculator.setTermYears(it) } }
        binding.propertyTaxInput.onNumber { calculator.setPropertyTax(it) }
        binding.hoaInput.onNumber { calculator.setHoaFees(it) }

        // Does nothing when the fragment is not attached to an activity.
        binding.saveButton.setOnClickListener {
            activity?.run {
                setResult(Activity.RESULT_OK, Intent().putExtra("calculator_state", calculator.toPaymentCalculations()))
                finish()
            }
        }
    }

    override fun onDestroyView() {
        // Dropped so that the destroyed view is not held and showPayment stops drawing.
        binding = null
        super.onDestroyView()
    }

    private fun showPayment() {
        val binding = binding ?: return
        binding.monthlyPayment.text = getString(R.string.calculation_per_month, currency.format(calculator.getMonthlyPayment()))
        binding.principalAndInterest.text = currency.format(calculator.getPrincipalAndInterest())
        binding.propertyTaxes.text = currency.format(calculator.getPropertyTax())
        binding.hoaDues.text = currency.format(calculator.getHoaFees())
    }

    /** Whole amounts without decimals ("640000"), others as they are ("20.5"). */
    private fun Double.toInputText(): String = if (this % 1.0 == 0.0) toLong().toString() else toString()

    /** Runs [change] with each number the user types; text that is no number changes nothing. */
    private fun EditText.onNumber(change: (Double) -> Unit) {
        // Empty or non-numeric text gives null, so clearing a field keeps the calculator's last
        // value for it.
        doAfterTextChanged { text -> text?.toString()?.toDoubleOrNull()?.let(change) }
    }
}
