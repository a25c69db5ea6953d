package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.searchuibuilder.searchuibuilder.SearchUiBuilderListRequest;
import apiv3.gen.searchuibuilder.searchuibuilder.SearchUiBuilderListResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Client over IClient for the search service: the search screen layouts (UI builder configs). Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class SearchApi {
  public final IClient client;

  public SearchApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<SearchUiBuilderListResponse>> listSearchUiBuilderConfigs(SearchUiBuilderListRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/search/ui_builder/configs", RequestMethod.GET, request, new SearchUiBuilderListResponse(), headers);
  }

  public final Observable<ClientResponse<SearchUiBuilderListResponse>> listSearchUiBuilderConfigs(SearchUiBuilderListRequest request) {
    return listSearchUiBuilderConfigs(request, null);
  }
}
