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

import snail.Observable;

/**
 * Public profiles of agents, teams, sales managers and other entities, and the listings and deals
 * behind them. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class SoupService {
  public final IClient client;

  public SoupService(IClient client) {
    this.client = client;
  }

  public final Observable<ClientResponse<TeamProfileResponse>> getTeamProfile(String teamId, TeamProfileRequest request, Map headers) {
    return client.request("/soup/teams/" + teamId + "/profile", RequestMethod.POST, request, new TeamProfileResponse(), headers);
  }

  public final Observable<ClientResponse<TeamProfileResponse>> getTeamProfile(String teamId, TeamProfileRequest request) {
    return getTeamProfile(teamId, request, null);
  }

  public final Observable<ClientResponse<SalesManagerProfileResponse>> getSalesManagerProfile(String personId, SalesManagerProfileRequest request, Map headers) {
    return client.request("/soup/sales_managers/" + personId + "/profile", RequestMethod.POST, request, new SalesManagerProfileResponse(), headers);
  }

  public final Observable<ClientResponse<SalesManagerProfileResponse>> getSalesManagerProfile(String personId, SalesManagerProfileRequest request) {
    return getSalesManagerProfile(personId, request, null);
  }

  public final Observable<ClientResponse<AgentProfileResponse>> getAgentProfile(String personId, AgentProfileRequest request, Map headers) {
    return client.request("/soup/agents/" + personId + "/profile", RequestMethod.POST, request, new AgentProfileResponse(), headers);
  }

  public final Observable<ClientResponse<AgentProfileResponse>> getAgentProfile(String personId, AgentProfileRequest request) {
    return getAgentProfile(personId, request, null);
  }

  public final Observable<ClientResponse<EntityProfileResponse>> getEntityProfile(EntityProfileRequest request, Map headers) {
    return client.request("/soup/entities/profile", RequestMethod.POST, request, new EntityProfileResponse(), headers);
  }

  public final Observable<ClientResponse<EntityProfileResponse>> getEntityProfile(EntityProfileRequest request) {
    return getEntityProfile(request, null);
  }

  public final Observable<ClientResponse<LoadListingsResponse>> loadListings(String entityId, LoadListingsRequest request, Map headers) {
    return client.request("/soup/entities/" + entityId + "/listings", RequestMethod.POST, request, new LoadListingsResponse(), headers);
  }

  public final Observable<ClientResponse<LoadListingsResponse>> loadListings(String entityId, LoadListingsRequest request) {
    return loadListings(entityId, request, null);
  }
}
