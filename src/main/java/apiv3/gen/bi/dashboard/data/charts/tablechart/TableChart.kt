package apiv3.gen.bi.dashboard.data.charts.tablechart

import apiv3.gen.bi.dashboard.data.charts.emptyview.EmptyView
import apiv3.gen.bi.dashboard.data.visibility.FrontendDisplaySettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields are optional and default to null. An absent "columns" key gives null rather than an
 * empty list, so readers must handle both.
 */
@Serializable
class TableChart(

  @SerialName(value = "columns")
  var columns: List<TableColumn>? = null,

  /**
   * a legend/description
   */
  @SerialName(value = "description")
  var description: String? = null,

  /**
   * Empty view to be shown when there is no suitable data
   */
  @SerialName(value = "emptyView")
  var emptyView: EmptyView? = null,

  /**
   * Table header row display setting
   */
  @SerialName(value = "headerRowDisplay")
  var headerRowDisplay: FrontendDisplaySettings? = null,

  @SerialName(value = "icon")
  var icon: String? = null,

  /**
   * Describes how the data should be displayed from a chart sort-by query.
   */
  @SerialName(value = "sortBy")
  var sortBy: TableSortBy? = null,

  /**
   * a name displayed on screen
   */
  @SerialName(value = "title")
  var title: String? = null,

  /**
   * It is used when this chart is serialized for the report model.If it is provided, it is used instead of title.
   */
  @SerialName(value = "titleForReport")
  var titleForReport: String? = null,

  ) : apiv3.Model<TableChart>(TableChart.serializer()), JavaIoSerializable {
  /**
   * The serialization plugin puts serializer() on this companion, and the superclass call above
   * uses it. Extension functions can also target TableChart.Companion.
   */
  public companion object

}
