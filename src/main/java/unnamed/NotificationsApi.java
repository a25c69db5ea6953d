/*
 * A thin layer over the shared IClient. Every method hands a path, an HTTP verb, the request body
 * and an empty response object to client.request, then returns the Observable it gets back without
 * touching the result. Each call also has a shorter form that sends no extra headers. Device calls
 * go under /notification/devices, and preference calls use /notification/preferences, where GET
 * reads and PUT writes.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.notification.service.FetchPreferenceRequest;
import apiv3.gen.notification.service.FetchPreferenceResponse;
import apiv3.gen.notification.service.NotificationDeleteDeviceRequest;
import apiv3.gen.notification.service.NotificationRegisterDeviceRequest;
import apiv3.gen.notification.service.NotificationSimpleResponse;
import apiv3.gen.notification.service.UpdatePreferenceRequest;
import apiv3.gen.notification.service.UpdatePreferenceResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Push devices and notification preferences. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class NotificationsApi {
  /**
   * Set once in the constructor and public, so callers can reach the same client this API sends
   * through.
   */
  public final IClient client;

  public NotificationsApi(IClient client) {
    // A null client fails here, when the object is built, rather than at the first request.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  /**
   * POST to the devices collection. A null request throws before anything is sent, and the untyped
   * Map, or null, goes to the client unchanged.
   */
  public final Observable<ClientResponse<NotificationSimpleResponse>> registerDevice(NotificationRegisterDeviceRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/notification/devices", RequestMethod.POST, request, new NotificationSimpleResponse(), headers);
  }

  /**
   * The same call with null headers.
   */
  public final Observable<ClientResponse<NotificationSimpleResponse>> registerDevice(NotificationRegisterDeviceRequest request) {
    return registerDevice(request, null);
  }

  public final Observable<ClientResponse<NotificationSimpleResponse>> deleteDevice(String deviceToken, NotificationDeleteDeviceRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
    Intrinsics.checkNotNullParameter(request, "request");
    // Both arguments are checked for null first. The token is then joined into the path as given,
    // so token abc123 gives /notification/devices/abc123.
    return client.request("/notification/devices/" + deviceToken, RequestMethod.DELETE, request, new NotificationSimpleResponse(), headers);
  }

  public final Observable<ClientResponse<NotificationSimpleResponse>> deleteDevice(String deviceToken, NotificationDeleteDeviceRequest request) {
    return deleteDevice(deviceToken, request, null);
  }

  public final Observable<ClientResponse<FetchPreferenceResponse>> fetchPreferences(FetchPreferenceRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // This path is shared with updatePreferences below; only the verb separates a fetch from an
    // update.
    return client.request("/notification/preferences", RequestMethod.GET, request, new FetchPreferenceResponse(), headers);
  }

  public final Observable<ClientResponse<FetchPreferenceResponse>> fetchPreferences(FetchPreferenceRequest request) {
    return fetchPreferences(request, null);
  }

  public final Observable<ClientResponse<UpdatePreferenceResponse>> updatePreferences(UpdatePreferenceRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // PUT on the shared preferences path. Its result type is UpdatePreferenceResponse, not the
    // simple response that the device calls use.
    return client.request("/notification/preferences", RequestMethod.PUT, request, new UpdatePreferenceResponse(), headers);
  }

  public final Observable<ClientResponse<UpdatePreferenceResponse>> updatePreferences(UpdatePreferenceRequest request) {
    return updatePreferences(request, null);
  }
}
