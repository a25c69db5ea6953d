/*
 * Serializable envelope holding a workflow id, a node id and a request already encoded as a JSON
 * string. The fields are private and set only through the setters.
 */
package com.cydevex.corelibrary.services.sirius

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SiriusRequest : Model<SiriusRequest>(SiriusRequest.serializer()), JavaIoSerializable {
    private var workflowId: String? = null
    private var nodeId: String? = null
    private var request: String? = null

    fun setNodeId(nodeId: String?) {
        this.nodeId = nodeId
    }

    fun setRequest(request: String?) {
        this.request = request
    }

    fun setWorkflowId(workflowId: String?) {
        this.workflowId = workflowId
    }
}
