package apiv3.gen.photographymanager.model

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/*
 * Схема для с информацией о пользователе
 * 
 *
 * @param address Адрес
 * @param avatarURL ссылка на аватар
 * @param city Город
 * @param email Почта
 * @param id Id сотрудника
 * @param name Имя сотрудника
 * @param phoneNumber Номер телефона
 * @param roles Массив ролей сотрудника
 * @param title Должность
 */
@Serializable
@kotlinx.serialization.ExperimentalSerializationApi
public class AgentInfo(
    var address: String? = null,
    @SerialName("avatarUrl")
    var avatarURL: String? = null,
    var city: String? = null,
    var email: String? = null,
    var id: String? = null,
    var name: String? = null,
    var phoneNumber: String? = null,
    var roles: kotlin.collections.List<kotlin.String>? = null,
    var title: String? = null,
): Model<AgentInfo>(AgentInfo.serializer()), JavaIoSerializable {
    /**
     * The serialization plugin adds serializer() to this companion, and the Model superclass call
     * uses it. Every field defaults to null, so keys missing from input decode as null.
     */
    @Suppress("SpellCheckingInspection")
    companion object{}

}
