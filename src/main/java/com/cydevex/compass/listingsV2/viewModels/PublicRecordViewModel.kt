package com.cydevex.compass.listingsV2.viewModels

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlistingassessordata.AssessorDetailsCategory
import apiv3.gen.listingtranslation.processedlistingassessordata.OwnerInfo
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyEvaluation
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyTax

/**
 * The listing detail's public record section (section_public_record) for [listing]: the assessor's
 * record of the property, its first category of home facts, its owners, its tax and its assessment.
 */
class PublicRecordViewModel(listing: ProcessedListing) {
    private val assessor = listing.detailedInfo?.assessorDetails

    val description: String? = assessor?.assessorInfo?.title
    val assessorDetails: AssessorDetailsCategory? = assessor?.categories?.firstOrNull()
    val ownerInfo: OwnerInfo? = assessor?.ownerInfo
    val propertyTax: PropertyTax? = assessor?.assessorInfo?.propertyTax
    val propertyEvaluation: PropertyEvaluation? = assessor?.assessorInfo?.assessment
}
