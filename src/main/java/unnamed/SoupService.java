/*
 * Profile calls on the soup endpoints. Agent, team and sales manager profiles are fetched by an id
 * in the path, entity profiles by the request alone, and a profile's listings by entity id. Every
 * call is a GET through the shared client with a fresh response object to fill, and each shorter
 * overload sends a null header map. Null ids or requests throw before anything is sent.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.soup.service.AgentProfileRequest;
import apiv3.gen.soup.service.AgentProfileResponse;
import apiv3.gen.soup.service.EntityProfileRequest;
import apiv3.gen.soup.service.EntityProfileResponse;
import apiv3.gen.soup.service.LoadListingsRequest;
import apiv3.gen.soup.service.LoadListingsResponse;
import apiv3.gen.soup.service.SalesManagerProfileRequest;
import apiv3.gen.soup.service.SalesManagerProfileResponse;
import apiv3.gen.soup.service.TeamProfileRequest;
import apiv3.gen.soup.service.TeamProfileResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Agent, team, sales manager and entity profiles, and the listings of a profile. Each call builds the path, passes the request, and passes a new
 * response instance; the header map may be null.
 */
public final class SoupService {
  public final IClient client;

  public SoupService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<AgentProfileResponse>> getAgentProfile(String agentId, AgentProfileRequest request, Map headers) {
    // Both checks run before the path is built, so a null id throws NullPointerException rather
    // than requesting a path ending in "null".
    Intrinsics.checkNotNullParameter(agentId, "agentId");
    Intrinsics.checkNotNullParameter(request, "request");
    // The id is appended as given: agent id "42" requests /soup/agents/42.
    return client.request("/soup/agents/" + agentId, RequestMethod.GET, request, new AgentProfileResponse(), headers);
  }

  public final Observable<ClientResponse<AgentProfileResponse>> getAgentProfile(String agentId, AgentProfileRequest request) {
    // Delegates with a null header map; the null checks happen in the three-argument version.
    return getAgentProfile(agentId, request, null);
  }

  public final Observable<ClientResponse<TeamProfileResponse>> getTeamProfile(String teamId, TeamProfileRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(teamId, "teamId");
    Intrinsics.checkNotNullParameter(request, "request");
    // The team id goes into the path the same way: "7" requests /soup/teams/7.
    return client.request("/soup/teams/" + teamId, RequestMethod.GET, request, new TeamProfileResponse(), headers);
  }

  public final Observable<ClientResponse<TeamProfileResponse>> getTeamProfile(String teamId, TeamProfileRequest request) {
    return getTeamProfile(teamId, request, null);
  }

  public final Observable<ClientResponse<SalesManagerProfileResponse>> getSalesManagerProfile(String salesManagerId, SalesManagerProfileRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(salesManagerId, "salesManagerId");
    Intrinsics.checkNotNullParameter(request, "request");
    // The path segment uses an underscore: sales manager "9" requests /soup/sales_managers/9.
    return client.request("/soup/sales_managers/" + salesManagerId, RequestMethod.GET, request, new SalesManagerProfileResponse(), headers);
  }

  public final Observable<ClientResponse<SalesManagerProfileResponse>> getSalesManagerProfile(String salesManagerId, SalesManagerProfileRequest request) {
    return getSalesManagerProfile(salesManagerId, request, null);
  }

  /**
   * The entity is named by the request's query (its urlName).
   */
  public final Observable<ClientResponse<EntityProfileResponse>> getEntityProfile(EntityProfileRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The path is fixed, so two entity lookups differ only in their requests.
    return client.request("/soup/profiles", RequestMethod.GET, request, new EntityProfileResponse(), headers);
  }

  public final Observable<ClientResponse<EntityProfileResponse>> getEntityProfile(EntityProfileRequest request) {
    return getEntityProfile(request, null);
  }

  public final Observable<ClientResponse<LoadListingsResponse>> loadListings(String entityId, LoadListingsRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(entityId, "entityId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Listings follow the id scheme of the profile paths: entity "42" requests /soup/listings/42,
    // still as a GET with the request passed along.
    return client.request("/soup/listings/" + entityId, RequestMethod.GET, request, new LoadListingsResponse(), headers);
  }

  public final Observable<ClientResponse<LoadListingsResponse>> loadListings(String entityId, LoadListingsRequest request) {
    return loadListings(entityId, request, null);
  }
}
