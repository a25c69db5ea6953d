/*
 * Exposes two GET endpoints for aggregated notes on the injected client, one keyed by contact id
 * and one by deal id. Each call rejects null arguments, builds its path by appending the id, and
 * returns the client's Observable for a new response instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.foldernotesaggregator.service.GetAggregatedContactNotesRequest;
import apiv3.gen.foldernotesaggregator.service.GetAggregatedContactNotesResponse;
import apiv3.gen.foldernotesaggregator.service.GetAggregatedFolderNotesRequest;
import apiv3.gen.foldernotesaggregator.service.GetAggregatedFolderNotesResponse;

import java.util.Map;

import snail.Observable;

public final class FolderNotesAggregatorApi {
  public final IClient client;

  public FolderNotesAggregatorApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  /**
   * Bit 4 of mask stands for the map argument: with mask 4 the map is dropped to null, and with
   * mask 0 it is forwarded. No other bit is checked.
   */
  public static Observable getContactNotes$default(FolderNotesAggregatorApi folderNotesAggregatorApi, String contactId, GetAggregatedContactNotesRequest getAggregatedContactNotesRequest, Map map, int mask, Object marker) {
    if ((mask & 4) != 0) {
      map = null;
    }
    return folderNotesAggregatorApi.getContactNotes(contactId, getAggregatedContactNotesRequest, map);
  }

  /**
   * Follows the same mask rule as getContactNotes$default.
   */
  public static Observable getFolderNotes$default(FolderNotesAggregatorApi folderNotesAggregatorApi, String dealId, GetAggregatedFolderNotesRequest getAggregatedFolderNotesRequest, Map map, int mask, Object marker) {
    if ((mask & 4) != 0) {
      map = null;
    }
    return folderNotesAggregatorApi.getFolderNotes(dealId, getAggregatedFolderNotesRequest, map);
  }

  public final Observable getContactNotes(String contactId, GetAggregatedContactNotesRequest request, Map map) {
    Intrinsics.checkNotNullParameter(contactId, "contactId");
    Intrinsics.checkNotNullParameter(request, "request");
    // The id is appended exactly as given, so contactId "c42" gives the path
    // "/folder_notes_aggregator/contact/c42".
    return this.client.request(Intrinsics.stringPlus("/folder_notes_aggregator/contact/", contactId), RequestMethod.GET, request, new GetAggregatedContactNotesResponse(), map);
  }

  public final Observable getFolderNotes(String dealId, GetAggregatedFolderNotesRequest request, Map map) {
    Intrinsics.checkNotNullParameter(dealId, "dealId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Has the same shape as getContactNotes, but uses the "/folder_notes_aggregator/folder/"
    // prefix with the deal id as the last path segment.
    return this.client.request(Intrinsics.stringPlus("/folder_notes_aggregator/folder/", dealId), RequestMethod.GET, request, new GetAggregatedFolderNotesResponse(), map);
  }
}
