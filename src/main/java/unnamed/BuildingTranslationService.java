/*
 * Sends building requests through an IClient. Each method pairs a path under /building_translation
 * with GET, the caller's request, a fresh response object for the client to fill and optional
 * headers, then returns the client's Observable of the response. Only the saved-buildings and
 * transactions calls take headers; their one-argument overloads and the other two calls pass null.
 * BuildingTransactionsViewModel.loadPage uses the one-argument transactions call.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadBuildingTransactionsRequest;
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadBuildingTransactionsResponse;
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadBuildingsRequest;
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadBuildingsResponse;
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSavedBuildingsRequest;
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSavedBuildingsResponse;
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSimilarBuildingsRequest;
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSimilarBuildingsResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Buildings by id, saved buildings, a building's listings by transaction status and the buildings similar to one. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class BuildingTranslationService {
  /**
   * Every call shares this client; being final, it cannot be replaced after construction.
   */
  public final IClient client;

  public BuildingTranslationService(IClient client) {
    // Fails at once on a null client, rather than at the first request.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<TranslationLoadSavedBuildingsResponse>> listSavedBuildings(TranslationLoadSavedBuildingsRequest request, Map headers) {
    // Only the request is checked, so headers may be null.
    Intrinsics.checkNotNullParameter(request, "request");
    // A new response instance per call means two calls never hand the client the same response
    // object.
    return client.request("/building_translation/saved_buildings", RequestMethod.GET, request, new TranslationLoadSavedBuildingsResponse(), headers);
  }

  public final Observable<ClientResponse<TranslationLoadSavedBuildingsResponse>> listSavedBuildings(TranslationLoadSavedBuildingsRequest request) {
    return listSavedBuildings(request, null);
  }

  public final Observable<ClientResponse<TranslationLoadBuildingTransactionsResponse>> loadBuildingTransactions(TranslationLoadBuildingTransactionsRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/building_translation/transactions", RequestMethod.GET, request, new TranslationLoadBuildingTransactionsResponse(), headers);
  }

  public final Observable<ClientResponse<TranslationLoadBuildingTransactionsResponse>> loadBuildingTransactions(TranslationLoadBuildingTransactionsRequest request) {
    return loadBuildingTransactions(request, null);
  }

  /**
   * This call has no headers overload; it always passes null headers.
   */
  public final Observable<ClientResponse<TranslationLoadBuildingsResponse>> loadBuildings(TranslationLoadBuildingsRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/building_translation/buildings", RequestMethod.GET, request, new TranslationLoadBuildingsResponse(), null);
  }

  /**
   * Same shape as loadBuildings, but against the similar_buildings path.
   */
  public final Observable<ClientResponse<TranslationLoadSimilarBuildingsResponse>> loadSimilarBuildings(TranslationLoadSimilarBuildingsRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/building_translation/similar_buildings", RequestMethod.GET, request, new TranslationLoadSimilarBuildingsResponse(), null);
  }
}
