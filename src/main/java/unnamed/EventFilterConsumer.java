/*
 * Forwards an event's payload to EventReceiver.deliver with owner only when the event's tag
 * matches this tag ignoring case, so "sync" matches "SYNC". An event whose tag is null is ignored.
 */
package unnamed;

public class EventFilterConsumer implements Consumer2 {

    public final EventReceiver owner;
    public final String tag;

    public EventFilterConsumer(EventReceiver owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    public void handle(TaggedEvent event) {
        if (!tag.equalsIgnoreCase(event.getTag())) {
            return;
        }
        EventReceiver.deliver(owner, event.getPayload());
    }

    @Override
    public void accept(Object obj) {
        // Any object that is not a TaggedEvent fails here with ClassCastException.
        handle((TaggedEvent) obj);
    }
}
