package apiv3.gen.photographymanager.model

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/*
 * Ответ - информация фотографе
 * 
 *
 * @param email String  Почта
 * @param id String  Id паверительство
 * @param name String  Имя фотографа
 * @param phoneNumber String  Номер телефона
 */
@Serializable
@kotlinx.serialization.ExperimentalSerializationApi
public class Photographer(
    /* Почта */
    var email: String? = null,
    /* Id паверительство */
    var id: String? = null,
    /* Имя фотографа */
    var name: String? = null,
    /* Номер телефона */
    var phoneNumber: String? = null,
): Model<Photographer>(Photographer.serializer()), JavaIoSerializable {
    @Suppress("SpellCheckingInspection")
    companion object{}

}
