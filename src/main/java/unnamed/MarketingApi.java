/*
 * Sends the marketing center's collateral calls through IClient under /collateral/v1. The four
 * fetch methods all use POST, so their filtering, sorting and paging go in the request object
 * rather than in the URL. deleteDocument alone uses DELETE and puts the id in the path. No method
 * takes headers: each passes null, and each makes a new response object per call.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.collateral.service.DeleteDocumentRequest;
import apiv3.gen.collateral.service.DeleteDocumentResponse;
import apiv3.gen.collateral.service.GetCategoriesRequest;
import apiv3.gen.collateral.service.GetCategoriesResponse;
import apiv3.gen.collateral.service.GetDocumentsRequest;
import apiv3.gen.collateral.service.GetDocumentsResponse;
import apiv3.gen.collateral.service.GetFiltersRequest;
import apiv3.gen.collateral.service.GetFiltersResponse;
import apiv3.gen.collateral.service.GetTemplatesRequest;
import apiv3.gen.collateral.service.GetTemplatesResponse;

import kotlin.jvm.internal.Intrinsics;

import snail.Observable;

/**
 * Client over IClient for the collateral service of the marketing center: its categories, the
 * templates and the user's documents (each filtered, sorted and paged by the request), the filter
 * counts, and deleting a document.
 */
public final class MarketingApi {
  /**
   * The only state of the class; every call goes through it.
   */
  public final IClient client;

  /**
   * A null client throws a NullPointerException naming "client" here rather than on the first
   * call.
   */
  public MarketingApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<GetCategoriesResponse>> fetchCategories(GetCategoriesRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Reads are sent as POST here, so a caller cannot switch a fetch to GET by changing only the
    // request.
    return this.client.request("/collateral/v1/categories", RequestMethod.POST, request, new GetCategoriesResponse(), null);
  }

  public final Observable<ClientResponse<GetTemplatesResponse>> fetchTemplates(GetTemplatesRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return this.client.request("/collateral/v1/templates", RequestMethod.POST, request, new GetTemplatesResponse(), null);
  }

  public final Observable<ClientResponse<GetDocumentsResponse>> fetchDocuments(GetDocumentsRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return this.client.request("/collateral/v1/documents", RequestMethod.POST, request, new GetDocumentsResponse(), null);
  }

  /**
   * Filter counts come from their own call and are not part of the documents or templates
   * responses.
   */
  public final Observable<ClientResponse<GetFiltersResponse>> fetchFilters(GetFiltersRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return this.client.request("/collateral/v1/filters", RequestMethod.POST, request, new GetFiltersResponse(), null);
  }

  /** The document's id goes in the path; the request names the user it belongs to. */
  public final Observable<ClientResponse<DeleteDocumentResponse>> deleteDocument(String id, DeleteDocumentRequest request) {
    // Both arguments must be non-null; the id is appended without encoding, so "d1" gives
    // /collateral/v1/documents/d1.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(request, "request");
    return this.client.request("/collateral/v1/documents/" + id, RequestMethod.DELETE, request, new DeleteDocumentResponse(), null);
  }
}
