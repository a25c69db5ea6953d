/*
 * Serializable model of external ingestion details. The media category is read and written as its
 * integer code through IngestionMediaCategory's serializer, and ingestionProjectID maps to the key
 * ingestionProjectId.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ExternalServiceMetadata(
	@Serializable(IngestionMediaCategory.CodeLookup.CodeSerializer::class)
	var ingestionMediaCategory: apiv3.gen.assetlibrary.assetlibrarymodels.IngestionMediaCategory? = null,
	@SerialName("ingestionProjectId") var ingestionProjectID: String? = null,
): Model<ExternalServiceMetadata>(serializer()), JavaIoSerializable {
	companion object {}
}
