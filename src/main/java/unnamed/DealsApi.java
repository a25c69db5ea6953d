/*
 * Wraps the deals endpoints of an IClient: each method checks its non-null arguments, then issues
 * one client.request with a path, an HTTP method, the request object and an empty response object
 * for the client to fill. The result is an Observable of ClientResponse, and the call itself is
 * left to the client and whoever subscribes. Every endpoint has a second overload without headers
 * that delegates with null.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.deals.dealsservice.AttachResourceToDealRequest;
import apiv3.gen.deals.dealsservice.AttachResourceToDealResponse;
import apiv3.gen.deals.dealsservice.DeleteDealRequest;
import apiv3.gen.deals.dealsservice.DeleteDealResponse;
import apiv3.gen.deals.dealsservice.FindByAttachmentRequest;
import apiv3.gen.deals.dealsservice.FindByAttachmentResponse;
import apiv3.gen.deals.dealsservice.GetDealRequest;
import apiv3.gen.deals.dealsservice.GetDealResponse;
import apiv3.gen.deals.dealsservice.GetDealsRequest;
import apiv3.gen.deals.dealsservice.GetDealsResponse;
import apiv3.gen.deals.dealsservice.GetOpportunityWorkflowsRequest;
import apiv3.gen.deals.dealsservice.GetOpportunityWorkflowsResponse;
import apiv3.gen.deals.dealsservice.GetTeamsRequest;
import apiv3.gen.deals.dealsservice.GetTeamsResponse;
import apiv3.gen.deals.dealsservice.UpdateDealRequest;
import apiv3.gen.deals.dealsservice.UpdateDealResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Deals: list, read, update, delete, attachments, teams and workflows. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class DealsApi {
  /**
   * The same client serves every endpoint, and the constructor sets it once.
   */
  public final IClient client;

  public DealsApi(IClient client) {
    // Kotlin's parameter check throws before any field is set if client is null.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<GetDealsResponse>> getDeals(GetDealsRequest request, Map headers) {
    // The request is checked here, while headers are not checked, because null headers are
    // allowed.
    Intrinsics.checkNotNullParameter(request, "request");
    // The response object passed here starts empty; the client fills it from the reply, typed as
    // the response for this endpoint.
    return client.request("/deals", RequestMethod.GET, request, new GetDealsResponse(), headers);
  }

  public final Observable<ClientResponse<GetDealsResponse>> getDeals(GetDealsRequest request) {
    return getDeals(request, null);
  }

  public final Observable<ClientResponse<GetDealResponse>> getDeal(String dealId, GetDealRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(dealId, "dealId");
    Intrinsics.checkNotNullParameter(request, "request");
    // The deal's id is the last path segment, so id "42" gives "/deals/42"; reading, updating and
    // deleting one deal share this path and differ only in the method.
    return client.request("/deals/" + dealId, RequestMethod.GET, request, new GetDealResponse(), headers);
  }

  public final Observable<ClientResponse<GetDealResponse>> getDeal(String dealId, GetDealRequest request) {
    return getDeal(dealId, request, null);
  }

  public final Observable<ClientResponse<UpdateDealResponse>> updateDeal(String dealId, UpdateDealRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(dealId, "dealId");
    Intrinsics.checkNotNullParameter(request, "request");
    // PUT on the same path as getDeal sends the request as the update.
    return client.request("/deals/" + dealId, RequestMethod.PUT, request, new UpdateDealResponse(), headers);
  }

  public final Observable<ClientResponse<UpdateDealResponse>> updateDeal(String dealId, UpdateDealRequest request) {
    return updateDeal(dealId, request, null);
  }

  public final Observable<ClientResponse<DeleteDealResponse>> deleteDeal(String dealId, DeleteDealRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(dealId, "dealId");
    Intrinsics.checkNotNullParameter(request, "request");
    // DELETE on the same deal path; like the other calls, nothing is sent until the Observable is
    // subscribed, as the client decides.
    return client.request("/deals/" + dealId, RequestMethod.DELETE, request, new DeleteDealResponse(), headers);
  }

  public final Observable<ClientResponse<DeleteDealResponse>> deleteDeal(String dealId, DeleteDealRequest request) {
    return deleteDeal(dealId, request, null);
  }

  public final Observable<ClientResponse<AttachResourceToDealResponse>> attachResourceToDeal(AttachResourceToDealRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Attaching is a POST to /deals/attachments, the same path that getDealsById reads with GET.
    return client.request("/deals/attachments", RequestMethod.POST, request, new AttachResourceToDealResponse(), headers);
  }

  public final Observable<ClientResponse<AttachResourceToDealResponse>> attachResourceToDeal(AttachResourceToDealRequest request) {
    return attachResourceToDeal(request, null);
  }

  /**
   * Finds the deals the resources in the request are attached to.
   */
  public final Observable<ClientResponse<FindByAttachmentResponse>> getDealsById(FindByAttachmentRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // GET on the attachments path, so the client takes the lookup from the request object and not
    // from the path.
    return client.request("/deals/attachments", RequestMethod.GET, request, new FindByAttachmentResponse(), headers);
  }

  public final Observable<ClientResponse<FindByAttachmentResponse>> getDealsById(FindByAttachmentRequest request) {
    return getDealsById(request, null);
  }

  public final Observable<ClientResponse<GetTeamsResponse>> getTeams(GetTeamsRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Teams and workflows have fixed paths with no id; any filtering comes only from the request
    // object.
    return client.request("/deals/teams", RequestMethod.GET, request, new GetTeamsResponse(), headers);
  }

  public final Observable<ClientResponse<GetTeamsResponse>> getTeams(GetTeamsRequest request) {
    return getTeams(request, null);
  }

  public final Observable<ClientResponse<GetOpportunityWorkflowsResponse>> getOpportunityWorkflows(GetOpportunityWorkflowsRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The workflow path is written with an underscore, unlike the other single-word segments.
    return client.request("/deals/opportunity_workflows", RequestMethod.GET, request, new GetOpportunityWorkflowsResponse(), headers);
  }

  public final Observable<ClientResponse<GetOpportunityWorkflowsResponse>> getOpportunityWorkflows(GetOpportunityWorkflowsRequest request) {
    return getOpportunityWorkflows(request, null);
  }
}
