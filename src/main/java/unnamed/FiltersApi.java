package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.filterv2.filterconfig.FilterConfigRequest;
import apiv3.gen.filterv2.filterconfig.FilterConfigResponse;
import apiv3.gen.filterv2.filterconfig.GetMlsIdsRequest;
import apiv3.gen.filterv2.filterconfig.GetMlsIdsResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Filters: the filter configs (which filters a geography and listing type offer). Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class FiltersApi {
  public final IClient client;

  public FiltersApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<FilterConfigResponse>> getFilterConfigs(FilterConfigRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/filters/configs", RequestMethod.GET, request, new FilterConfigResponse(), headers);
  }

  public final Observable<ClientResponse<FilterConfigResponse>> getFilterConfigs(FilterConfigRequest request) {
    return getFilterConfigs(request, null);
  }

  /** The MLSs that serve each geography. */
  public final Observable<ClientResponse<GetMlsIdsResponse>> getMlsIds(GetMlsIdsRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/filters/mls_ids", RequestMethod.GET, request, new GetMlsIdsResponse(), null);
  }
}
