package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.audiencemapper.service.GetUserGroupsByEmailRequest;
import apiv3.gen.audiencemapper.service.GetUserGroupsByEmailResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Audience groups of a user. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class AgentApi {
  public final IClient client;

  public AgentApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<GetUserGroupsByEmailResponse>> getUserGroupsByEmail(GetUserGroupsByEmailRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/audience_mapper/user_groups", RequestMethod.GET, request, new GetUserGroupsByEmailResponse(), headers);
  }

  public final Observable<ClientResponse<GetUserGroupsByEmailResponse>> getUserGroupsByEmail(GetUserGroupsByEmailRequest request) {
    return getUserGroupsByEmail(request, null);
  }
}
