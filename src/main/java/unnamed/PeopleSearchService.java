package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.peoplesearch.service.PeopleSuggestRequest;
import apiv3.gen.peoplesearch.service.PeopleSuggestResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * People search. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class PeopleSearchService {
  public final IClient client;

  public PeopleSearchService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<PeopleSuggestResponse>> peopleSuggest(PeopleSuggestRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/people_search/suggest", RequestMethod.GET, request, new PeopleSuggestResponse(), headers);
  }

  public final Observable<ClientResponse<PeopleSuggestResponse>> peopleSuggest(PeopleSuggestRequest request) {
    return peopleSuggest(request, null);
  }
}
