/*
 * Serializable holder of a person's basic contact fields (avatar URL, email, first and last name,
 * phone), each nullable and defaulting to null.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MinimalPersonDetails(
        var avatarUrl: String? = null,
        var email: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var phone: String? = null): Model<MinimalPersonDetails>(serializer()), JavaIoSerializable
