/*
 * Serializable record that groups assessor info, owner info and a list of assessor categories.
 */
package apiv3.gen.listingtranslation.processedlistingassessordata

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so fields absent from the input decode as null.
 */
@Serializable
class AssessorDetails(var assessorInfo: AssessorInfo? = null, var categories: List<AssessorDetailsCategory>? = null, var ownerInfo: OwnerInfo? = null) : Model<AssessorDetails>(AssessorDetails.serializer()), JavaIoSerializable
