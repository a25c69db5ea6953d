package apiv3.gen.bi.dashboard.data.visualization

import apiv3.Model
import apiv3.gen.bi.dashboard.data.breadcrumbs.BreadcrumbTrail
import apiv3.gen.bi.dashboard.data.charts.chart.Chart
import apiv3.gen.bi.dashboard.data.controls.Control
import apiv3.gen.bi.dashboard.data.parameters.ParameterSpec
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

// A class that contains all data provided when rendering a dashboard visualization
@Serializable
class DataVisualization(
        @SerialName("breadcrumbTrail")
        var breadcrumbTrail: BreadcrumbTrail? = null,

        @SerialName("chart")
        var chart: Chart? = null,

        @SerialName("control")
        var control: Control? = null,

        @SerialName("id")
        var id: String? = null,

        @SerialName("parameterSpecs")
        var parameterSpecs: List<ParameterSpec>? = null

) : Model<DataVisualization>(DataVisualization.serializer()), JavaIoSerializable
