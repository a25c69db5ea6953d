package apiv3.gen.locale.localeservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields start null, so a missing locale list stays distinct from an empty one.
 */
@Serializable
class ListLocalesResponse() : Model<ListLocalesResponse>(serializer()), JavaIoSerializable {

    /**
     * The supported locales for the specified list of listing types.
     */
    @JvmField
    var locales: MutableList<LocaleResponse>? = null

    @JvmField
    var status: ResponseStatus? = null

    companion object {
    }

}
