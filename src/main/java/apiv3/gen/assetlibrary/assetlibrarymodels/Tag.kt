/*
 * A serializable model that carries one optional tag name, which is null when absent.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Tag(
    var name: String? = null
): Model<Tag>(serializer()), JavaIoSerializable {

  companion object{

  }
}
