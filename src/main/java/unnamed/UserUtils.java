package unnamed;

import apiv3.gen.people.api.person.Person;

import com.cydevex.corelibrary.models.User;

import java.util.HashSet;

public abstract class UserUtils {

    /**
     * A null user counts as "Consumer", as does any unverified user.
     */
    public static final String getUserType(User user) {
        return user != null && user.isVerified() ? "Agent" : "Consumer";
    }

    /**
     * The ids of the regions the user's person belongs to (its selected region). Never returns
     * null: a null user or person, or one without a region, gives a new empty set.
     */
    public static final HashSet getPeopleSet(User user) {
        Person person = user != null ? user.getPerson() : null;
        HashSet<String> set = new HashSet<>();
        if (person != null && person.getSelectedRegionId() != null) {
            set.add(person.getSelectedRegionId());
        }
        return set;

    }
}
