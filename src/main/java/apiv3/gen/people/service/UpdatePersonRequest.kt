package apiv3.gen.people.service

import apiv3.Model
import apiv3.gen.people.api.person.Person
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * 人物情報の更新 - リクエスト
 */
@Serializable
class UpdatePersonRequest(
    /** 人物 */
    var person: Person? = null,
    /** personId */
    var personId: String? = null,
    /** Roles */
    var roles: List<Role>? = null,
    /** userId */
    var userId: String? = null
) : Model<UpdatePersonRequest>(serializer()), JavaIoSerializable
