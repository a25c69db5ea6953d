/*
 * Wraps the people endpoints: each three-argument method null-checks its arguments, builds a path,
 * and hands IClient the request, a fresh response object for it to fill and the headers, then
 * returns the client's Observable as it is; each two-argument overload forwards with null headers.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.people.service.GetPeopleRequest;
import apiv3.gen.people.service.GetPeopleResponse;
import apiv3.gen.people.service.GetPersonSelfRequest;
import apiv3.gen.people.service.GetPersonSelfResponse;
import apiv3.gen.people.service.GetPublicProfileRequest;
import apiv3.gen.people.service.GetPublicProfileResponse;
import apiv3.gen.people.service.UpdatePersonRequest;
import apiv3.gen.people.service.UpdatePersonResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * People: the signed-in person, other people and public profiles. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class UserApi {
  public final IClient client;

  public UserApi(IClient client) {
    // A null client fails here, at construction, and not on the first request.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  /**
   * The person of the session token.
   */
  public final Observable<ClientResponse<GetPersonSelfResponse>> getPersonSelf(GetPersonSelfRequest request, Map headers) {
    // Throws right away on a null request; the headers may be null.
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/people/self", RequestMethod.GET, request, new GetPersonSelfResponse(), headers);
  }

  public final Observable<ClientResponse<GetPersonSelfResponse>> getPersonSelf(GetPersonSelfRequest request) {
    // Checks nothing itself; the null check of request runs in the overload it calls.
    return getPersonSelf(request, null);
  }

  public final Observable<ClientResponse<UpdatePersonResponse>> updatePerson(String personId, UpdatePersonRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(personId, "personId");
    Intrinsics.checkNotNullParameter(request, "request");
    // personId goes into the path as given: "42" yields "/people/42".
    return client.request("/people/" + personId, RequestMethod.PUT, request, new UpdatePersonResponse(), headers);
  }

  /**
   * The same PUT as above with no extra headers.
   */
  public final Observable<ClientResponse<UpdatePersonResponse>> updatePerson(String personId, UpdatePersonRequest request) {
    return updatePerson(personId, request, null);
  }

  public final Observable<ClientResponse<GetPublicProfileResponse>> getPublicProfile(String personId, GetPublicProfileRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(personId, "personId");
    Intrinsics.checkNotNullParameter(request, "request");
    // For personId "42" the path is "/people/42/public_profile".
    return client.request("/people/" + personId + "/public_profile", RequestMethod.GET, request, new GetPublicProfileResponse(), headers);
  }

  public final Observable<ClientResponse<GetPublicProfileResponse>> getPublicProfile(String personId, GetPublicProfileRequest request) {
    return getPublicProfile(personId, request, null);
  }

  public final Observable<ClientResponse<GetPeopleResponse>> getPeople(GetPeopleRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The only people call with no id in its path; which people come back depends on the request
    // and the server.
    return client.request("/people", RequestMethod.GET, request, new GetPeopleResponse(), headers);
  }

  public final Observable<ClientResponse<GetPeopleResponse>> getPeople(GetPeopleRequest request) {
    return getPeople(request, null);
  }
}
