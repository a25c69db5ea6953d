/*
 * Holds the reply to that request: the saved search's id, name, notification frequency and status,
 * each nullable and null by default, with the generated serializer passed to Model.
 */
package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.notification.preference.NotificationFrequency
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Suppress("SpellCheckingInspection")
@Serializable
public class AddNamedSearchResponse(
    public var notificationFrequency: NotificationFrequency? = null,
    public var savedSearchId: String? = null,
    public var savedSearchName: String? = null,
    public var status: ResponseStatus? = null,
): Model<AddNamedSearchResponse>(serializer()), JavaIoSerializable {
  public companion object
}
