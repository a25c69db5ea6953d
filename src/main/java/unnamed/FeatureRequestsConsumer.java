/*
 * Receives feature requests as a Consumer2. When the presenter's data source already holds items,
 * it schedules a DelayedFeaturesTask on the main thread one second later. The request itself is
 * only cast and is not read.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class FeatureRequestsConsumer implements Consumer2 {

    public final FeaturesListPresenter presenter;

    public FeatureRequestsConsumer(FeaturesListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object request) {
        // Any other type fails this cast with a ClassCastException.
        handleFeatureRequest((com.instabug.featuresrequest.models.d) request);
    }

    /**
     * Handle feature request
     *
     * @param request feature request
     */
    public void handleFeatureRequest(com.instabug.featuresrequest.models.d request) {
        // A null or empty item list schedules nothing.
        if (presenter.dataSource.getItems() != null && !presenter.dataSource.getItems().isEmpty()) {
        	final Handler handler = new Handler(Looper.getMainLooper());
        	// The delay is in milliseconds.
        	handler.postDelayed(new DelayedFeaturesTask(this), 1000);
        }
    }

}
