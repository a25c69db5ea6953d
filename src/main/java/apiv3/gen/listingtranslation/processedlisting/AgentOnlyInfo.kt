/*
 * Groups agent-facing listing details into three optional lists, one of ActionableDetail and two
 * of string key-value pairs.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.common.utils.StringKeyValuePair
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every list defaults to null, so an instance can be built with any of them left out.
 */
@Serializable
class AgentOnlyInfo(
    var actionableDetails: List<ActionableDetail>?= null,

    var longDetails: List<StringKeyValuePair>?= null,

    var shortDetails: List<StringKeyValuePair>?= null
) : Model<AgentOnlyInfo>(AgentOnlyInfo.serializer()),
    JavaIoSerializable
