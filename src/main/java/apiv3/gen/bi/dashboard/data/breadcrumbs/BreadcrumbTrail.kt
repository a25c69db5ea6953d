/*
 * BreadcrumbTrail carries no fields; wireJson skips every incoming key when decoding it.
 */
package apiv3.gen.bi.dashboard.data.breadcrumbs

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BreadcrumbTrail : Model<BreadcrumbTrail>(serializer()), JavaIoSerializable {
    companion object
}
