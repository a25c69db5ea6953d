/*
 * Pairs showsheet content with its document metadata and a version number, each left null when
 * absent from decoded input.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model
import apiv3.gen.docstore.ttypes.DocumentMetadata

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class Showsheet : Model<Showsheet>(Showsheet.serializer()), JavaIoSerializable {
    var metadata: DocumentMetadata? = null
    var showsheet: ShowsheetContent? = null
    var version: Int? = null
}
