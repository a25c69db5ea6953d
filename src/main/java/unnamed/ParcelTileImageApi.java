/*
 * Wraps an IClient to send a GET to /parcel_tile_images/init_session with an InitSessionRequest
 * and an optional map. The result is an Observable of the client response holding an
 * InitSessionResponse. The static helper lets callers leave out the map by means of a mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.parceltileimage.service.InitSessionRequest;
import apiv3.gen.parceltileimage.service.InitSessionResponse;

import java.util.Map;

import snail.Observable;

public final class ParcelTileImageApi
{
    public final IClient client;
    
    public ParcelTileImageApi(final IClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }
    
    // Passes a null map instead of the given one when bit 2 of the mask is set
    public static Observable initSessionWithDefaults(final ParcelTileImageApi api, final InitSessionRequest initSessionRequest, final Map map, final int defaultsMask, final Object unused) {
        return api.initSession(initSessionRequest, (defaultsMask & 2) != 0 ? null : map);
    }
    
    public final Observable<ClientResponse<InitSessionResponse>> initSession(final InitSessionRequest initSessionRequest, final Map map) {
        Intrinsics.checkNotNullParameter(initSessionRequest, "request");
        // The map goes to the client unchanged and may be null, as the static helper shows.
        return this.client.request("/parcel_tile_images/init_session", RequestMethod.GET, initSessionRequest, new InitSessionResponse(), map);
    }
}
