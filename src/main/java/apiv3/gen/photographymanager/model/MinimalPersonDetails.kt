package apiv3.gen.photographymanager.model

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/*
 * Ответ содержит мин. информацию о пользователе
 * 
 *
 * @param avatarURL String  Ссылка на аватар
 * @param email String  Почта
 * @param firstName String  Имя
 * @param lastName String  Фамилия
 * @param personID String  Id пользователя
 */
@Serializable
@kotlinx.serialization.ExperimentalSerializationApi
public class MinimalPersonDetails(
    /* Ссылка на аватар */
    @SerialName("avatarUrl")
    var avatarURL: String? = null,
    /* Почта */
    var email: String? = null,
    /* Имя */
    var firstName: String? = null,
    /* Фамилия */
    var lastName: String? = null,
    /* Id пользователя */
    @SerialName("personId")
    var personID: String? = null,
): Model<MinimalPersonDetails>(MinimalPersonDetails.serializer()), JavaIoSerializable {
    /**
     * This companion holds serializer(), which is passed to Model. The wire keys are avatarUrl and
     * personId, so renaming these properties leaves the format unchanged. Any missing field stays
     * null.
     */
    @Suppress("SpellCheckingInspection")
    companion object{}

}
