/*
 * Receives monitoring events: user actions, errors and exceptions, resource requests and results,
 * configuration changes, and views starting, loading and stopping. It extends RumMonitorBase, so
 * implementers also take on that interface's members.
 */
package unnamed;

import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.rum.RumErrorSource;
import com.datadog.android.rum.model.ViewEvent;

public interface RumEventListener extends RumMonitorBase {
    void onActionEvent(long timestamp, String str);

    void onConfigurationChanged(Configuration configuration);

    void onErrorEvent(String str, RumErrorSource rumErrorSource, Throwable throwable);

    void onExceptionEvent(String str, Throwable throwable);

    void onResourceEvent(String str, FrustrationState frustrationState);

    void onResourceRequest(String str, FrustrationState frustrationState);

    void onViewLoaded(Object view, long timestamp, ViewEvent.LoadingType loadingType);

    void onViewStarted();

    void onViewStopped(String str);
}
