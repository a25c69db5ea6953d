/*
 * Serializable named sub-category whose content is a list of string key-value pairs.
 */
package apiv3.gen.listingtranslation.processedlistingassessordata

import apiv3.Model
import apiv3.gen.common.utils.StringKeyValuePair
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Passes its generated serializer to Model, and all properties default to null.
 */
@Serializable
class AssessorDetailsSubCategory(var fields: List<StringKeyValuePair>? = null, var name: String? = null) : Model<AssessorDetailsSubCategory>(AssessorDetailsSubCategory.serializer()), JavaIoSerializable
