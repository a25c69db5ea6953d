/*
 * Carries legend visibility and separate axis settings for the x axis, the y axis and a second y
 * axis.
 */
package apiv3.gen.bi.dashboard.data.charts.xychart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.charts.chartsettings.AxisSettings
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All four fields default to null, so a decoded object may leave the legend or any axis
 * unspecified.
 */
@Serializable
public class XYChartSettings(
  public var includeLegend: Boolean? = null,
  public var xAxisSettings: AxisSettings? = null,
  public var y2AxisSettings: AxisSettings? = null,
  public var yAxisSettings: AxisSettings? = null,
) : Model<XYChartSettings>(serializer()), JavaIoSerializable
