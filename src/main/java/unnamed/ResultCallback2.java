/*
 * Callback that receives a request's data, its session state and an error callback.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(RequestData requestData, SessionState sessionState, ErrorCallback errorCallback);
}
