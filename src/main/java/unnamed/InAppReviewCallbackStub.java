/*
 * Binder stub for the review service callback. It handles transaction code 2 by reading a Bundle
 * from the parcel, checking that no data remains, and passing the Bundle to onResult. Any other
 * code returns false, leaving it unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class InAppReviewCallbackStub extends BinderStub implements ReviewCallback {
    public InAppReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 2) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
        ParcelHelper.checkNoDataAvail(parcel);
        onResult(bundle);
        return true;
    }
}
