/*
 * Carries the options for inserting an agent footer: a list of agent ids and a flag for using the
 * document owner. Both are nullable and default to null, and the generated kotlinx serializer is
 * passed to Model.
 */
package apiv3.gen.contentgenerator.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
public data class AgentFooterInsertionModifier(
    /**
     *    List of agent id
     */
    @SerialName(value = "agentIds")
    var agentIds: kotlin.collections.List<kotlin.String>? = null,
    /**
     *    Flag to use the document owner
     */
    @SerialName(value = "useDocumentOwner")
    var useDocumentOwner: kotlin.Boolean? = null,
)  : Model<AgentFooterInsertionModifier>(AgentFooterInsertionModifier.serializer()), JavaIoSerializable {
    public companion object
    }
