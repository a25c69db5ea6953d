package unnamed

import apiv3.gen.people.api.person.Person

/** The person's own region id as a one-id set, null when none is selected. */
fun Person.regionIdOf(): HashSet<String>? = selectedRegionId?.let { hashSetOf(it) }
