/*
 * A client for two share endpoints. Each call is a POST through IClient, with a fresh response
 * object to fill and an optional map passed through unchanged. The $default variants serve callers
 * that leave out the map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.shareaction.service.GetSharedListingsUrlRequest;
import apiv3.gen.shareaction.service.GetSharedListingsUrlResponse;
import apiv3.gen.shareaction.service.ShareRequest;
import apiv3.gen.shareaction.service.ShareResponse;

import java.util.Map;

import snail.Observable;

public final class ShareActionClient {
    public final IClient client;

    public ShareActionClient(IClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    public static Observable getSharedListingsUrl$default(ShareActionClient shareActionClient, GetSharedListingsUrlRequest getSharedListingsUrlRequest, Map map, int mask, Object marker) {
        // Bit 2 of the mask means the map argument was omitted. It then becomes null even if a
        // value was passed, for example mask = 2.
        if ((mask & 2) != 0) {
            map = null;
        }
        return shareActionClient.getSharedListingsUrl(getSharedListingsUrlRequest, map);
    }

    public static Observable share$default(ShareActionClient shareActionClient, ShareRequest shareRequest, Map map, int mask, Object marker) {
        // Same mask rule as getSharedListingsUrl$default: when bit 2 is set, the map becomes null.
        if ((mask & 2) != 0) {
            map = null;
        }
        return shareActionClient.share(shareRequest, map);
    }

    public final Observable getSharedListingsUrl(GetSharedListingsUrlRequest request, Map map) {
        // A null request throws before any request is sent, while a null map is passed on as it
        // is.
        Intrinsics.checkNotNullParameter(request, "request");
        // The returned Observable comes straight from client.request; this class adds no error
        // handling or retry of its own.
        return this.client.request("/share_action/get_shared_listings_url", RequestMethod.POST, request, new GetSharedListingsUrlResponse(), map);
    }

    public final Observable share(ShareRequest request, Map map) {
        Intrinsics.checkNotNullParameter(request, "request");
        return this.client.request("/share_action/share", RequestMethod.POST, request, new ShareResponse(), map);
    }
}
