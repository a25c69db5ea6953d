package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.authentication.credentialapi.EmailLoginRequest;
import apiv3.gen.authentication.credentialapi.ExchangeTokenRequest;
import apiv3.gen.authentication.credentialapi.ExchangeTokenResponse;
import apiv3.gen.authentication.oidcapi.LoginRequest;
import apiv3.gen.authentication.credentialapi.PersonLoginResponse;
import apiv3.gen.authentication.oidcapi.LoginResponse;
import apiv3.gen.authentication.passwordlessapi.LoginWithCodeRequest;
import apiv3.gen.authentication.passwordlessapi.LoginWithCodeResponse;
import apiv3.gen.authentication.passwordlessapi.PasswordlessStatusRequest;
import apiv3.gen.authentication.passwordlessapi.PasswordlessStatusResponse;
import apiv3.gen.authentication.passwordlessapi.SendLoginCodeRequest;
import apiv3.gen.authentication.passwordlessapi.SendLoginCodeResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Sign-in calls: passwordless code, OIDC token login and legacy token exchange. Each answer carries the session token the app then keeps. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class AuthenticationService {
  public final IClient client;

  public AuthenticationService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  /**
   * Trades a legacy token of the user for a current session token.
   */
  public final Observable<ClientResponse<ExchangeTokenResponse>> exchangeToken(ExchangeTokenRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/authentication/exchange_token", RequestMethod.POST, request, new ExchangeTokenResponse(), headers);
  }

  public final Observable<ClientResponse<ExchangeTokenResponse>> exchangeToken(ExchangeTokenRequest request) {
    return exchangeToken(request, null);
  }

  /**
   * Trades a token issued by the identity provider for a session token.
   */
  public final Observable<ClientResponse<LoginResponse>> login(LoginRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/authentication/oidc/login", RequestMethod.POST, request, new LoginResponse(), headers);
  }

  public final Observable<ClientResponse<LoginResponse>> login(LoginRequest request) {
    return login(request, null);
  }

  /**
   * Asks for a one-time code sent to the address or number in the request.
   */
  public final Observable<ClientResponse<SendLoginCodeResponse>> sendLoginCode(SendLoginCodeRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/authentication/passwordless/send_code", RequestMethod.POST, request, new SendLoginCodeResponse(), headers);
  }

  public final Observable<ClientResponse<SendLoginCodeResponse>> sendLoginCode(SendLoginCodeRequest request) {
    return sendLoginCode(request, null);
  }

  /**
   * Trades the one-time code for a session token.
   */
  public final Observable<ClientResponse<LoginWithCodeResponse>> loginWithCode(LoginWithCodeRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/authentication/passwordless/login", RequestMethod.POST, request, new LoginWithCodeResponse(), headers);
  }

  public final Observable<ClientResponse<LoginWithCodeResponse>> loginWithCode(LoginWithCodeRequest request) {
    return loginWithCode(request, null);
  }

  /**
   * Trades an e-mail and password for a session token.
   */
  public final Observable<ClientResponse<PersonLoginResponse>> authenticate(EmailLoginRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/authentication/credential/login", RequestMethod.POST, request, new PersonLoginResponse(), headers);
  }

  public final Observable<ClientResponse<PersonLoginResponse>> authenticate(EmailLoginRequest request) {
    return authenticate(request, null);
  }

  /**
   * Tells whether the address may sign in with a one-time code, and to whom the code would go.
   */
  public final Observable<ClientResponse<PasswordlessStatusResponse>> passwordlessStatus(PasswordlessStatusRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/authentication/passwordless/status", RequestMethod.POST, request, new PasswordlessStatusResponse(), headers);
  }

  public final Observable<ClientResponse<PasswordlessStatusResponse>> passwordlessStatus(PasswordlessStatusRequest request) {
    return passwordlessStatus(request, null);
  }
}
