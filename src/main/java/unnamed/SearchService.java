package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.search.search.SearchQuery;
import apiv3.gen.searchtranslation.searchtranslationapi.TranslationListSearchResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Listing search without user relations: the query goes as the request and the answer holds the
 * processed listings, facets and total. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class SearchService {
  public final IClient client;

  public SearchService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<TranslationListSearchResponse>> listSearch(SearchQuery searchQuery, Map headers) {
    Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
    return client.request("/search/list", RequestMethod.POST, searchQuery, new TranslationListSearchResponse(), headers);
  }

  public final Observable<ClientResponse<TranslationListSearchResponse>> listSearch(SearchQuery searchQuery) {
    return listSearch(searchQuery, null);
  }
}
