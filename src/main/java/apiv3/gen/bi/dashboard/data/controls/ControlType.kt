package apiv3.gen.bi.dashboard.data.controls

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Класс типа управляющего элемента.
 *
 * @property categorizedDropdown категоризованное выпадающее меню
 * @property twoLevelCategorizedDropdown двухуровневое категоризованное выпадающее меню
 */
@Serializable
class ControlType(
        var categorizedDropdown: CategorizedDropdown? = null,
        var twoLevelCategorizedDropdown: TwoLevelCategorizedDropdown? = null
) : Model<ControlType>(serializer()),
        JavaIoSerializable
