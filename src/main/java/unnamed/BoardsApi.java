/*
 * Wraps an IClient with one method per board endpoint. Each method builds a path under /boards,
 * picks an HTTP method, and hands the request body, a new response object of the expected type and
 * an optional map to client.request. Every method returns the Observable the client gives back, so
 * nothing is sent or awaited here. The static $default helpers let callers leave out the trailing
 * map: when the mask bit for that parameter is set, they replace the map with null and forward to
 * the instance method. The only state is the client, set once in the constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.boards.service.AddCommentRequest;
import apiv3.gen.boards.service.AddCommentResponse;
import apiv3.gen.boards.service.AddListingsToBoardAPIRequest;
import apiv3.gen.boards.service.AddListingsToBoardAPIResponse;
import apiv3.gen.boards.service.AddSavedSearchToBoardRequest;
import apiv3.gen.boards.service.AddSavedSearchToBoardResponse;
import apiv3.gen.boards.service.CreateBoardRequest;
import apiv3.gen.boards.service.CreateBoardResponse;
import apiv3.gen.boards.service.DeleteBoardRequest;
import apiv3.gen.boards.service.DeleteBoardResponse;
import apiv3.gen.boards.service.DeleteCommentRequest;
import apiv3.gen.boards.service.DeleteCommentResponse;
import apiv3.gen.boards.service.GetBoardsBadgesSummaryRequest;
import apiv3.gen.boards.service.GetBoardsBadgesSummaryResponse;
import apiv3.gen.boards.service.ReadCommentsRequest;
import apiv3.gen.boards.service.ReadCommentsResponse;
import apiv3.gen.boards.service.ReadListingUpdatesRequest;
import apiv3.gen.boards.service.ReadListingUpdatesResponse;
import apiv3.gen.boards.service.UpdateBoardListingsReviewStageAPIRequest;
import apiv3.gen.boards.service.UpdateBoardListingsReviewStageAPIResponse;
import apiv3.gen.boards.service.UpdateBoardRequest;
import apiv3.gen.boards.service.UpdateBoardResponse;

import java.util.Map;

import snail.Observable;

public final class BoardsApi {
  /**
   * The only collaborator: every endpoint method delegates to it, and it is never reassigned after
   * construction.
   */
  public final IClient client;

  public BoardsApi(IClient client) {
    // A null client is rejected here by throwing, so later calls can use the field without checks.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  /**
   * Posts to the fixed path /boards with no id, since no board exists yet. The map is forwarded
   * untouched and may be null.
   */
  public final Observable<ClientResponse<CreateBoardResponse>> createBoard(CreateBoardRequest request, Map map) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/boards", RequestMethod.POST, request, new CreateBoardResponse(), map);
  }

  public final Observable<ClientResponse<UpdateBoardResponse>> updateBoard(String boardId, UpdateBoardRequest request, Map map) {
    Intrinsics.checkNotNullParameter(boardId, "boardId");
    Intrinsics.checkNotNullParameter(request, "request");
    // stringPlus joins the prefix and the id as given, so boardId "42" gives /boards/42.
    return this.client.request(Intrinsics.stringPlus("/boards/", boardId), RequestMethod.PUT, request, new UpdateBoardResponse(), map);
  }

  public final Observable<ClientResponse<DeleteBoardResponse>> deleteBoard(String boardId, DeleteBoardRequest request, Map map) {
    Intrinsics.checkNotNullParameter(boardId, "boardId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Uses the same /boards/{id} path as updateBoard. Only the DELETE method and the response type
    // differ, and a request body is still passed.
    return this.client.request(Intrinsics.stringPlus("/boards/", boardId), RequestMethod.DELETE, request, new DeleteBoardResponse(), map);
  }

  public final Observable<ClientResponse<AddListingsToBoardAPIResponse>> addListingsToBoard(String boardId, AddListingsToBoardAPIRequest request, Map map) {
    Intrinsics.checkNotNullParameter(boardId, "boardId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Builds the path by plain concatenation, so boardId "7" gives /boards/7/listings.
    return this.client.request("/boards/" + boardId + "/listings", RequestMethod.POST, request, new AddListingsToBoardAPIResponse(), map);
  }

  public final Observable<ClientResponse<UpdateBoardListingsReviewStageAPIResponse>> updateBoardListingsReviewStage(String boardId, UpdateBoardListingsReviewStageAPIRequest request, Map map) {
    Intrinsics.checkNotNullParameter(boardId, "boardId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Shares the /listings prefix with addListingsToBoard, but uses PUT and the
    // actions/review_stage suffix.
    return client.request("/boards/" + boardId + "/listings/actions/review_stage", RequestMethod.PUT, request, new UpdateBoardListingsReviewStageAPIResponse(), map);
  }

  public final Observable<ClientResponse<AddSavedSearchToBoardResponse>> addSavedSearchToBoard(String boardId, AddSavedSearchToBoardRequest request, Map map) {
    Intrinsics.checkNotNullParameter(boardId, "boardId");
    Intrinsics.checkNotNullParameter(request, "request");
    return this.client.request("/boards/" + boardId + "/saved_searches", RequestMethod.POST, request, new AddSavedSearchToBoardResponse(), map);
  }

  public final Observable<ClientResponse<ReadListingUpdatesResponse>> readListingUpdates(String boardId, ReadListingUpdatesRequest request, Map map) {
    Intrinsics.checkNotNullParameter(boardId, "boardId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Despite the method's name, the request goes with POST to the board's
    // actions/clear_listing_badges path.
    return this.client.request("/boards/" + boardId + "/actions/clear_listing_badges", RequestMethod.POST, request, new ReadListingUpdatesResponse(), map);
  }

  public final Observable<ClientResponse<ReadCommentsResponse>> readComments(String boardId, ReadCommentsRequest request, Map map) {
    Intrinsics.checkNotNullParameter(boardId, "boardId");
    Intrinsics.checkNotNullParameter(request, "request");
    // readComments and addComment share the path /boards/{id}/comments and differ only in GET
    // versus POST. A request object is passed even for the GET.
    return this.client.request("/boards/" + boardId + "/comments", RequestMethod.GET, request, new ReadCommentsResponse(), map);
  }

  public final Observable<ClientResponse<AddCommentResponse>> addComment(String boardId, AddCommentRequest request, Map map) {
    Intrinsics.checkNotNullParameter(boardId, "boardId");
    Intrinsics.checkNotNullParameter(request, "request");
    return this.client.request("/boards/" + boardId + "/comments", RequestMethod.POST, request, new AddCommentResponse(), map);
  }

  public final Observable<ClientResponse<DeleteCommentResponse>> deleteComment(String boardId, String commentId, DeleteCommentRequest request, Map map) {
    Intrinsics.checkNotNullParameter(boardId, "boardId");
    Intrinsics.checkNotNullParameter(commentId, "commentId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Both ids are checked for null before the path is built, so "3" and "9" give
    // /boards/3/comments/9.
    return this.client.request("/boards/" + boardId + "/comments/" + commentId, RequestMethod.DELETE, request, new DeleteCommentResponse(), map);
  }

  public final Observable<ClientResponse<GetBoardsBadgesSummaryResponse>> getBoardsBadgesSummary(GetBoardsBadgesSummaryRequest request, Map map) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Like createBoard, this takes no board id. It sends GET to /boards/badges/summary.
    return this.client.request("/boards/badges/summary", RequestMethod.GET, request, new GetBoardsBadgesSummaryResponse(), map);
  }

  /**
   * Each mask bit matches one parameter of createBoard: value 1 is the first and 2 is the second.
   * Map is the second parameter, so when bit 2 is set the caller omitted it and null is used.
   * Other bits have no effect.
   */
  public static Observable createBoard$default(BoardsApi boardsApi, CreateBoardRequest createBoardRequest, Map map, int mask, Object marker) {
    if ((mask & 2) != 0) {
      map = null;
    }
    return boardsApi.createBoard(createBoardRequest, map);
  }

  /**
   * updateBoard takes boardId, request and map, so map is the third parameter and its bit is 4.
   * Any mask without that bit keeps the given map.
   */
  public static Observable updateBoard$default(BoardsApi boardsApi, String boardId, UpdateBoardRequest updateBoardRequest, Map map, int mask, Object marker) {
    if ((mask & 4) != 0) {
      map = null;
    }
    return boardsApi.updateBoard(boardId, updateBoardRequest, map);
  }

  /**
   * deleteBoard, addListingsToBoard, updateBoardListingsReviewStage, addSavedSearchToBoard,
   * readListingUpdates, readComments and addComment all take boardId, request and map, so each of
   * their helpers tests bit 4.
   */
  public static Observable deleteBoard$default(BoardsApi boardsApi, String boardId, DeleteBoardRequest deleteBoardRequest, Map map, int mask, Object marker) {
    if ((mask & 4) != 0) {
      map = null;
    }
    return boardsApi.deleteBoard(boardId, deleteBoardRequest, map);
  }

  public static Observable addListingsToBoard$default(BoardsApi boardsApi, String boardId, AddListingsToBoardAPIRequest addListingsToBoardAPIRequest, Map map, int mask, Object marker) {
    if ((mask & 4) != 0) {
      map = null;
    }
    return boardsApi.addListingsToBoard(boardId, addListingsToBoardAPIRequest, map);
  }

  public static Observable updateBoardListingsReviewStage$default(BoardsApi boardsApi, String boardId, UpdateBoardListingsReviewStageAPIRequest updateBoardListingsReviewStageAPIRequest, Map map, int mask, Object marker) {
    if ((mask & 4) != 0) {
      map = null;
    }
    return boardsApi.updateBoardListingsReviewStage(boardId, updateBoardListingsReviewStageAPIRequest, map);
  }

  public static Observable addSavedSearchToBoard$default(BoardsApi boardsApi, String boardId, AddSavedSearchToBoardRequest addSavedSearchToBoardRequest, Map map, int mask, Object marker) {
    if ((mask & 4) != 0) {
      map = null;
    }
    return boardsApi.addSavedSearchToBoard(boardId, addSavedSearchToBoardRequest, map);
  }

  public static Observable readListingUpdates$default(BoardsApi boardsApi, String boardId, ReadListingUpdatesRequest readListingUpdatesRequest, Map map, int mask, Object marker) {
    if ((mask & 4) != 0) {
      map = null;
    }
    return boardsApi.readListingUpdates(boardId, readListingUpdatesRequest, map);
  }

  public static Observable readComments$default(BoardsApi boardsApi, String boardId, ReadCommentsRequest readCommentsRequest, Map map, int mask, Object marker) {
    if ((mask & 4) != 0) {
      map = null;
    }
    return boardsApi.readComments(boardId, readCommentsRequest, map);
  }

  public static Observable addComment$default(BoardsApi boardsApi, String boardId, AddCommentRequest addCommentRequest, Map map, int mask, Object marker) {
    if ((mask & 4) != 0) {
      map = null;
    }
    return boardsApi.addComment(boardId, addCommentRequest, map);
  }

  /**
   * deleteComment takes four parameters, so map is the fourth and its bit is 8. Mask 8 turns the
   * map into null, and mask 0 keeps it.
   */
  public static Observable deleteComment$default(BoardsApi boardsApi, String boardId, String commentId, DeleteCommentRequest deleteCommentRequest, Map map, int mask, Object marker) {
    if ((mask & 8) != 0) {
      map = null;
    }
    return boardsApi.deleteComment(boardId, commentId, deleteCommentRequest, map);
  }

  /**
   * Same rule as createBoard$default: map is the second parameter, so bit 2 selects the null
   * default.
   */
  public static Observable getBoardsBadgesSummary$default(BoardsApi boardsApi, GetBoardsBadgesSummaryRequest getBoardsBadgesSummaryRequest, Map map, int mask, Object marker) {
    if ((mask & 2) != 0) {
      map = null;
    }
    return boardsApi.getBoardsBadgesSummary(getBoardsBadgesSummaryRequest, map);
  }
}
