/*
 * Describes a request for a user's listing relations: a user id and type, optional per-key type
 * overrides, relation types, experiment names and a nested translation listings request, with its
 * generated serializer passed to Model.
 */
package apiv3.gen.userlistingrelation.userlistingrelationservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.listingtranslation.listingtranslationservice.TranslationLoadListingsRequest
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import unnamed.UserTypeOverrideKeySerializer
import utils.JavaIoSerializable

/**
 * All properties are nullable with null defaults, so any subset may be set; experiment strings and
 * override map keys use the named custom serializers instead of plain string encoding.
 */
@Serializable
class LoadListingsRelationsRequest(
    var experiments:@Serializable(with = ExperimentsSerializer::class) List<String>?=null,
    var loadListingsRequest:TranslationLoadListingsRequest?=null,
    var relationTypes:List<UserListingRelationType?>?=null,
    var userId:String?=null,
    var userType:UserType?=null,
    var userTypeOverrides:Map<@Serializable(with = UserTypeOverrideKeySerializer::class) String, UserType?>?=null,
):Model<LoadListingsRelationsRequest>(LoadListingsRelationsRequest.serializer()),JavaIoSerializable
