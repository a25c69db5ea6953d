/*
 * TimePreferences declares no properties, so any decoded object leaves an empty instance.
 */
package apiv3.gen.notification.preference

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TimePreferences : Model<TimePreferences>(serializer()), JavaIoSerializable {
    companion object
}
