package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.schoolservice.schoolservice.GetSchoolByGISLocationIdRequest;
import apiv3.gen.schoolservice.schoolservice.GetSchoolByGISLocationIdResponse;
import apiv3.gen.schoolservice.schoolservice.GetSchoolsByViewportRequest;
import apiv3.gen.schoolservice.schoolservice.GetSchoolsByViewportResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Schools: one school or district by its GIS location id, and the schools inside a map viewport. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class SchoolService {
  public final IClient client;

  public SchoolService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<GetSchoolByGISLocationIdResponse>> getSchoolByGisLocationId(long gisLocationId, GetSchoolByGISLocationIdRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/schools/gis_locations/" + gisLocationId, RequestMethod.GET, request, new GetSchoolByGISLocationIdResponse(), headers);
  }

  public final Observable<ClientResponse<GetSchoolByGISLocationIdResponse>> getSchoolByGisLocationId(long gisLocationId, GetSchoolByGISLocationIdRequest request) {
    return getSchoolByGisLocationId(gisLocationId, request, null);
  }

  public final Observable<ClientResponse<GetSchoolsByViewportResponse>> getSchoolsByViewport(GetSchoolsByViewportRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/schools/viewport", RequestMethod.POST, request, new GetSchoolsByViewportResponse(), headers);
  }

  public final Observable<ClientResponse<GetSchoolsByViewportResponse>> getSchoolsByViewport(GetSchoolsByViewportRequest request) {
    return getSchoolsByViewport(request, null);
  }
}
