/*
 * Keeps timeline events keyed by integer id and uploads them for the current session. removeSent
 * walks the map, tries to send each entry through trySend, and removes the entries whose upload
 * reported true. clear empties the map while holding the instance lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ItemQueue implements EventQueueContract {
    public final HashMap items = new HashMap();

    @Override
    public void clear() {
        synchronized (this) {
            getItems().clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void removeSent() {
        Iterator it = this.items.entrySet().iterator();
        while (it.hasNext()) {
            // The ternary only turns the boolean into a non-null marker; entries whose send fails
            // stay in the map.
            Object sent = trySend(((Number) ((Map.Entry) it.next()).getKey()).intValue()) ? this : null;
            if (sent != null) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the map.
                it.remove();
            }
        }
    }

    /**
     * Returns false when there is no session or session id, no event for the id, or nothing left
     * after filtering.
     */
    public final boolean trySend(int id) {
        Session session = SessionProvider.getSessionManager().getCurrentSession();
        if (session == null) {
            return false;
        }
        String sessionId = session.getId();
        if (sessionId == null) {
            return false;
        }
        TimelineEvent timelineEvent = (TimelineEvent) getItems().get(id);
        if (timelineEvent == null) {
            return false;
        }
        List events = EventUtils.filter(timelineEvent.getEvents());
        if (!(true ^ events.isEmpty())) {
            events = null;
        }
        if (events == null) {
            return false;
        }
        SessionUploader uploader = getUploader();
        // The upload is rebuilt with the current session id and the filtered events; a missing
        // uploader counts as not sent.
        Boolean result = uploader != null ? uploader.upload(new TimelineEvent(timelineEvent.getTimestamp(), sessionId, events)) : null;
        if (Intrinsics.areEqual(result, Boolean.TRUE) && result != null) {
            result.booleanValue();
            return true;
        }
        return false;
    }

    public final SessionUploader getUploader() {
        return SessionProvider.getSessionUploader();
    }

    public final HashMap getItems() {
        return this.items;
    }
}
