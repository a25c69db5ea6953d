/*
 * Holds MapChart settings in nullable properties that all start at null; its no-argument
 * constructor passes the serializer generated by the kotlinx plugin for this class up to the Model
 * base.
 */
package apiv3.gen.bi.dashboard.data.charts.mapchart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.charts.emptyview.EmptyView
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MapChart : Model<MapChart>, JavaIoSerializable {
	
	/* ***************************
	 *****************************
	 * Properties
	 ***************************** 
	 * ****************************/
	
	var citySeriesRef:DrilldownableSeriesRef? = null
	var description:String? = null
	var emptyView:EmptyView? = null
	var icon:String? = null
	/**
	 * The lat, long, city and size fields all share the DrilldownableSeriesRef type and stay null
	 * until set.
	 */
	var latSeriesRef:DrilldownableSeriesRef? = null
	var longSeriesRef:DrilldownableSeriesRef? = null
	var sizeSeriesRef:DrilldownableSeriesRef? = null
	var style:MapPlotStyle? = null
	var title:String? = null
	var titleForReport:String? = null
	
	// No-argument constructor
	constructor() : super(serializer())
}
