/*
 * Serializable classification result carrying metadata, a list of predictions, a response message
 * and a status, each nullable and null until set.
 */
package apiv3.gen.qicclient.qicservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClassificationResponse: Model<ClassificationResponse>(ClassificationResponse.serializer()), JavaIoSerializable
{
    var metaData: MetaData? = null
    var predictions: List<Prediction>? = null
    var responseMsg: String? = null
    var status: ResponseStatus? = null
}
