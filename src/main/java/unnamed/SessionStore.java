/*
 * Contract for a session holder: observable streams for error, loading, refresh and state, a
 * settable loading flag and pending state, the current User, and clear.
 */
package unnamed;

import com.cydevex.corelibrary.models.User;

import snail.Observable;

public interface SessionStore {

    void clear();

    Observable observeError();

    Observable observeLoading();

    Observable observeRefresh(boolean refresh);

    Observable observeState();

    void setLoading(boolean loading);

    void setPendingState(PendingState pendingState);

    PendingState getPendingState();

    User getUser();
}
