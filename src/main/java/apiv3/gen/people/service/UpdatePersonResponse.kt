package apiv3.gen.people.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * 人物情報の更新 - レスポンス
 */
@Serializable
class UpdatePersonResponse(
    /** 人物 */
    var person: Person? = null,
    /** ステータス */
    var status: ResponseStatus? = null
) : Model<UpdatePersonResponse>(serializer()), JavaIoSerializable
