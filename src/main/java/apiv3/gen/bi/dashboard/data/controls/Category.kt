/*
 * Represents one dropdown category as two optional series references, one for the category's name
 * and one for its values.
 */
package apiv3.gen.bi.dashboard.data.controls

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Category (

    @JvmField
    var categoryNameRef: DrilldownableSeriesRef? = null,

    @JvmField
    var valuesRef: DrilldownableSeriesRef? = null

): Model<Category>(Category.serializer()), JavaIoSerializable
