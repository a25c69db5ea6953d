/*
 * Describes one collateral document as a serializable model, with identifiers, version numbers,
 * body, thumbnail, permissions and metadata. Every field is nullable and defaults to null, and the
 * class hands its serializer to the Model base.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class Document(
    public var ancestry: Ancestry? = null,
    public var body: DocumentBody? = null,
    public var collateralDetails: CollateralDetails? = null,
    public var emailId: String? = null,
    public var flipBookId: String? = null,
    public var flipBookVersion: Long? = null,
    public var hasLayouts: Boolean? = null,
    public var id: String? = null,
    public var listingId: String? = null,
    public var metadata: Metadata? = null,
    public var pageLayoutsCountMap: Map<String, Int>? = null,
    public var permissions: Permissions? = null,
    public var thumbnail: ImageDetails? = null,
    public var title: String? = null,
    public var uuid: String? = null,
    public var version: Long? = null
) : Model<Document>(serializer()), JavaIoSerializable {
    /**
     * The serialization plugin adds serializer() to this companion, which the constructor call to
     * the Model base relies on.
     */
    public companion object {

    }
}
