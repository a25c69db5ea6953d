/*
 * Posts similar-homes requests through the shared client. Both calls send the same request type to
 * different paths, pass a fresh response object for the client to fill and no extra headers, and
 * return the client's observable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.similarhomes.similarhomesorchestrator.SimilarHomesRequest;
import apiv3.gen.similarhomes.similarhomesorchestrator.SimilarHomesResponse;

import snail.Observable;

/**
 * Client of the similar homes orchestrator: the homes like an anchor listing (or property), for
 * sale or sold, a page at a time.
 */
public final class SimilarHomesOrchestratorService {

    public final IClient client;

    public SimilarHomesOrchestratorService(IClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    public final Observable<ClientResponse<SimilarHomesResponse>> similarHomes(SimilarHomesRequest request) {
        // A null request throws before any call is made.
        Intrinsics.checkNotNullParameter(request, "request");
        // Homes for sale; the sold variant differs only in its path.
        return this.client.request("/similar_homes", RequestMethod.POST, request, new SimilarHomesResponse(), null);
    }

    public final Observable<ClientResponse<SimilarHomesResponse>> similarSoldHomes(SimilarHomesRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return this.client.request("/similar_homes/sold", RequestMethod.POST, request, new SimilarHomesResponse(), null);
    }
}
