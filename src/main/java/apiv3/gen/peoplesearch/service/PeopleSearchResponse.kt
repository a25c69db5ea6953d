/*
 * Holds one page of people-search output: the matched results, a response status and a total
 * count, each optional and defaulting to null.
 */
package apiv3.gen.peoplesearch.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class PeopleSearchResponse(
    public var results: List<PeopleSearchResult>?=null,
    public var status: ResponseStatus?=null,
    public var totalResults: Long?=null
) : Model<PeopleSearchResponse>(serializer()), JavaIoSerializable {
    public companion object
}
