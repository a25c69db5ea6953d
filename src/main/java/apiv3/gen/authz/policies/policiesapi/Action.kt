/*
 * Serializable policy action holding a code, a description and an ActionType, which
 * CodeLookup.Serializer writes as its integer code.
 */
package apiv3.gen.authz.policies.policiesapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Action(var actionCode: String? = null,

             @Serializable(ActionType.CodeLookup.Serializer::class) var actionType: ActionType? = null,

             var description: String? = null

) : Model<Action>(Companion.serializer()), JavaIoSerializable
