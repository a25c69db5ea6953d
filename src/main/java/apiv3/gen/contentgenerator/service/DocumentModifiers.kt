/*
 * Groups five optional modifier objects into one serializable model, handing its generated kotlinx
 * serializer to the Model base.
 */
package apiv3.gen.contentgenerator.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class DocumentModifiers : Model<DocumentModifiers>(serializer()), JavaIoSerializable {

    /**
     * Every modifier defaults to null, so a new instance carries no modifiers until fields are
     * assigned.
     */
    public var agentFooterInsertionModifier: AgentFooterInsertionModifier? = null
    public var automationTrackingModifier: AutomationTrackingModifier? = null
    public var cmaInsertionModifier: CMAInsertionModifier? = null
    public var listingInsertionModifier: ListingInsertionModifier? = null
    public var searchStatsModifier: SearchStatsModifier? = null

    public companion object{}

}
