/*
 * Maps a Long n to e.o() times (n + 1); for example, n = 2 gives three times e.o(). The handler
 * argument is ignored.
 */
package unnamed;

public class TimelineIdMapper implements LongMapper {

    public TimelineIdMapper(TimelineHandler timelineHandler) {
    }

    public Long computeTimestamp(Long l) {
        return Long.valueOf(com.instabug.library.sessionprofiler.model.timeline.e.o() * (l.longValue() + 1));
    }

    @Override
    public Object apply(Object o) {
        return computeTimestamp((Long) o);
    }
}
