/*
 * Turns each qualified-lead call into one IClient request made of five parts: a path under
 * /qualified_leads, an HTTP method, the request body, a fresh response object of the expected
 * type, and the caller's map. Each method checks its non-null arguments first, then returns the
 * client's Observable as it is. When the request runs and how failures surface is decided by
 * IClient. Ids are joined into the path as given, with no encoding.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.qualifiedleads.qualifiedleadsservice.CreateQualifiedLeadRequest;
import apiv3.gen.qualifiedleads.qualifiedleadsservice.CreateQualifiedLeadResponse;
import apiv3.gen.qualifiedleads.qualifiedleadsservice.GetQualifiedLeadByContactIdRequest;
import apiv3.gen.qualifiedleads.qualifiedleadsservice.GetQualifiedLeadByContactIdResponse;
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadRequest;
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadResponse;
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadWithContactRequest;
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadWithContactResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import snail.Observable;

/**
 * Client over IClient for the qualified leads service: a contact's lead, creating one, and updating
 * it alone or together with its contact.
 */
public final class LeadsApi {
  public final IClient client;

  public LeadsApi(IClient client) {
    // checkNotNullParameter throws at once for a null client, so the failure comes at construction
    // rather than at the first request.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public Observable<ClientResponse<CreateQualifiedLeadResponse>> createQualifiedLead(CreateQualifiedLeadRequest request, Map<String, ? extends Object> map) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The new response instance gives the client the type to fill. map is not null-checked and
    // goes through untouched.
    return client.request("/qualified_leads", RequestMethod.POST, request, new CreateQualifiedLeadResponse(), map);
  }

  public Observable<ClientResponse<GetQualifiedLeadByContactIdResponse>> getQualifiedLeadByContactId(String contactId, GetQualifiedLeadByContactIdRequest request, Map<String, ? extends Object> map) {
    Intrinsics.checkNotNullParameter(contactId, "contactId");
    Intrinsics.checkNotNullParameter(request, "request");
    // A GET still hands the request object to the client. The contact id becomes the last path
    // segment, so contact "c1" gives /qualified_leads/by_contact/c1.
    return client.request("/qualified_leads/by_contact/" + contactId, RequestMethod.GET, request, new GetQualifiedLeadByContactIdResponse(), map);
  }

  public Observable<ClientResponse<UpdateQualifiedLeadResponse>> updateQualifiedLead(String qualifiedLeadId, UpdateQualifiedLeadRequest request, Map<String, ? extends Object> map) {
    Intrinsics.checkNotNullParameter(qualifiedLeadId, "qualifiedLeadId");
    Intrinsics.checkNotNullParameter(request, "request");
    // PUT to the lead's own path: for id "q9" that is /qualified_leads/q9.
    return client.request("/qualified_leads/" + qualifiedLeadId, RequestMethod.PUT, request, new UpdateQualifiedLeadResponse(), map);
  }

  public Observable<ClientResponse<UpdateQualifiedLeadWithContactResponse>> updateQualifiedLeadWithContact(String qualifiedLeadId, UpdateQualifiedLeadWithContactRequest request, Map<String, ? extends Object> map) {
    Intrinsics.checkNotNullParameter(qualifiedLeadId, "qualifiedLeadId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Uses the same lead path as updateQualifiedLead with /with_contact appended, so id "q9" gives
    // /qualified_leads/q9/with_contact.
    return client.request("/qualified_leads/" + qualifiedLeadId + "/with_contact", RequestMethod.PUT, request, new UpdateQualifiedLeadWithContactResponse(), map);
  }
}
