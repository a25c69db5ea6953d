/*
 * Serializable dropdown config with the same two series references as CategorizedDropdownConfig,
 * plus a third for a second category level.
 */
package apiv3.gen.bi.dashboard.data.backendmodels.controlsconfig

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TwoLevelCategorizedDropdownConfig : Model<TwoLevelCategorizedDropdownConfig>(serializer()), JavaIoSerializable {
	var categoryNameRef: DrilldownableSeriesRef? = null
	var groupedValuesRef: DrilldownableSeriesRef? = null
	/**
	 * This is the one field CategorizedDropdownConfig lacks; like the others, it stays null until
	 * assigned.
	 */
	var twoLevelCategoryNameRef: DrilldownableSeriesRef? = null
}
