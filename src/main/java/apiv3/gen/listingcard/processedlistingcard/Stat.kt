/*
 * Serializable stat with title and subtitle strings plus a label for each, all optional and null
 * when absent.
 */
package apiv3.gen.listingcard.processedlistingcard

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Stat(
    val subtitle: String? = null,
    val subtitleLabel: String? = null,
    val title: String? = null,
    val titleLabel: String? = null
) : Model<Stat>(serializer()), JavaIoSerializable {
    companion object
}
