package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.sessionmanagement.service.RevokeCurrentSessionRequest;
import apiv3.gen.sessionmanagement.service.RevokeCurrentSessionResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Session management: ends the session the request is made with. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class SessionApi {
  public final IClient client;

  public SessionApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<RevokeCurrentSessionResponse>> revokeCurrentSession(RevokeCurrentSessionRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/session_management/sessions/current", RequestMethod.DELETE, request, new RevokeCurrentSessionResponse(), headers);
  }

  public final Observable<ClientResponse<RevokeCurrentSessionResponse>> revokeCurrentSession(RevokeCurrentSessionRequest request) {
    return revokeCurrentSession(request, null);
  }
}
