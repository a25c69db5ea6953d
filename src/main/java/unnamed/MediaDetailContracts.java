/*
 * An immutable pair of two contracts, a StartForResult and an AuthenticateUser, that are checked
 * when the object is built and exposed through plain getters.
 */
package unnamed;

import com.cydevex.compass.listingsAndBuildings.contracts.AuthenticateUser;
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult;

import kotlin.jvm.internal.Intrinsics;

public final class MediaDetailContracts {
    public final StartForResult openMediaDetail;
    public final AuthenticateUser authenticateUser;

    public MediaDetailContracts(StartForResult openMediaDetail, AuthenticateUser authenticateUser) {
        // These Kotlin null checks throw during construction if either contract is null, so the
        // getters never return null.
        Intrinsics.checkNotNullParameter(openMediaDetail, "openMediaDetail");
        Intrinsics.checkNotNullParameter(authenticateUser, "authenticateUser");
        this.openMediaDetail = openMediaDetail;
        this.authenticateUser = authenticateUser;
    }

    public final StartForResult getOpenMediaDetail() {
        return this.openMediaDetail;
    }

    public final AuthenticateUser getAuthenticateUser() {
        return this.authenticateUser;
    }
}
