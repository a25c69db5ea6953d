/*
 * Collects usage counters on a dedicated background HandlerThread. postIntEvent and postPairEvent
 * can be called from any thread and only enqueue messages; StatsHandler applies them through the
 * record methods on that thread, one at a time and in order. Int events add to a count and a sum
 * of codes, and pair events add to a count, a total and a running total per key.
 */
package com.brasario.px.mobile;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class StatsCollector {
    public long intEventCount, pairEventCount, pairEventTotal, intEventTotal;
    /**
     * Example: posting ("a", 3) and then ("a", 4) gives pairEventCount 2, pairEventTotal 7, and a
     * mapped to 7.
     */
    public Map<String, Long> pairTotals = new HashMap<>();

    public final HandlerThread thread;
    public final StatsHandler handler;

    public StatsCollector() {
        thread = new HandlerThread("Brasario-Stats", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        // The thread must be started before the handler is built on its looper; getLooper waits
        // until the looper is ready.
        handler = new StatsHandler(thread.getLooper(), this);
    }

    public void shutdown() {
        // Quits the looper, so messages still queued are discarded and later posts are not
        // handled.
        thread.quit();
    }

    public void postIntEvent(int code) {
        // The code travels in arg1, and recordIntEvent runs on the stats thread.
        handler.sendMessage(handler.obtainMessage(StatsHandler.MSG_INT_EVENT, code, 0));
    }

    public void recordIntEvent(int code) {
        intEventCount += 1;
        intEventTotal += code;
    }

    public void postPairEvent(String key, long quantity) {
        handler.sendMessage(handler.obtainMessage(StatsHandler.MSG_PAIR_EVENT, new Pair<>(key, quantity)));
    }

    public void recordPairEvent(Pair<String, Long> pair) {
        pairEventCount += 1;
        pairEventTotal += pair.second;
        Long lastTotal = pairTotals.get(pair.first);
        // The first pair for a key stores its quantity, and later pairs add to it.
        if (lastTotal == null)
            pairTotals.put(pair.first, pair.second);
        else
            pairTotals.put(pair.first, lastTotal + pair.second);
    }

    public static class StatsHandler extends Handler {
        private static final int MSG_INT_EVENT = 1;
        private static final int MSG_PAIR_EVENT = 2;
        public final StatsCollector stats;

        public StatsHandler(Looper looper, StatsCollector stats) {
            super(looper);
            this.stats = stats;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INT_EVENT:
                    stats.recordIntEvent(msg.arg1);
                    break;
                case MSG_PAIR_EVENT:
                    @SuppressWarnings("unchecked")
                    Pair<String, Long> pair = (Pair<String, Long>) msg.obj;
                    stats.recordPairEvent(pair);
                    break;
                default:
                    // This class posts only the two message kinds, so any other what value fails
                    // loudly.
                    throw new AssertionError("Unknown Stats handler message: " + msg);
            }
        }
    }
}
