/*
 * Maps a team-role inclusion setting to and from its integer code in serialized data. The nested
 * Serializer reads an int and looks it up in byValue, which is built once from every constant, so
 * 1 becomes CURRENT; writing emits the constant's value.
 */
package apiv3.gen.people.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Rolesの取得対象場所 */
@Suppress("unused")
enum class IncludeTeamRoles(val value: Int) {
    /** 取得しない */
    NONE(0),
    /** 選択中のチームに所属するユーザーのrolesのみ取得 */
    CURRENT(1),
    /** チームに所属している全ユーザーのrolesを取得 */
    ALL(2);

    companion object

    object ValueLookup {
        /** 値からenumを引くためのマッパー */
        val byValue: Map<Int, IncludeTeamRoles> = values().associateBy { it.value }

        object Serializer : KSerializer<IncludeTeamRoles?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): IncludeTeamRoles? =
                try {
                    // A code with no matching constant, such as 5, is absent from byValue and
                    // yields null.
                    byValue[decoder.decodeInt()]
                }catch (e: NumberFormatException){
                    null
                }

            override fun serialize(encoder: Encoder, obj: IncludeTeamRoles?) {
                // A null setting writes nothing to the encoder.
                obj?.let {
                    encoder.encodeInt(obj.value)
                }
            }
        }
    }
}
