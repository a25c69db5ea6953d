package apiv3.gen.bi.dashboard.data.charts.tablechart

import apiv3.gen.bi.dashboard.data.visibility.FrontendDisplaySettings
import apiv3.gen.bi.dashboard.data.visibility.VisibilitySettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Properties are mutable with null defaults, so a decoded column can lack any part, including its
 * type, and can be changed in place before it is encoded again.
 */
@Serializable
class TableColumn(

  /**
   * A column represents one of the possible type of columns.
   */
  @SerialName(value = "column")
  var column: TableColumnType? = null,

  /**
   * this setting controls how information could be displayed on frontend. not how it is visible for users, but how the information should be displayed
   */
  @SerialName(value = "displaySettings")
  var displaySettings: FrontendDisplaySettings? = null,

  /**
   * Describes the header title for a column.
   */
  @SerialName(value = "header")
  var header: TableColumnHeader? = null,

  /**
   * name displayed on screen
   */
  @SerialName(value = "name")
  var name: String? = null,

  /**
   * Visibility settings of this column
   */
  @SerialName(value = "visibility")
  var visibility: VisibilitySettings? = null,

  ) : apiv3.Model<TableColumn>(TableColumn.serializer()), JavaIoSerializable {
  public companion object

}
