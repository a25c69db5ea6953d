/*
 * Groups five non-null contract objects into one immutable value, with a getter for each field.
 */
package unnamed;

import com.cydevex.compass.listingsAndBuildings.contracts.AuthenticateUser;
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult;
import com.cydevex.compass.listingsV2.contracts.GetPreApproved;
import com.cydevex.compass.listingsV2.contracts.GetUpdatedCalculations;

import kotlin.jvm.internal.Intrinsics;

public final class ListingContracts {
    /**
     * The fields are public and final, so reading a field directly gives the same object as its
     * getter.
     */
    public final AuthenticateUser authenticateUser;
    public final GetPreApproved getPreApproved;
    public final GetUpdatedCalculations getUpdatedCalculations;
    public final StartForResult openMediaDetail;
    public final StartForResult saveListing;

    /**
     * Checks run in parameter order before any field is set, so the first null argument throws an
     * exception naming that parameter. The parameter order differs from the field order:
     * saveListing comes before openMediaDetail, and both are StartForResult, so swapping the two
     * arguments still compiles.
     */
    public ListingContracts(GetPreApproved getPreApproved, GetUpdatedCalculations getUpdatedCalculations, AuthenticateUser authenticateUser, StartForResult saveListing, StartForResult openMediaDetail) {
        Intrinsics.checkNotNullParameter(getPreApproved, "getPreApproved");
        Intrinsics.checkNotNullParameter(getUpdatedCalculations, "getUpdatedCalculations");
        Intrinsics.checkNotNullParameter(authenticateUser, "authenticateUser");
        Intrinsics.checkNotNullParameter(saveListing, "saveListing");
        Intrinsics.checkNotNullParameter(openMediaDetail, "openMediaDetail");
        this.getPreApproved = getPreApproved;
        this.getUpdatedCalculations = getUpdatedCalculations;
        this.authenticateUser = authenticateUser;
        this.saveListing = saveListing;
        this.openMediaDetail = openMediaDetail;
    }

    public final GetPreApproved getGetPreApproved() {
        return this.getPreApproved;
    }

    public final GetUpdatedCalculations getGetUpdatedCalculations() {
        return this.getUpdatedCalculations;
    }

    public final AuthenticateUser getAuthenticateUser() {
        return this.authenticateUser;
    }

    public final StartForResult getSaveListing() {
        return this.saveListing;
    }

    public final StartForResult getOpenMediaDetail() {
        return this.openMediaDetail;
    }
}
