/*
 * Describes a column's type through three nullable slots (number, plot or string column), each
 * defaulting to null when absent.
 */
package apiv3.gen.bi.dashboard.data.charts.tablechart

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer() is what Model receives.
 */
@Serializable()
public class TableColumnType(
        var numberColumn: NumberColumn? = null,
        var plotColumn: PlotColumn? = null,
        var stringColumn: StringColumn? = null,
        ) : Model<TableColumnType>(serializer()), JavaIoSerializable {
    public companion object {

    }
}
