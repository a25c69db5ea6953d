package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.realist.service.RealistUrlRequest;
import apiv3.gen.realist.service.RealistUrlResponse;

import snail.Observable;

/**
 * Client of the Realist property report service: the address of the report on one property (by
 * its address and unit), which the listing detail opens in a web view.
 */
public final class RealistService {

    public final IClient client;

    public RealistService(IClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    public final Observable<ClientResponse<RealistUrlResponse>> getRealistUrl(RealistUrlRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return this.client.request("/realist/url", RequestMethod.POST, request, new RealistUrlResponse(), null);
    }
}
