/*
 * Carries the inputs for generating a document from a template: user identity, roles, user type
 * with per-key overrides, modifiers, and flags for error handling and thumbnail waiting.
 */
package apiv3.gen.contentgenerator.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All properties are nullable vars defaulting to null; the generated serializer() is passed to the
 * Model base.
 */
@Serializable
class GenerateDocumentRequest(
    var appVersion: String? = null,
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    var modifiers: DocumentModifiers? = null,
    var proceedUponError: Boolean? = null,
    var roles: List<Role>? = null,
    var templateId: String? = null,
    var userAuthToken: String? = null,
    var userId: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
    var waitForThumbnail: Boolean? = null
) : Model<GenerateDocumentRequest>(
    serializer = serializer(),
), JavaIoSerializable
