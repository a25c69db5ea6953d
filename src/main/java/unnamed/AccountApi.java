/*
 * Wraps the IClient to reach six account-connection calls: get, put and delete on the branding
 * agent, listing invitations, and accepting or rejecting one invitation. Each call has two
 * overloads. The shorter one passes null headers to the longer one, which checks its non-map
 * arguments for null. It then hands the path, HTTP method, request and a new response object to
 * client.request. The caller receives the Observable that client.request returns, unchanged.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.acs.service.AcceptInvitationRequest;
import apiv3.gen.acs.service.AcceptInvitationResponse;
import apiv3.gen.acs.service.DeleteBrandingAgentRequest;
import apiv3.gen.acs.service.DeleteBrandingAgentResponse;
import apiv3.gen.acs.service.GetBrandingAgentRequest;
import apiv3.gen.acs.service.GetBrandingAgentResponse;
import apiv3.gen.acs.service.GetClientInvitationsRequest;
import apiv3.gen.acs.service.GetClientInvitationsResponse;
import apiv3.gen.acs.service.PutBrandingAgentRequest;
import apiv3.gen.acs.service.PutBrandingAgentResponse;
import apiv3.gen.acs.service.RejectInvitationRequest;
import apiv3.gen.acs.service.RejectInvitationResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Agent-client connections: the client's branding agent and the agents' invitations. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class AccountApi {
  /**
   * Set once in the constructor and never replaced; it is public, so callers can reach the same
   * client.
   */
  public final IClient client;

  public AccountApi(IClient client) {
    // checkNotNullParameter throws at once when client is null, naming the parameter, so a null
    // client never reaches the request methods.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<GetBrandingAgentResponse>> getBrandingAgent(GetBrandingAgentRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The three branding-agent calls share the path /acs/branding_agent and differ only in HTTP
    // method and request and response types; a new response instance is made on every call.
    return client.request("/acs/branding_agent", RequestMethod.GET, request, new GetBrandingAgentResponse(), headers);
  }

  public final Observable<ClientResponse<GetBrandingAgentResponse>> getBrandingAgent(GetBrandingAgentRequest request) {
    // Null headers are allowed because the longer overload checks only the request, never the
    // header map.
    return getBrandingAgent(request, null);
  }

  public final Observable<ClientResponse<PutBrandingAgentResponse>> putBrandingAgent(PutBrandingAgentRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/acs/branding_agent", RequestMethod.PUT, request, new PutBrandingAgentResponse(), headers);
  }

  public final Observable<ClientResponse<PutBrandingAgentResponse>> putBrandingAgent(PutBrandingAgentRequest request) {
    return putBrandingAgent(request, null);
  }

  public final Observable<ClientResponse<DeleteBrandingAgentResponse>> deleteBrandingAgent(DeleteBrandingAgentRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/acs/branding_agent", RequestMethod.DELETE, request, new DeleteBrandingAgentResponse(), headers);
  }

  public final Observable<ClientResponse<DeleteBrandingAgentResponse>> deleteBrandingAgent(DeleteBrandingAgentRequest request) {
    return deleteBrandingAgent(request, null);
  }

  public final Observable<ClientResponse<GetClientInvitationsResponse>> getClientInvitations(GetClientInvitationsRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Listing uses GET on the collection path, while accepting and rejecting append the invitation
    // id and an action segment to it.
    return client.request("/acs/invitations", RequestMethod.GET, request, new GetClientInvitationsResponse(), headers);
  }

  public final Observable<ClientResponse<GetClientInvitationsResponse>> getClientInvitations(GetClientInvitationsRequest request) {
    return getClientInvitations(request, null);
  }

  public final Observable<ClientResponse<AcceptInvitationResponse>> acceptInvitation(String invitationId, AcceptInvitationRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(invitationId, "invitationId");
    Intrinsics.checkNotNullParameter(request, "request");
    // invitationId is concatenated as given, so an id abc gives the path
    // /acs/invitations/abc/accept.
    return client.request("/acs/invitations/" + invitationId + "/accept", RequestMethod.POST, request, new AcceptInvitationResponse(), headers);
  }

  public final Observable<ClientResponse<AcceptInvitationResponse>> acceptInvitation(String invitationId, AcceptInvitationRequest request) {
    return acceptInvitation(invitationId, request, null);
  }

  public final Observable<ClientResponse<RejectInvitationResponse>> rejectInvitation(String invitationId, RejectInvitationRequest request, Map headers) {
    // The id is checked before the path is built, so a null id fails here rather than becoming the
    // text null inside the path.
    Intrinsics.checkNotNullParameter(invitationId, "invitationId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Rejecting mirrors accepting: the same POST method, with only the last path segment changed
    // to reject.
    return client.request("/acs/invitations/" + invitationId + "/reject", RequestMethod.POST, request, new RejectInvitationResponse(), headers);
  }

  public final Observable<ClientResponse<RejectInvitationResponse>> rejectInvitation(String invitationId, RejectInvitationRequest request) {
    return rejectInvitation(invitationId, request, null);
  }
}
