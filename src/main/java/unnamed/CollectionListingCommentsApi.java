package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.comments.service.CreateCollectionsListingsCommentsRequest;
import apiv3.gen.comments.service.CreateCollectionsListingsCommentsResponse;
import apiv3.gen.comments.service.DeleteCollectionListingCommentRequest;
import apiv3.gen.comments.service.DeleteCollectionListingCommentResponse;

import java.util.Map;

import snail.Observable;

/**
 * Both calls go to the same path and differ only by HTTP method, so a path change must be made in
 * both places.
 */
public final class CollectionListingCommentsApi {

   public final IClient client;

   public CollectionListingCommentsApi(IClient client) {
      Intrinsics.checkNotNullParameter(client, "client");
      this.client = client;
   }

   /**
    * Create a comment on a collection listing.
    * @param request The request (body) to be sent with the request
    * @param headers additional headers to be sent with this request
    */

   public final Observable createListingComment(CreateCollectionsListingsCommentsRequest request, Map headers) {
      Intrinsics.checkNotNullParameter(request, "request");
      // A new response object is handed to the client on every call, so concurrent requests never
      // share one.
      return client.request("/collections/comments/listings", RequestMethod.POST, request, new CreateCollectionsListingsCommentsResponse(), headers);
   }

   /**
    * Fills in defaults for omitted arguments. Bit value 2 of defaultsMask marks the headers as
    * omitted, which sends null headers. Other bits and the trailing object are ignored, and the
    * request is still null-checked.
    */
   public static Observable createListingCommentDefault(CollectionListingCommentsApi collectionListingCommentsApi,
                                                        CreateCollectionsListingsCommentsRequest createCollectionsListingsCommentsRequest, Map map, int defaultsMask,
                                                        Object object) {
      if ((defaultsMask & 2) != 0) {
         map = null;
      }
      return collectionListingCommentsApi.createListingComment(createCollectionsListingsCommentsRequest, map);
   }

   /**
    * Delete an existing collection listing comment.
    * @param request The request (body) to be sent with the request
    * @param headers additional headers to be sent with this request
    */

   public final Observable deleteListingComment(DeleteCollectionListingCommentRequest request, Map headers) {
      Intrinsics.checkNotNullParameter(request, "request");
      // This uses the same path as create, so only DELETE tells the two operations apart.
      return client.request("/collections/comments/listings", RequestMethod.DELETE, request, new DeleteCollectionListingCommentResponse(), headers);
   }

   public static Observable deleteListingCommentDefault(CollectionListingCommentsApi collectionListingCommentsApi,
                                                        DeleteCollectionListingCommentRequest deleteCollectionListingCommentRequest, Map map, int defaultsMask, Object object) {
      if ((defaultsMask & 2) != 0) {
         map = null;
      }
      return collectionListingCommentsApi.deleteListingComment(deleteCollectionListingCommentRequest, map);
   }
}
