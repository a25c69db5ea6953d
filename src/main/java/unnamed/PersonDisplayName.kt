package unnamed

import apiv3.gen.people.api.person.Person

/** "First Last"; null when the person has neither name. */
fun Person.displayName(): String? =
    listOfNotNull(firstName?.trim(), lastName?.trim()).filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { null }
