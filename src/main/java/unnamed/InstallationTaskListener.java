/*
 * Completes a Play services TaskCompletionSource with an installation result built from a received
 * state entry, or fails it with an exception.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class InstallationTaskListener implements InstallationStateListener {
    public final InstallationFilter filter;
    public final TaskCompletionSource taskSource;

    public InstallationTaskListener(InstallationFilter installationFilter, TaskCompletionSource taskCompletionSource) {
        this.filter = installationFilter;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public boolean onStateReceived(com.google.firebase.installations.local.b entry) {
        // Both the entry's k() check and the filter's expiry check must pass; otherwise the method
        // returns false and leaves the task untouched.
        if (!entry.k() || this.filter.isExpired(entry)) {
            return false;
        }
        this.taskSource.setResult(InstallationBuilder.builder().setToken(entry.b()).setExpiration(entry.c()).setCreationTime(entry.h()).build());
        return true;
    }

    @Override
    public boolean onFailure(Exception exc) {
        // trySetException does not throw if the task already has a result.
        this.taskSource.trySetException(exc);
        return true;
    }
}
