/*
 * Holds ListChart settings in nullable properties that start at null, and hands the
 * kotlinx-generated serializer for this class to the Model base in its no-argument constructor.
 */
package apiv3.gen.bi.dashboard.data.charts.listchart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.charts.emptyview.EmptyView
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListChart : Model<ListChart>, JavaIoSerializable {
	
	/* ***************************
	 *****************************
	 * Properties
	 ***************************** 
	 * ****************************/
	
	var description:String? = null
	var emptyView:EmptyView? = null
	/**
	 * Header, link and text refs share the DrilldownableSeriesRef type and stay null until set.
	 */
	var headerSeriesRef:DrilldownableSeriesRef? = null
	var icon:String? = null
	var linkSeriesRef:DrilldownableSeriesRef? = null
	var textSeriesRef:DrilldownableSeriesRef? = null
	var title:String? = null
	var titleForReport:String? = null
	
	// No-argument constructor
	constructor() : super(serializer())
}
