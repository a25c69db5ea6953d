package apiv3.gen.bi.dashboard.data.drilldown

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Setting that specifies how a drilldown target is opened.
 */
enum class DrilldownOpenSettings(val code: Int) {
    /** Open the drilldown target in the current tab. */
    CURRENT_TAB(0),
    /** Open the drilldown target in a new tab. */
    NEW_TAB(1),
    /** Open the drilldown target in a new window. */
    NEW_WINDOW(2);

    companion object

    private object CodeLookup {
        /**
         * The codes are unique, so each code maps to exactly one constant.
         */
        val settingsByCode: Map<Int, DrilldownOpenSettings> = values().associateBy { it.code }
        object CodeSerializer: KSerializer<DrilldownOpenSettings?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            /**
             * A null value writes nothing, so no code is emitted for it.
             */
            override fun serialize(encoder: Encoder, value: DrilldownOpenSettings?) {
                if (value !== null) {
                    encoder.encodeInt(value.code)
                }
            }

            /**
             * Returns null for a code with no constant, such as 3, and also when decodeInt throws
             * NumberFormatException.
             */
            override fun deserialize(decoder: Decoder): DrilldownOpenSettings? {
                var settings: DrilldownOpenSettings? = null
                try {
                    val l = decoder.decodeInt()
                    settings = settingsByCode.get(l)
                } catch (_: NumberFormatException) {
                    null
                }

                return settings
            }
        }

    }
}
