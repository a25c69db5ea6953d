/*
 * Holds the settings of one XY chart panel as mutable nullable fields that all start null, using
 * the kotlinx.serialization serializer handed to the Model base. Style and axial orientation go
 * through their enums' nested lookup serializers and colors through ColorListSerializer, while
 * series references, legend and visibility use their own serializers.
 */
package apiv3.gen.bi.dashboard.data.charts.xychart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import apiv3.gen.bi.dashboard.data.visibility.VisibilitySettings
import kotlinx.serialization.Serializable
import unnamed.ColorListSerializer
import utils.JavaIoSerializable

@Serializable
/**
 * A single XY panel of chart
 */
class SingleXMultipleYChartItem : Model<SingleXMultipleYChartItem>(serializer()), JavaIoSerializable
{
    // @JvmField exposes each property as a plain public Java field with no getter or setter.
    @JvmField
    var annotatedYSeriesRefs: List<AnnotatedSeriesRef>? = null

    @JvmField
    @Serializable(with = XYAxialOrientation.ValueLookup.ValueSerializer::class)
    var axialOrientation: XYAxialOrientation? = null

    /**
     * specify that chart items have these colors
     */
    @JvmField
    @Serializable(with = ColorListSerializer::class)
    var colors: List<String>? = null

    @JvmField
    var legendItem: XYLegendItem? = null

    // Stored as the style's integer code, so an unknown code reads back as null.
    @JvmField
    @Serializable(with = SingleXMultipleYChartItemStyle.Lookup.CodeSerializer::class)
    var style: SingleXMultipleYChartItemStyle? = null

    @JvmField
    var summarySeriesRef: DrilldownableSeriesRef? = null

    /**
     * Single Y series reference that can be use with other widgets for special interactions
     */
    @JvmField
    var totalYSeriesRef: DrilldownableSeriesRef? = null

    @JvmField
    var visibility: VisibilitySettings? = null

    @JvmField
    var xSeriesRef: DrilldownableSeriesRef? = null

    @JvmField
    var ySeriesRefs: List<DrilldownableSeriesRef>? = null

    companion object {
    }
}
