/*
 * Sends a tour request or cancellation for collection listings as one PUT to
 * /collections/listing_showings through IClient, and returns the client's Observable of the
 * response. The one-argument overload passes null headers, so callers with no headers can leave
 * the map out.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.collections.commands.listingshowingscommands.service.UpdateCollectionListingShowingsRequest;
import apiv3.gen.collections.commands.listingshowingscommands.service.UpdateCollectionListingShowingsResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Client over IClient for the tours of collection listings: the listing showings command (a tour
 * requested or cancelled). The header map may be null.
 */
public final class ToursApi {
  public final IClient client;

  public ToursApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<UpdateCollectionListingShowingsResponse>> updateListingShowings(UpdateCollectionListingShowingsRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Only the request is null-checked; headers go to the client as given.
    return client.request("/collections/listing_showings", RequestMethod.PUT, request, new UpdateCollectionListingShowingsResponse(), headers);
  }

  public final Observable<ClientResponse<UpdateCollectionListingShowingsResponse>> updateListingShowings(UpdateCollectionListingShowingsRequest request) {
    // Delegates with null headers, so the request null check happens in the two-argument form.
    return updateListingShowings(request, null);
  }
}
