package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.identityprofileapi.CreateProfileRequest;
import apiv3.gen.identityprofileapi.CreateProfileResponse;
import apiv3.gen.identityprofileapi.CreateRegistrationRequest;
import apiv3.gen.identityprofileapi.CreateRegistrationResponse;
import apiv3.gen.identityprofileapi.ResendRegistrationRequest;
import apiv3.gen.identityprofileapi.ResendRegistrationResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Identity profiles. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class IdentityProfileService {
  public final IClient client;

  public IdentityProfileService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<CreateProfileResponse>> createProfile(CreateProfileRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/identity_profile/profiles", RequestMethod.POST, request, new CreateProfileResponse(), headers);
  }

  public final Observable<ClientResponse<CreateProfileResponse>> createProfile(CreateProfileRequest request) {
    return createProfile(request, null);
  }

  /**
   * Creates a new account from an e-mail, password and names; the answer carries its session token.
   */
  public final Observable<ClientResponse<CreateRegistrationResponse>> createRegistration(CreateRegistrationRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/identity_profile/registrations", RequestMethod.POST, request, new CreateRegistrationResponse(), headers);
  }

  public final Observable<ClientResponse<CreateRegistrationResponse>> createRegistration(CreateRegistrationRequest request) {
    return createRegistration(request, null);
  }
  /**
   * Sends the signed-in user's verification e-mail again; the answer says whether it went out.
   */
  public final Observable<ClientResponse<ResendRegistrationResponse>> resendRegistration(ResendRegistrationRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/identity_profile/registrations/resend", RequestMethod.POST, request, new ResendRegistrationResponse(), null);
  }
}
