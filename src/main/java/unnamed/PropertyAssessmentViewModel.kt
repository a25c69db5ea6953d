package unnamed

import androidx.lifecycle.ViewModel
import apiv3.gen.listingtranslation.processedlistingassessordata.AssessorDetailsCategory
import apiv3.gen.listingtranslation.processedlistingassessordata.OwnerInfo
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyEvaluation
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyTax

/** A property's assessor data: evaluation, tax, owner and the assessor's detail category; each may be missing. */
class PropertyAssessmentViewModel(
    val evaluation: PropertyEvaluation?,
    val propertyTax: PropertyTax?,
    val ownerInfo: OwnerInfo?,
    val assessorDetailsCategory: AssessorDetailsCategory?
) : ViewModel()
