/*
 * Serializable named category that holds a list of sub-categories within the assessor details.
 */
package apiv3.gen.listingtranslation.processedlistingassessordata

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both properties are mutable and default to null, so the class can be built with no arguments.
 */
@Serializable
class AssessorDetailsCategory(var name: String? = null, var subCategories: List<AssessorDetailsSubCategory>? = null) : Model<AssessorDetailsCategory>(AssessorDetailsCategory.serializer()), JavaIoSerializable
