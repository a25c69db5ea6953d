/*
 * Holds the inputs of a mortgage estimate and recomputes the monthly payment whenever one of them
 * changes. Inputs come from saved PaymentCalculations or from a listing's price and charges; load
 * chooses between them. Each public setter stores its value and calls recalculate, which updates
 * the derived fields and then pushes values to four LiveData objects. Because setValue is used,
 * LiveData requires these calls to run on the main thread.
 */
package unnamed

import apiv3.gen.listing.ChargeType
import apiv3.gen.listingtranslation.processedlisting.ListingPrice
import com.cydevex.compass.models.listings.PaymentCalculations
import androidx.lifecycle.MutableLiveData
import kotlin.math.pow

// Computes the monthly mortgage payment from listing or saved inputs and publishes the results
class MortgageCalculator(
    val listingPrice: ListingPrice? = null,
    var savedCalculations: PaymentCalculations? = null
) {
    /**
     * These mutable fields are the only state. The defaults are a 30-year term, 20 percent down
     * and a rate kept as text.
     */
    private var homePrice: Double = 0.0
    private var propertyTax: Double = 0.0
    private var hoaFees: Double = 0.0
    private var downPayment: Double = 0.0
    private var downPaymentAmount: Double = 0.0
    private var principalAndInterest: Double = 0.0
    private var monthlyPayment: Double = 0.0
    private var termYears: Int = 30
    private var downPaymentPercent: Double = 20.0
    /**
     * The rate is stored as text and parsed again on every recalculation.
     */
    private var interestRate: String = "5.11"

    /**
     * These are published at the end of each recalculation. updateFlow receives a new Any each
     * time and serves only as a change signal.
     */
    private val homePriceFlow = MutableLiveData<Double?>()
    private val downPaymentPercentFlow = MutableLiveData<Double?>()
    private val updateFlow = MutableLiveData<Any?>()
    private val loadingFlow = MutableLiveData<Boolean?>()

    fun recalculate(currentDownPayment: Double? = null) {
        val numMonths = termYears * 12
        val monthlyRate = interestRate.toDoubleOrNull().orZero() / 100.0 / 12.0

        // An explicit down payment amount takes priority over the stored percent.
        downPayment = if (currentDownPayment != null) {
            currentDownPayment
        } else {
            val percentOfHome = downPaymentPercent / 100.0
            homePrice * percentOfHome
        }
        // Example: a 500000 price at 20 percent gives a 100000 down payment. At 6 percent the
        // monthly rate is 0.005, and over 360 months the payment comes to about 2398.20.
        principalAndInterest = computeMonthlyPayment(
            homePrice - downPayment,
            monthlyRate,
            numMonths.toDouble()
        )
        // Property tax and HOA fees are added as monthly amounts with no conversion.
        monthlyPayment = principalAndInterest + propertyTax + hoaFees

        homePriceFlow.setValue(homePrice)
        downPaymentPercentFlow.setValue(downPaymentPercent)
        updateFlow.setValue(Any())
        // Every recalculation marks loading as true. load sets it to false only after all its
        // setters have run.
        loadingFlow.setValue(true)
    }

    fun setDownPaymentPercent(newPercent: Double) {
        this.downPaymentPercent = newPercent
        recalculate()
    }

    fun setDownPaymentAmount(newAmount: Double) {
        this.downPaymentAmount = newAmount
        // Example: 60000 against a 400000 price gives 15.0. A homePrice of zero makes the result
        // Infinity, or NaN when the amount is also zero.
        this.downPaymentPercent = (newAmount * 100) / this.homePrice
        recalculate(newAmount)
    }

    fun loadCalculations(calculations: PaymentCalculations) {
        applyCalculations(calculations)
    }

    fun computeMonthlyPayment(loanAmount: Double, monthlyRate: Double, numMonths: Double): Double {
        return when {
            // With a zero term the whole loan is returned as one payment. With a zero rate it is
            // split evenly, so 360000 over 360 months gives 1000.
            numMonths == 0.0 -> loanAmount
            monthlyRate == 0.0 -> loanAmount/numMonths
            else -> (loanAmount * monthlyRate) / (1 - (1 + monthlyRate).pow(-numMonths))
        }
    }

    fun getDownPaymentPercentFlow(): MutableLiveData<Double?> = downPaymentPercentFlow

    fun getDownPaymentPercent(): Double = downPaymentPercent

    fun getHoaFees(): Double = hoaFees

    fun getPrincipalAndInterest(): Double = principalAndInterest

    fun getPropertyTax(): Double = propertyTax

    fun getHomePrice(): Double = homePrice

    fun getHomePriceFlow(): MutableLiveData<Double?> = homePriceFlow

    fun getInterestRate(): String = interestRate

    fun getLoadingFlow(): MutableLiveData<Boolean?> = loadingFlow

    /**
     * Only the percent is saved, not the down payment amount. applyCalculations therefore rebuilds
     * the amount from the percent.
     */
    fun toPaymentCalculations(): PaymentCalculations {
        val fullCalc = PaymentCalculations(
            price = homePrice,
            monthlyPropertyTaxes = propertyTax,
            monthlyHoaDues = hoaFees,
            downPaymentPercentage = downPaymentPercent,
            ratePercentage = interestRate,
            termYearly = termYears
        )
        return fullCalc
    }

    fun getTermYears(): Int = termYears

    fun getDownPayment(): Double = downPayment

    fun getMonthlyPayment(): Double = monthlyPayment

    fun getUpdateFlow(): MutableLiveData<Any?> = updateFlow

    fun load() {
        // Saved calculations take precedence over the listing price. If neither is set, no values
        // are changed and only the loading flag is cleared.
        savedCalculations?.let { calcs ->
            applyCalculations(calcs)
        } ?: run {
            listingPrice?.let { price ->
                applyListingPrice(price)
            }
        }
        loadingFlow.setValue(false)
    }

    fun reload() {
        load()
    }

    fun setHoaFees(newHoa: Double) {
        this.hoaFees = newHoa
        recalculate()
    }

    fun setPropertyTax(tax: Double) {
        this.propertyTax = tax
        recalculate()
    }

    fun setHomePrice(newPrice: Double) {
        this.homePrice = newPrice
        recalculate()
    }

    fun setInterestRate(newRate: String) {
        this.interestRate = newRate
        recalculate()
    }

    fun setTermYears(newTerm: Int) {
        this.termYears = newTerm
        recalculate()
    }

    fun applyListingPrice(price: ListingPrice) {
        // The percent is assigned directly, without recalculating, so the setters that follow use
        // it.
        downPaymentPercent = 20.0
        setTermYears(30)
        setInterestRate(FeatureFlags.defaultMortgageRate().toString())
        setHomePrice(price.listed ?: 0.0)
        // Only the first charge of each type counts. A missing charge contributes zero.
        setPropertyTax(price.charges?.firstOrNull { it.chargeType == ChargeType.RE_TAXES }?.monthlyAmount() ?: 0.0)
        val hoaMonthlyFees = price.charges?.firstOrNull { it.chargeType == ChargeType.HOA_FEE }?.monthlyAmount() ?: 0.0
        val maintenanceCommon = price.charges?.firstOrNull { it.chargeType == ChargeType.MAINTENANCE_COMMON_CHARGES }?.monthlyAmount() ?: 0.0
        // Maintenance common charges are folded into the HOA figure.
        setHoaFees(hoaMonthlyFees + maintenanceCommon)

        // A listing minimum replaces the 20 percent default and triggers one more recalculation.
        price.minimumDownPaymentPercentage?.let { newDownPaymentPercentage ->
            setDownPaymentPercent(newDownPaymentPercentage.toDouble())
        }
        downPaymentAmount = homePrice * (downPaymentPercent / 100.0)
    }

    fun applyCalculations(calculations: PaymentCalculations) {
        setTermYears(calculations.termYearly ?: 30)
        // Passing the rate through a Double normalizes the text, so "6" is stored as "6.0".
        setInterestRate(calculations.ratePercentage?.toDoubleOrNull().orZero().toString())
        // The percent is assigned before setHomePrice so that the recalculations from then on use
        // it.
        downPaymentPercent = calculations.downPaymentPercentage ?: 20.0
        setHomePrice(calculations.price ?: 0.0)
        setPropertyTax(calculations.monthlyPropertyTaxes ?: 0.0)
        setHoaFees(calculations.monthlyHoaDues ?: 0.0)
    }
}
