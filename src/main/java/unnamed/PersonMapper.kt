package unnamed

import apiv3.gen.people.api.person.Person

/** A person as the region fetch asks for them. */
object PersonMapper {
    /** The ids of the regions the person belongs to: their agent profile's licensed regions and their selected one. */
    @JvmStatic
    fun toSet(person: Person): HashSet<String> =
        (person.profile?.agent?.licensedGeos.orEmpty() + person.selectedRegionId).filterNotNullTo(HashSet())
}
