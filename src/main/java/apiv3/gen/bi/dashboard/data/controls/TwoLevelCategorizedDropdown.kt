package apiv3.gen.bi.dashboard.data.controls

import apiv3.Model
import apiv3.gen.bi.dashboard.data.backendmodels.controlsconfig.TwoLevelCategorizedDropdownConfig
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Класс двухуровневого управляющего элемента.
 *
 * @property categorizedDropdowns список уровней двухуровневого управляющего элемента
 */
@Serializable
class TwoLevelCategorizedDropdown(
        var categorizedDropdowns: List<CategorizedDropdown>? = null,
        var config: TwoLevelCategorizedDropdownConfig? = null
) : Model<TwoLevelCategorizedDropdown>(serializer()),
        JavaIoSerializable
