/*
 * Carries the result of a document generation: document id, editor link, page thumbnail URLs,
 * thumbnail handle, status and any errors.
 */
package apiv3.gen.contentgenerator.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null.
 */
@Serializable
class GenerateDocumentResponse(
    var documentId: String? = null,
    var editorLink: String? = null,
    var errors: List<ContentGeneratorError>? = null,
    var pageThumbnailUrls: List<String>? = null,
    var status: ResponseStatus? = null,
    var thumbnailHandle: String? = null
) : Model<GenerateDocumentResponse>(
    serializer = serializer(),
), JavaIoSerializable
