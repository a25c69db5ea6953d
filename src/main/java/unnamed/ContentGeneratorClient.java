/*
 * Thin client for a document-generation endpoint. generateDocument posts the request to
 * /content_generator/v1/gen_document through the injected IClient, together with an optional map,
 * and returns the client's Observable of responses.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.contentgenerator.service.GenerateDocumentRequest;
import apiv3.gen.contentgenerator.service.GenerateDocumentResponse;

import java.util.Map;

import snail.Observable;

public final class ContentGeneratorClient
{
    public final IClient client;
    
    public ContentGeneratorClient(final IClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }
    
    // Default-argument bridge: bit 1 of the mask replaces the map with null
    public static Observable generateDocument$default(final ContentGeneratorClient contentGeneratorClient, final GenerateDocumentRequest generateDocumentRequest, final Map map, final int mask, final Object marker) {
        // For example, mask 2 sends null for the map whatever was passed, and mask 0 forwards the
        // map as given; marker is ignored.
        return contentGeneratorClient.generateDocument(generateDocumentRequest, (mask & 2) != 0 ? null : map);
    }
    
    public final Observable<ClientResponse<GenerateDocumentResponse>> generateDocument(final GenerateDocumentRequest generateDocumentRequest, final Map map) {
        Intrinsics.checkNotNullParameter(generateDocumentRequest, "request");
        // A new GenerateDocumentResponse instance is created on each call and handed to the client
        // along with the request.
        return this.client.request("/content_generator/v1/gen_document", RequestMethod.POST, generateDocumentRequest, new GenerateDocumentResponse(), map);
    }
}
