package apiv3.gen.bi.dashboard.data.charts.tablechart

import apiv3.gen.bi.dashboard.data.analytics.AnalyticsInformation
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class StringColumn(

  /**
   * Optional information for use of an analytics provider
   */
  @SerialName(value = "analyticsInformation")
  var analyticsInformation: AnalyticsInformation? = null,

  /**
   * Series reference of a secondary value displayed in cell, if any.
   */
  @SerialName(value = "secondaryTextSeriesRef")
  var secondaryTextSeriesRef: DrilldownableSeriesRef? = null,

  /**
   * Main series reference of this column
   */
  @SerialName(value = "valueSeriesRef")
  var valueSeriesRef: DrilldownableSeriesRef? = null,

  ) : apiv3.Model<StringColumn>(StringColumn.serializer()), JavaIoSerializable {
  public companion object

}
