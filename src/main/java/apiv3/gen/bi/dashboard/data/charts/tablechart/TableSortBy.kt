/*
 * The sort direction is nullable and is encoded through the serializer nested in
 * SortDirection.CodeLookup rather than the default generated one; the column name is plain
 * nullable text.
 */
package apiv3.gen.bi.dashboard.data.charts.tablechart

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/* Column name and sort information */
@Serializable()
public class TableSortBy(
        var columnName: String? = null,
        @Serializable(with = SortDirection.CodeLookup.Serializer::class)
        var direction: SortDirection? = null,
        ) : Model<TableSortBy>(serializer()), JavaIoSerializable {
    public companion object {

    }
}
