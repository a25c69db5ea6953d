/*
 * Wraps an IClient for the commitment service's single call, which posts a buyer's listing
 * request. The client passed in is kept as a public field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.commitment.service.RequestListingRequest;
import apiv3.gen.commitment.service.RequestListingResponse;

import snail.Observable;

/**
 * Client of the commitment service: a buyer's request to be contacted about a listing.
 */
public final class CommitmentService {

    public final IClient client;

    public CommitmentService(IClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    /**
     * Sends the request as a POST to the request_listing path. The response body is read into a
     * new RequestListingResponse. The observable delivers the ClientResponse that wraps it.
     */
    public final Observable<ClientResponse<RequestListingResponse>> requestListing(RequestListingRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return this.client.request("/commitment/request_listing", RequestMethod.POST, request, new RequestListingResponse(), null);
    }
}
