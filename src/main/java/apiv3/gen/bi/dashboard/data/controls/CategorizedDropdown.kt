/*
 * Models a dropdown control whose options are grouped into categories, pairing the category list
 * with its config and a series reference for the control's name; every field may be null.
 */
package apiv3.gen.bi.dashboard.data.controls

import apiv3.Model
import apiv3.gen.bi.dashboard.data.backendmodels.controlsconfig.CategorizedDropdownConfig
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CategorizedDropdown (

    @JvmField
    var categories: List<Category>? = null,

    @JvmField
    var config: CategorizedDropdownConfig? = null,

    @JvmField
    var nameRef: DrilldownableSeriesRef? = null

): Model<CategorizedDropdown>(CategorizedDropdown.serializer()), JavaIoSerializable
