/*
 * Groups an optional canvas, string id, document metadata and DealDocumentSource. Each is nullable
 * and stays null until it is assigned or deserialized.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.designstudio.models.Canvas
import apiv3.gen.docstore.ttypes.DocumentMetadata
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealDocument : Model<DealDocument>(DealDocument.serializer()), JavaIoSerializable {
  var canvas: Canvas? = null;
  var id: String? = null;
  var metadata: DocumentMetadata? = null;
  var source: DealDocumentSource? = null;

}
