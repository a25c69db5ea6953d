/*
 * Holds a profile's text, contact details, media lists and flags as mutable nullable properties,
 * each starting as null, and is serialized with kotlinx.serialization.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The annotation makes the plugin generate serializer(), which is passed to the Model constructor
 * below.
 */
@Serializable
class AgentDisplayProfile : Model<AgentDisplayProfile>(serializer()), JavaIoSerializable {
    /**
     * about and aboutForPrint are stored separately; nothing here derives one from the other.
     */
    var about: String? = null
    var aboutForPrint: String? = null
    var awards: String? = null
    var charity: String? = null
    var clientTestimonials: List<ClientTestimonial>? = null
    var closedDeals: List<ClosedDeal>? = null
    var closedDealsSortOrder: String? = null
    var displayEmail: String? = null
    var displayPhone: String? = null
    var education: String? = null
    var featuredProjects: List<AgentProfileFeaturedProject>? = null
    var geography: String? = null
    /**
     * Flags are Boolean?, so an unset flag stays null, distinct from false.
     */
    var isActive: Boolean? = null
    var isPublic: Boolean? = null
    var isSalesManager: Boolean? = null
    var languagesSpoken: List<String>? = null
    var mediaLinks: List<MediaLink>? = null
    var officePhone: String? = null
    var otherMedia: String? = null
    var press: String? = null
    var profileImage: Image? = null
    var revenue: String? = null
    var specialties: String? = null
    var testimonials: String? = null
    var website: String? = null
}
