/*
 * Creates a Session from a context, a UUID and a SessionConfig.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public interface SessionFactory {

    Session create(Context context, UUID layoutRes, SessionConfig l);
}
