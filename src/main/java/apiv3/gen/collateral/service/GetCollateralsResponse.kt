package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.Collaterals
import apiv3.gen.common.application.BulkResult
import apiv3.gen.common.application.EnrichError
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All four fields default to null, so a decoded response may lack any of them, and each must be
 * checked before use.
 */
@Serializable
class GetCollateralsResponse : Model<GetCollateralsResponse>(serializer()), JavaIoSerializable {
    /**
     * 전체 콜렉터럴
     */
    var collaterals: Collaterals? = null

    /**
     * 보강 과정 중에서 발생한 오류들
     */
    var enrichErrors: List<EnrichError>? = null

    /**
     * 응답 결과의 상태에 대한 추가적인 정보
     */
    var result: BulkResult? = null

    /**
     * 응답 자체의 상태 정보
     */
    var status: ResponseStatus? = null
}
