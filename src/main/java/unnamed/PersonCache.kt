package unnamed

import apiv3.gen.people.api.person.Person
import java.util.concurrent.ConcurrentHashMap

/** People already loaded, by person id, so tasks can show who they are assigned to. */
class PersonCache {
    private val people = ConcurrentHashMap<String, Person>()

    fun put(personId: String, person: Person) {
        people[personId] = person
    }

    operator fun get(personId: String): Person? = people[personId]
}
