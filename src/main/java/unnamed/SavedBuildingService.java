/*
 * Maps each saved-building operation to a path and HTTP method on the shared client. Notification
 * preferences are read with GET and written with PUT on one path, while buildings are saved with
 * POST and removed with DELETE on another. Only the preference calls accept headers. Their
 * one-argument forms pass null, as the save and delete calls always do.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.savedbuilding.service.CreateSavedBuildingRequest;
import apiv3.gen.savedbuilding.service.CreateSavedBuildingResponse;
import apiv3.gen.savedbuilding.service.DeleteSavedBuildingRequest;
import apiv3.gen.savedbuilding.service.DeleteSavedBuildingResponse;
import apiv3.gen.savedbuilding.service.GetNotificationPreferenceRequest;
import apiv3.gen.savedbuilding.service.GetNotificationPreferenceResponse;
import apiv3.gen.savedbuilding.service.UpdateNotificationPreferenceRequest;
import apiv3.gen.savedbuilding.service.UpdateNotificationPreferenceResponse;

import java.util.Map;

import snail.Observable;

/**
 * The user's saved buildings (save, unsave) and their notification preferences. Each call builds the path, passes the
 * request, and passes a new response instance; the header map may be null.
 */
public final class SavedBuildingService {
  public final IClient client;

  /**
   * A null client is not rejected here; it fails with a NullPointerException at the first request.
   */
  public SavedBuildingService(IClient client) {
    this.client = client;
  }

  public final Observable<ClientResponse<GetNotificationPreferenceResponse>> getNotificationPreference(GetNotificationPreferenceRequest request, Map headers) {
    // A fresh response object goes to the client on each call, so no response instance is shared
    // between requests.
    return client.request("/saved_buildings/notification_preferences", RequestMethod.GET, request, new GetNotificationPreferenceResponse(), headers);
  }

  public final Observable<ClientResponse<GetNotificationPreferenceResponse>> getNotificationPreference(GetNotificationPreferenceRequest request) {
    return getNotificationPreference(request, null);
  }

  public final Observable<ClientResponse<UpdateNotificationPreferenceResponse>> updateNotificationPreference(UpdateNotificationPreferenceRequest request, Map headers) {
    // Shares the GET's path; the PUT method alone makes this the write.
    return client.request("/saved_buildings/notification_preferences", RequestMethod.PUT, request, new UpdateNotificationPreferenceResponse(), headers);
  }

  public final Observable<ClientResponse<UpdateNotificationPreferenceResponse>> updateNotificationPreference(UpdateNotificationPreferenceRequest request) {
    return updateNotificationPreference(request, null);
  }

  public final Observable<ClientResponse<CreateSavedBuildingResponse>> createSavedBuilding(CreateSavedBuildingRequest request) {
    return client.request("/saved_buildings", RequestMethod.POST, request, new CreateSavedBuildingResponse(), null);
  }

  public final Observable<ClientResponse<DeleteSavedBuildingResponse>> deleteSavedBuilding(DeleteSavedBuildingRequest request) {
    // Same path as createSavedBuilding; only the DELETE method tells removing from saving.
    return client.request("/saved_buildings", RequestMethod.DELETE, request, new DeleteSavedBuildingResponse(), null);
  }
}
