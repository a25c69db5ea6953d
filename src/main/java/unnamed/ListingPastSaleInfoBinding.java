/*
 * Holds the two text views of the past sale layout, which setListing fills from a listing. The
 * ViewDataBinding overrides are empty: no layout expressions are evaluated, and the views change
 * only when setListing is called.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apiv3.gen.listingtranslation.processedlisting.ListingDate;
import apiv3.gen.listingtranslation.processedlisting.ListingPrice;
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing;

import com.cydevex.compass.R;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Binding for R.layout.layout_listing_past_sale_info, included by the past photos page: the price
 * and the date of the past listing it shows (its closing when it closed, else its listing).
 */
public class ListingPastSaleInfoBinding extends ViewDataBinding {
    public final TextView pastSalePrice;
    public final TextView pastSaleDate;

    public ListingPastSaleInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.pastSalePrice = root.findViewById(R.id.past_sale_price);
        this.pastSaleDate = root.findViewById(R.id.past_sale_date);
    }

    /** Shows [listing]'s price and date; null clears them. */
    public void setListing(ProcessedListing listing) {
        ListingPrice price = listing != null ? listing.getPrice() : null;
        String priceText = null;
        if (price != null) {
            // The closed price wins over the listed one, and this amount is used only when the
            // server sent no formatted text.
            Double amount = price.getClosed() != null ? price.getClosed() : price.getListed();
            if (price.getFormatted() != null) {
                priceText = price.getFormatted();
            } else if (amount != null) {
                // Example: an amount of 1250000.0 with no formatted text becomes "$1,250,000", in
                // whole dollars and US format whatever the device locale.
                NumberFormat currency = NumberFormat.getCurrencyInstance(Locale.US);
                currency.setMaximumFractionDigits(0);
                priceText = currency.format(amount);
            }
        }
        ListingDate date = listing != null ? listing.getDate() : null;
        // As with the price, the closing date wins over the listing date, and a listing with
        // neither leaves the date view empty.
        Long when = date != null ? (date.getClosed() != null ? date.getClosed() : date.getListed()) : null;
        // Both views are written on every call, so a null listing or missing data clears any text
        // left from an earlier listing.
        pastSalePrice.setText(priceText);
        pastSaleDate.setText(when != null ? ToDisplayDateKt.toDisplayDate(when) : null);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
