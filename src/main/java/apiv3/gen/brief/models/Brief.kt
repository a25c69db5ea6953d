/*
 * Models a brief as a serializable record whose fields are all nullable and null by default, so
 * any of them may be absent. The id is read from the "_id" key, and source and type pass through
 * their enums' integer-code serializers.
 */
package apiv3.gen.brief.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Brief (
        @SerialName("_id") var id: String? = null,
        var data: BriefData? = null,
        var description: String? = null,
        var name: String? = null,
        @Serializable(with= BriefSource.CodeLookup.Serializer::class)
        var source: BriefSource? = null,
        @Serializable(with= BriefType.CodeLookup.Serializer::class)
        var type: BriefType? = null,
        var version: Int? = null,
        var workspaceIds: List<String>? = null,
): Model<Brief>(serializer()), JavaIoSerializable
