/*
 * Wraps one chart data entry with two optional slots: a single-X multiple-Y shape and a single-X
 * single-Y shape.
 */
package apiv3.gen.bi.dashboard.data.charts.xychart

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both slots default to null, and the constructor accepts neither, one or both being set.
 */
@Serializable
public class XYChartItem(
  public var singleXMultipleYChartItem: SingleXMultipleYChartItem? = null,
  public var singleXSingleYChartItem: SingleXSingleYChartItem? = null,
) : Model<XYChartItem>(serializer()), JavaIoSerializable
