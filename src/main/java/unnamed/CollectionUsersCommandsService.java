/*
 * Sends the collection-user commands to the backend through IClient, one POST per command, and
 * returns the client's Observable of the typed response. Each command has a two-argument form that
 * takes extra headers and a one-argument form that calls it with null headers. Each call checks
 * its request for null, then gives client.request the path, the request and a fresh, empty
 * response object of the command's type.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.collections.commands.collectionuserscommands.service.AcceptInvitationCommandRequest;
import apiv3.gen.collections.commands.collectionuserscommands.service.AcceptInvitationCommandResponse;
import apiv3.gen.collections.commands.collectionuserscommands.service.RemoveUsersCommandRequest;
import apiv3.gen.collections.commands.collectionuserscommands.service.RemoveUsersCommandResponse;
import apiv3.gen.collections.commands.collectionuserscommands.service.SendInvitationCommandRequest;
import apiv3.gen.collections.commands.collectionuserscommands.service.SendInvitationCommandResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Commands on the users of a collection: invite, accept, remove. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class CollectionUsersCommandsService {
  public final IClient client;

  public CollectionUsersCommandsService(IClient client) {
    // A null client fails here, at construction, rather than at the first request.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<SendInvitationCommandResponse>> sendInvitation(SendInvitationCommandRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The accept call below posts to this same path with /accept added to the end.
    return client.request("/collections/users/invitations", RequestMethod.POST, request, new SendInvitationCommandResponse(), headers);
  }

  public final Observable<ClientResponse<SendInvitationCommandResponse>> sendInvitation(SendInvitationCommandRequest request) {
    return sendInvitation(request, null);
  }

  public final Observable<ClientResponse<AcceptInvitationCommandResponse>> acceptInvitation(AcceptInvitationCommandRequest request, Map headers) {
    // As in every method here, a null request fails at once through Kotlin's parameter check,
    // before any request is built.
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/collections/users/invitations/accept", RequestMethod.POST, request, new AcceptInvitationCommandResponse(), headers);
  }

  public final Observable<ClientResponse<AcceptInvitationCommandResponse>> acceptInvitation(AcceptInvitationCommandRequest request) {
    return acceptInvitation(request, null);
  }

  public final Observable<ClientResponse<RemoveUsersCommandResponse>> removeUsers(RemoveUsersCommandRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // No id appears in this path; whatever identifies the users to remove travels in the request
    // object.
    return client.request("/collections/users/remove", RequestMethod.POST, request, new RemoveUsersCommandResponse(), headers);
  }

  public final Observable<ClientResponse<RemoveUsersCommandResponse>> removeUsers(RemoveUsersCommandRequest request) {
    return removeUsers(request, null);
  }
}
