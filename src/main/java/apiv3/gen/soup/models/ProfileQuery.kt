/*
 * Wraps a single nullable urlName in a serializable model. Built without arguments, urlName stays
 * null.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ProfileQuery(
        var urlName: String? = null
):Model<ProfileQuery>(ProfileQuery.serializer()), JavaIoSerializable
{
    //region Nested classes:
    companion object {
    }
    //endregion Nested classes:

}
