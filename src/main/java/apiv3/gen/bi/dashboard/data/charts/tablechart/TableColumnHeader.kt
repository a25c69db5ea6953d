/*
 * Carries a table column's header text with optional display settings; both fields are nullable
 * and stay null unless set or present in the serialized form.
 */
package apiv3.gen.bi.dashboard.data.charts.tablechart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.visibility.FrontendDisplaySettings
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * This annotation generates the serializer() that the constructor passes to Model.
 */
@Serializable()
public class TableColumnHeader(
        var displaySettings: FrontendDisplaySettings? = null,
        var text: String? = null,
        ) : Model<TableColumnHeader>(serializer()), JavaIoSerializable {
    public companion object {

    }
}
