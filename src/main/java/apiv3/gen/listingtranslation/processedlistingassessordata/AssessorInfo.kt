/*
 * Holds one assessor record with three evaluations, property tax, sub-categories and a title, each
 * nullable and defaulting to null.
 */
package apiv3.gen.listingtranslation.processedlistingassessordata

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The class passes its own generated serializer to the Model base.
 */
@Serializable
class AssessorInfo(
  var appraisal: PropertyEvaluation? = null,
  var assessment: PropertyEvaluation? = null,
  var market: PropertyEvaluation? = null,
  var propertyTax: PropertyTax? = null,
  var subCategories: List<AssessorDetailsSubCategory>? = null,
  var title: String? = null
) : Model<AssessorInfo>(AssessorInfo.serializer()), JavaIoSerializable
