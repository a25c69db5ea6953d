/*
 * Maps each collaboration operation onto one call of the shared IClient, so the methods differ
 * only in path, HTTP method, request type and response type. The two reads, the wildcard opt-in
 * list and the permissions query, use GET. The four changes use PUT. /collaboration/permissions
 * serves both getPermissionsForResources and updatePermissionsForResources, and only the method
 * tells them apart. Nothing here reads a response. Callers such as CollaborationShareRepository
 * subscribe to the returned Observable and take the result from the ClientResponse.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.permissions.collaboration.service.GetPermissionsForResourcesRequest;
import apiv3.gen.permissions.collaboration.service.GetPermissionsForResourcesResponse;
import apiv3.gen.permissions.collaboration.service.ReadTeamApplicationWildcardOptInsRequest;
import apiv3.gen.permissions.collaboration.service.ReadTeamApplicationWildcardOptInsResponse;
import apiv3.gen.permissions.collaboration.service.UpdateCollaborationExperienceFlagsRequest;
import apiv3.gen.permissions.collaboration.service.UpdatePermissionsForResourcesRequest;
import apiv3.gen.permissions.collaboration.service.UpdatePermissionsForResourcesResponse;
import apiv3.gen.permissions.collaboration.service.UpdateCollaborationExperienceFlagsResponse;
import apiv3.gen.permissions.collaboration.service.UpdateTeamApplicationWildcardOptInRequest;
import apiv3.gen.permissions.collaboration.service.UpdateTeamApplicationWildcardOptInResponse;
import apiv3.gen.permissions.collaboration.service.UpdateTeamApplicationWildcardOptInsEnabledRequest;
import apiv3.gen.permissions.collaboration.service.UpdateTeamApplicationWildcardOptInsEnabledResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Collaboration permissions: who may see or edit a resource (a deal, a contact); a team's wildcard opt-ins for an application (who shares everything of
 * a kind, such as contacts, with the team), and the user's collaboration experience flags. Each
 * call builds the path, passes the request, and passes a new response instance.
 */
public final class CollaborationService {
  /**
   * A single client serves all six calls. It is set once, in the constructor.
   */
  public final IClient client;

  public CollaborationService(IClient client) {
    // Java callers could pass null, so a null client throws here rather than at the first request.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<ReadTeamApplicationWildcardOptInsResponse>> readTeamApplicationWildcardOptIns(ReadTeamApplicationWildcardOptInsRequest request) {
    // Each method makes the same check first, so a null request throws before client.request is
    // called.
    Intrinsics.checkNotNullParameter(request, "request");
    // The new empty response object fixes the type carried by the returned ClientResponse. A fresh
    // one is made for every call, and the final map argument is null in every method.
    return client.request("/collaboration/wildcard_opt_ins", RequestMethod.GET, request, new ReadTeamApplicationWildcardOptInsResponse(), (Map) null);
  }

  public final Observable<ClientResponse<UpdateTeamApplicationWildcardOptInResponse>> updateTeamApplicationWildcardOptIn(UpdateTeamApplicationWildcardOptInRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Each path under /collaboration/wildcard_opt_ins selects one operation. The one read uses
    // GET, and both updates use PUT.
    return client.request("/collaboration/wildcard_opt_ins/opt_in", RequestMethod.PUT, request, new UpdateTeamApplicationWildcardOptInResponse(), (Map) null);
  }

  public final Observable<ClientResponse<UpdateTeamApplicationWildcardOptInsEnabledResponse>> updateTeamApplicationWildcardOptInsEnabled(UpdateTeamApplicationWildcardOptInsEnabledRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/collaboration/wildcard_opt_ins/enabled", RequestMethod.PUT, request, new UpdateTeamApplicationWildcardOptInsEnabledResponse(), (Map) null);
  }

  public final Observable<ClientResponse<UpdateCollaborationExperienceFlagsResponse>> updateCollaborationExperienceFlags(UpdateCollaborationExperienceFlagsRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // This is the only call on the experience_flags path.
    return client.request("/collaboration/experience_flags", RequestMethod.PUT, request, new UpdateCollaborationExperienceFlagsResponse(), (Map) null);
  }

  public final Observable<ClientResponse<GetPermissionsForResourcesResponse>> getPermissionsForResources(GetPermissionsForResourcesRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // This path is shared with updatePermissionsForResources; GET selects the read.
    return client.request("/collaboration/permissions", RequestMethod.GET, request, new GetPermissionsForResourcesResponse(), (Map) null);
  }

  public final Observable<ClientResponse<UpdatePermissionsForResourcesResponse>> updatePermissionsForResources(UpdatePermissionsForResourcesRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // This path is shared with getPermissionsForResources; PUT selects the update.
    return client.request("/collaboration/permissions", RequestMethod.PUT, request, new UpdatePermissionsForResourcesResponse(), (Map) null);
  }
}
