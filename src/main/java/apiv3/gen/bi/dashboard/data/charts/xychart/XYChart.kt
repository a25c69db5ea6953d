/*
 * Holds an XY chart's title, report title, description, icon, empty-state view, data items and
 * settings as a serializable model.
 */
package apiv3.gen.bi.dashboard.data.charts.xychart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.charts.emptyview.EmptyView
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so omitted keys decode as null; subType goes through the
 * CodeSerializer nested in XyChartType.CodeLookup, and the generated serializer is handed to the
 * Model base.
 */
@Serializable
public class XYChart(
  public var description: String? = null,
  public var emptyView: EmptyView? = null,
  public var icon: String? = null,
  public var items: List<XYChartItem>? = null,
  public var settings: XYChartSettings? = null,
  @Serializable(with = XyChartType.CodeLookup.CodeSerializer::class)
  public var subType: XyChartType? = null,
  public var title: String? = null,
  public var titleForReport: String? = null,
) : Model<XYChart>(serializer()), JavaIoSerializable
