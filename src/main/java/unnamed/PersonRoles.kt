package unnamed

import apiv3.gen.people.api.person.Person

/** A person with an agent profile. */
fun Person.isAgent(): Boolean = profile?.agent != null

/** A person whose account carries the "Verified" role. */
fun Person.isVerified(): Boolean = roles?.contains("Verified") == true

/** A person whose account carries the "Staff" role. */
fun Person.isStaff(): Boolean = roles?.contains("Staff") == true
