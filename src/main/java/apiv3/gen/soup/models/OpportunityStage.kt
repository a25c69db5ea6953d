/*
 * Serializable model with no properties; its generated serializer is given to Model.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class OpportunityStage : Model<OpportunityStage>(serializer()), JavaIoSerializable {
    companion object
}
