/*
 * Groups a listing's public records into optional fields: external links, mortgage entries,
 * transaction details and transaction info. Each field defaults to null and is encoded by the
 * class's generated serializer.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PublicInfo(
    var externalLinks: List<ExternalLink>? = null,
    var mortgageInfo: List<MortgageInfo>? = null,
    var transactionDetails: TransactionDetails? = null,
    var transactionInfo: TransactionInfo? = null
) : Model<PublicInfo>(PublicInfo.Companion.serializer()), JavaIoSerializable{ companion object }
