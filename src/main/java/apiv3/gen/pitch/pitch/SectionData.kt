/*
 * Serializable container with one nullable field for each pitch section kind, from cover and title
 * pages to lists of agent bios and listing pages; every field defaults to null, so a decoded
 * object holds only the sections present in its JSON.
 */
package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SectionData(
    var agentBios: List<AgentBioPage>? = null,
    var coverPage: CoverPageSectionData? = null,
    var listingPages: List<ListingPage>? = null,
    var referencedDocument: ReferencedDocumentSectionData? = null,
    var regionPage: RegionPageSectionData? = null,
    var staticPage: StaticSectionData? = null,
    var titlePage: TitlePageSectionData? = null,
    var uploadedPage: UploadedPageSectionData? = null,
) : Model<SectionData>(serializer()), JavaIoSerializable {
    companion object
}
