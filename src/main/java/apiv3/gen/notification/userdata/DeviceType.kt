/*
 * Defines device types with fixed integer codes, a code-to-constant lookup and a serializer that
 * writes and reads those codes. The lookup map is built once from every constant, and deserialize
 * resolves codes through it.
 */
package apiv3.gen.notification.userdata

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * <pre>
 * The device type.
 * </pre>
 */
public enum class DeviceType(
  @get:JvmName("getValue")
  public val `value`: Int,
) {
  /**
   * Codes must stay unique, because the lookup map keeps only the last constant for a repeated
   * code.
   */
  IOS(0),
  /**
   * <code>ANDROID = 1;</code>
   */
  ANDROID(1),
  ;

  public object ValueLookup {
    public val valueMap: Map<Int, DeviceType>

    init {
      val map = mutableMapOf<Int, DeviceType>()
      for (v in DeviceType.values()) {
        map[v.value] = v
      }

      valueMap = map
    }

    /**
     * A code with no constant, such as 2, returns null.
     */
    public fun findValueByNumber(number: Int): DeviceType? {
      return valueMap[number]
    }

    public object ValueSerializer : KSerializer<DeviceType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun serialize(encoder: Encoder, `value`: DeviceType?) {
        writeValue(encoder, `value`)
      }

      /**
       * A null value writes nothing at all.
       */
      public fun writeValue(encoder: Encoder, `value`: DeviceType?) {
        if (`value` != null) {
          encoder.encodeInt(`value`.value)
        }
      }

      /**
       * An unknown code and a NumberFormatException from decodeInt both yield null instead of an
       * error.
       */
      override fun deserialize(decoder: Decoder): DeviceType? {
        var enum: DeviceType? = null

        try {
          val number = decoder.decodeInt()
          enum = ValueLookup.findValueByNumber(number)
        } catch (e: NumberFormatException) {
          enum = null
        }

        return enum
      }
    }
  }
  public companion object
}
