package apiv3.gen.bi.dashboard.data.controls

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Класс управляющего элемента.
 *
 * @property name название
 * @property type тип управляющего элемента
 */
@Serializable
class Control(
        var name: String? = null,
        var type: ControlType? = null
) : Model<Control>(serializer()),
        JavaIoSerializable
