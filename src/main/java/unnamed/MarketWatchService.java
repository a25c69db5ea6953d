/*
 * Wraps IClient with the list, read, create, update and delete calls for hot sheets. Each
 * operation has two overloads. The shorter one forwards to the longer with null headers. The
 * longer checks its non-null parameters through Intrinsics, then hands client.request the path,
 * method, request and a new response object. List and create use /hotsheets, while read, update
 * and delete append the hot sheet id and use GET, PUT or DELETE.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.hotsheets.hotsheetsservice.CreateHotSheetRequest;
import apiv3.gen.hotsheets.hotsheetsservice.CreateHotSheetResponse;
import apiv3.gen.hotsheets.hotsheetsservice.DeleteHotSheetRequest;
import apiv3.gen.hotsheets.hotsheetsservice.DeleteHotSheetResponse;
import apiv3.gen.hotsheets.hotsheetsservice.GetHotSheetRequest;
import apiv3.gen.hotsheets.hotsheetsservice.GetHotSheetResponse;
import apiv3.gen.hotsheets.hotsheetsservice.GetHotSheetsRequest;
import apiv3.gen.hotsheets.hotsheetsservice.GetHotSheetsResponse;
import apiv3.gen.hotsheets.hotsheetsservice.UpdateHotSheetRequest;
import apiv3.gen.hotsheets.hotsheetsservice.UpdateHotSheetResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Market watches (hot sheets): list, read, create, update and delete. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class MarketWatchService {
  /**
   * Public so callers can reach the same client; it is the only state the class holds.
   */
  public final IClient client;

  /**
   * Intrinsics throws a NullPointerException naming "client" when it is null, as a Kotlin caller's
   * contract expects.
   */
  public MarketWatchService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  /**
   * headers is a raw Map and is not checked, so null is passed through to the client unchanged.
   */
  public final Observable<ClientResponse<GetHotSheetsResponse>> getHotSheets(GetHotSheetsRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/hotsheets", RequestMethod.GET, request, new GetHotSheetsResponse(), headers);
  }

  /**
   * Overload for callers without headers; it only forwards with null.
   */
  public final Observable<ClientResponse<GetHotSheetsResponse>> getHotSheets(GetHotSheetsRequest request) {
    return getHotSheets(request, null);
  }

  /**
   * The id is joined onto the path without encoding: "42" gives /hotsheets/42.
   */
  public final Observable<ClientResponse<GetHotSheetResponse>> getHotSheet(String hotSheetId, GetHotSheetRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(hotSheetId, "hotSheetId");
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/hotsheets/" + hotSheetId, RequestMethod.GET, request, new GetHotSheetResponse(), headers);
  }

  public final Observable<ClientResponse<GetHotSheetResponse>> getHotSheet(String hotSheetId, GetHotSheetRequest request) {
    return getHotSheet(hotSheetId, request, null);
  }

  /**
   * Create posts to the same path that getHotSheets reads with GET; only the method tells them
   * apart.
   */
  public final Observable<ClientResponse<CreateHotSheetResponse>> createHotSheet(CreateHotSheetRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/hotsheets", RequestMethod.POST, request, new CreateHotSheetResponse(), headers);
  }

  public final Observable<ClientResponse<CreateHotSheetResponse>> createHotSheet(CreateHotSheetRequest request) {
    return createHotSheet(request, null);
  }

  /**
   * PUT on the same per-id path that getHotSheet reads.
   */
  public final Observable<ClientResponse<UpdateHotSheetResponse>> updateHotSheet(String hotSheetId, UpdateHotSheetRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(hotSheetId, "hotSheetId");
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/hotsheets/" + hotSheetId, RequestMethod.PUT, request, new UpdateHotSheetResponse(), headers);
  }

  public final Observable<ClientResponse<UpdateHotSheetResponse>> updateHotSheet(String hotSheetId, UpdateHotSheetRequest request) {
    return updateHotSheet(hotSheetId, request, null);
  }

  /**
   * Even the DELETE call passes a request object, and both the id and the request must be
   * non-null.
   */
  public final Observable<ClientResponse<DeleteHotSheetResponse>> deleteHotSheet(String hotSheetId, DeleteHotSheetRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(hotSheetId, "hotSheetId");
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/hotsheets/" + hotSheetId, RequestMethod.DELETE, request, new DeleteHotSheetResponse(), headers);
  }

  public final Observable<ClientResponse<DeleteHotSheetResponse>> deleteHotSheet(String hotSheetId, DeleteHotSheetRequest request) {
    return deleteHotSheet(hotSheetId, request, null);
  }
}
