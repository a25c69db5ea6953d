package apiv3.gen.people.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.models.PublicProfile
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * 公開中のプロフィール取得 - レスポンス
 */
@Serializable
class GetPublicProfileResponse(
    /** プロフィール情報 */
    var publicProfile: PublicProfile? = null,
    /** ステータス */
    var status: ResponseStatus? = null
) : Model<GetPublicProfileResponse>(serializer()), JavaIoSerializable
