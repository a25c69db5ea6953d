package unnamed

import androidx.lifecycle.ViewModel
import apiv3.gen.listingtranslation.processedlisting.ListingPrice
import com.cydevex.compass.models.listings.PaymentCalculations

/** A listing's price and payment estimate inputs, for its payment screen. */
class ListingPaymentViewModel(
    val paymentInfo: ListingPrice?,
    val paymentCalculations: PaymentCalculations?,
    val listingStatus: String?,
    val buildingId: String?,
    private val sessionManager: SessionHandler
) : ViewModel()
