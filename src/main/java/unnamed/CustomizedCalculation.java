/*
 * An immutable value that pairs a PaymentCalculations with the geo id and listing id it belongs
 * to. equals, hashCode and toString are all built from these three fields, so instances compare by
 * content.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.cydevex.compass.models.listings.PaymentCalculations;

public final class CustomizedCalculation {

    public final PaymentCalculations paymentCalculations;
    public final String geoId;
    public final String listingId;

    public CustomizedCalculation(PaymentCalculations paymentCalculations, String geoId, String listingId) {
        // Every argument is checked before any field is set, so a null fails construction and no
        // instance ever holds a null field; hashCode depends on that.
        Intrinsics.checkNotNullParameter(paymentCalculations, "paymentCalculations");
        Intrinsics.checkNotNullParameter(geoId, "geoId");
        Intrinsics.checkNotNullParameter(listingId, "listingId");

        this.paymentCalculations = paymentCalculations;
        this.geoId = geoId;
        this.listingId = listingId;
    }

    public final String getGeoId() {
        return this.geoId;
    }

    public final String getListingId() {
        return this.listingId;
    }

    public final PaymentCalculations getPaymentCalculations() {
        return this.paymentCalculations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomizedCalculation)) {
            return false;
        } else {
            CustomizedCalculation calculation = (CustomizedCalculation) other;
            // Fields are compared in declaration order and the method stops at the first mismatch.
            if (!Intrinsics.areEqual(this.paymentCalculations, calculation.paymentCalculations)) {
                return false;
            } else if (!Intrinsics.areEqual(this.geoId, calculation.geoId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.listingId, calculation.listingId);
            }
        }
    }

    @Override
    public int hashCode() {
        // With field hashes 1, 2 and 3 this gives (1*31+2)*31+3 = 1026.
        return ((this.paymentCalculations.hashCode() * 31 + this.geoId.hashCode()) * 31) + this.listingId.hashCode();
    }

    @Override
    public String toString() {
        PaymentCalculations paymentCalculations = this.paymentCalculations;
        String geoId = this.geoId;
        String listingId = this.listingId;
        return "CustomizedCalculation(paymentCalculations=" + paymentCalculations + ", geoId=" + geoId + ", listingId=" + listingId + ")";
    }
}
