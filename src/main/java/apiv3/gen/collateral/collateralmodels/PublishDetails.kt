/*
 * Holds publishing data (categories, publisher, publish time, scheduled window, tags, visibility)
 * as a kotlinx-serializable model.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so a no-argument construction gives an empty instance; the
 * generated serializer() is passed to the Model base.
 */
@Serializable
class PublishDetails(
    var categories: MutableList<PublishCategory>? = null,
    var publishedAt: Long? = null,
    var publishedBy: String? = null,
    var scheduledPublishEnd: Long? = null,
    var scheduledPublishStart: Long? = null,
    var userCreatedTags: MutableList<String>? = null,
    var visibility: MutableList<Visibility>? = null,
) : Model<PublishDetails>(serializer()), JavaIoSerializable
