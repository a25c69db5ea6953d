/*
 * Sends the result of a network request back to RequestController. On success it resets the
 * attempt count and the last request time to zero, notifies the listener registered in
 * ServiceRegistry if there is one, and then tells the controller. A rate-limit failure goes to the
 * controller's rate-limit handler. Any other failure that has a message is shown as an error on
 * the controller's view.
 */
package unnamed;

import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.RequestResponse;

public class RequestCallback implements NetworkRequest.Callbacks {

  public final RequestController controller;

  @Override
  public void onSucceeded(Object object) {
    onRequestSuccess((RequestResponse)object);
  }

  public void onRequestSuccess(RequestResponse response) {
    RequestController.getAttemptTracker(this.controller).setAttempts(0);
    RequestController.getPreferences(this.controller).setLastRequestTime(0L);
    RequestListener listener = ServiceRegistry.getRequestListener();
    if (listener != null) {
        listener.onRequestSucceeded();
    }
    RequestController.onRequestSucceeded(this.controller);
  }

  public RequestCallback(RequestController controller) {
    super();
    this.controller = controller;
  }

  @Override
  public void onFailed(Object object) {
    handleError((Throwable)object);
  }

  public void handleError(Throwable throwable) {
    if (throwable instanceof RateLimitedException) {
        RequestController.handleRateLimit(this.controller, (RateLimitedException)throwable);
        return;
    }
    // A null throwable, or one without a message, is dropped without any feedback.
    if (throwable != null && throwable.getMessage() != null) {
        RequestController.getView(this.controller).showError(throwable.getMessage());
    }
  }
}
