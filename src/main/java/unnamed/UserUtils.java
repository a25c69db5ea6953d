/*
 * Static user helpers: a verified user counts as "Agent" and anyone else, null included, as
 * "Consumer". getPeopleSet maps the user's person with PersonMapper and returns a new empty set
 * whenever the user, person or mapped set is null.
 */
package unnamed;

import apiv3.gen.people.api.person.Person;

import com.cydevex.corelibrary.models.User;

import java.util.HashSet;

public abstract class UserUtils {

    public static final String getUserType(User user) {
        return user != null && user.isVerified() ? "Agent" : "Consumer";
    }

    public static final HashSet getPeopleSet(User user) {
        Person person = user != null ? user.getPerson() : null;
        HashSet set = person != null ? PersonMapper.toSet(person) : null;
        return set != null ? set : new HashSet<>();

    }
}
