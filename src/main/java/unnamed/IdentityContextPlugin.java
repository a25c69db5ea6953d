/*
 * An analytics plugin that runs at the Before stage and keeps identity values in step. Identify
 * and alias events write into the object returned by analytics.q(), and every other event reads
 * from that object. The analytics reference must be set through e before a runs, because c reads
 * it.
 */
package unnamed;

import com.segment.analytics.kotlin.core.Analytics;
import com.segment.analytics.kotlin.core.BaseEvent;
import com.segment.analytics.kotlin.core.EventType;
import com.segment.analytics.kotlin.core.IdentifyEvent;
import com.segment.analytics.kotlin.core.Settings;
import com.segment.analytics.kotlin.core.platform.Plugin;

public final class IdentityContextPlugin implements Plugin {

    public Analytics analytics;

    public final Plugin.Type type = Plugin.Type.Before;

    // Identify and alias events update the stored identity; all other events get it stamped on.
    @Override
    public BaseEvent a(BaseEvent baseEvent) {
        Intrinsics.h(baseEvent, "event");
        // An identify event writes three values: j(), d(), and s() taken from the IdentifyEvent
        // subtype.
        if (baseEvent.i() == EventType.Identify) {
            c().q().f(baseEvent.j());
            c().q().d(baseEvent.d());
            c().q().e(((IdentifyEvent) baseEvent).s());
        } else if (baseEvent.i() == EventType.Alias) {
            c().q().d(baseEvent.d());
        } else {
            // Each value is stamped only when it is present, so a null stored value leaves the
            // event's own field as it was.
            if (c().q().c() != null) {
                baseEvent.q(String.valueOf(c().q().c()));
            }
            if (c().q().a() != null) {
                baseEvent.l(c().q().a().toString());
            }
        }
        return baseEvent;
    }

    @Override
    public void b(Settings settings, Plugin.UpdateType updateType) {
        Plugin.a.c(this, settings, updateType);
    }

    public Analytics c() {
        Analytics analytics = this.analytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.z("analytics");
        return null;
    }

    @Override
    public void d(Analytics analytics) {
        Plugin.a.b(this, analytics);
    }

    @Override
    public void e(Analytics analytics) {
        Intrinsics.h(analytics, "<set-?>");
        this.analytics = analytics;
    }

    @Override
    public Plugin.Type getType() {
        return this.type;
    }
}
