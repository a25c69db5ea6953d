package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.searchsuggest.searchsuggestmodelv2.OmniSuggestListRequest;
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SearchSuggestRequestV2;
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SearchSuggestResponseV2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Client over IClient for search suggest: suggestions for typed text, and the lists shown before
 * anything is typed (recently viewed listings...). Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class SearchSuggestionsApi {
  public final IClient client;

  public SearchSuggestionsApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<SearchSuggestResponseV2>> suggest(SearchSuggestRequestV2 request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/search_suggest/v2/suggest", RequestMethod.POST, request, new SearchSuggestResponseV2(), headers);
  }

  public final Observable<ClientResponse<SearchSuggestResponseV2>> suggest(SearchSuggestRequestV2 request) {
    return suggest(request, null);
  }

  public final Observable<ClientResponse<SearchSuggestResponseV2>> suggestList(OmniSuggestListRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/search_suggest/v2/list", RequestMethod.POST, request, new SearchSuggestResponseV2(), headers);
  }

  public final Observable<ClientResponse<SearchSuggestResponseV2>> suggestList(OmniSuggestListRequest request) {
    return suggestList(request, null);
  }
}
