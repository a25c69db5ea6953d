package unnamed

import apiv3.gen.deals.constants.DealType
import com.cydevex.compass.clientDashboard.models.AgentInfo
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * How the ClientDeals table stores what SQLite has no type for: the deal type as its code (-1 for
 * none), the owner and the team as JSON text (null stays null; unreadable or missing text reads as
 * an empty owner or team).
 */
object DealConverters {

    private val json = Json { ignoreUnknownKeys = true }

    @JvmField
    val dealTypeConverter = DealTypeConverter()

    class DealTypeConverter {
        fun toCode(type: DealType?): Int = type?.value ?: -1

        fun toDealType(code: Int): DealType? = DealType.entries.firstOrNull { it.value == code }
    }

    @JvmStatic
    fun fromAgentInfo(agent: AgentInfo?): String? = agent?.let { json.encodeToString(AgentInfo.serializer(), it) }

    @JvmStatic
    fun toAgentInfo(text: String?): AgentInfo =
        text?.let { runCatching { json.decodeFromString(AgentInfo.serializer(), it) }.getOrNull() }
            ?: AgentInfo.fromCard(null)

    @JvmStatic
    fun fromAgentList(agents: List<AgentInfo>?): String? =
        agents?.let { json.encodeToString(ListSerializer(AgentInfo.serializer()), it) }

    @JvmStatic
    fun toAgentList(text: String?): List<AgentInfo> =
        text?.let { runCatching { json.decodeFromString(ListSerializer(AgentInfo.serializer()), it) }.getOrNull() }
            ?: emptyList()
}
