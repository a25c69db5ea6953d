/*
 * Serializable dropdown config pointing to two series, one for category names and one for grouped
 * values; both are nullable and start unset.
 */
package apiv3.gen.bi.dashboard.data.backendmodels.controlsconfig

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CategorizedDropdownConfig: Model<CategorizedDropdownConfig>(serializer()), JavaIoSerializable {
	var categoryNameRef: DrilldownableSeriesRef? = null
	var groupedValuesRef: DrilldownableSeriesRef? = null
}
