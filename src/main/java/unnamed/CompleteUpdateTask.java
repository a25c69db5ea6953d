/*
 * Sends one in-app review request to a bound remote service and routes the outcome to a separate
 * completion source. execute() takes the service from the manager's holder and calls requestReview
 * with the package name, the review version and a callback built over completionSource. A
 * RemoteException is logged with the tag and then fails that same source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompleteUpdateTask extends ReviewTask {

    public final ReviewManager2 reviewManager;
    public final TaskCompletionSource completionSource;
    public final String tag;

    /**
     * The first completion source goes to the base class, while the second is the one handed to
     * the callback and failed on error.
     */
    public CompleteUpdateTask(ReviewManager2 reviewManager, TaskCompletionSource taskCompletionSource, TaskCompletionSource completionSource, String tag) {
        super(taskCompletionSource);
        this.reviewManager = reviewManager;
        this.completionSource = completionSource;
        this.tag = tag;
    }

    @Override
    public final void execute() {
        try {
            ((IReviewService) reviewManager.serviceHolder.get()).requestReview(ReviewManager2.getPackageName(reviewManager), ReviewManager2.getReviewVersion(), new ReviewCallbackImpl(reviewManager, completionSource));
        } catch (RemoteException e) {
            ReviewManager2.getLogger().error(e, "completeUpdate(%s)", tag);
            // trySetException does nothing if the source was already completed.
            completionSource.trySetException(new RuntimeException(e));
        }
    }
}
