package unnamed;

import android.util.Log;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Pair;

public final class TimingTracker {
   /**
    * Set when the class loads. markAppStart resets it, and measureTimer compares timer starts
    * against it.
    */
   public static long appStartTime = System.currentTimeMillis();
   public static final CacheMap aggregators;
   public static final TimingTracker INSTANCE;
   public static final ConcurrentHashMap timers;
   public static final ConcurrentLinkedQueue recentLogs;

   static {
      INSTANCE = new TimingTracker();
      aggregators = CacheMaps.cacheMapOf(new Pair<>("app_usable_time", "app_usable_time"));
      timers = new ConcurrentHashMap<>();
      recentLogs = new ConcurrentLinkedQueue<>();
   }

   public final void logTiming(String aggregatorId, String caller, long duration, boolean failed) {
      String message = "===> HEEL <" + aggregatorId + "> " + (failed ? "ERR" : "OK") + " <" + caller + ">  ==> " + duration + " ms";
      ErrorReporterProvider provider = ErrorReporterProvider.INSTANCE;
      // The message goes to the error reporter when one exists, and to Logcat only otherwise.
      if(provider.getReporter() != null) {
         ErrorReporter reporter = provider.getReporter();
         if(reporter != null) {
            ErrorReporter.DefaultImpls.logInfo$default(reporter, message, null, null, null, 14, null);
         }
      } else {
         Log.i("Achilles", message);
      }

      HeelInformation info = new HeelInformation(aggregatorId, caller, failed, duration);
      recentLogs.offer(info);
      // Past five entries, the five oldest are removed. Example: the 6th entry leaves 1 in the
      // queue.
      if(recentLogs.size() > 5) {
         IntRange range = new IntRange(1, 5);
         Iterator iterator = range.iterator();

         while(iterator.hasNext()) {
            ((IntIterator)iterator).nextInt();
            recentLogs.poll();
         }
      }

   }

   public static Object measureAggregate$default(TimingTracker tracker, String aggregatorId, DealPartyInfo block, int mask, Object handler) {
      if((mask & 1) != 0) {
         // The default id "" is timed only if it is an aggregator key. Otherwise measureAggregate
         // just runs the block.
         aggregatorId = "";
      }

      return tracker.measureAggregate(aggregatorId, block);
   }

   public final boolean hasTimer(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      return timers.containsKey(id);
   }

   public final void markAppStart() {
      appStartTime = System.currentTimeMillis();
   }

   public final Object measureAggregate(String aggregatorId, DealPartyInfo block) {
      Intrinsics.checkNotNullParameter(aggregatorId, "aggregatorId");
      Intrinsics.checkNotNullParameter(block, "block");
      // Only registered aggregator ids are timed and logged. Any other id runs the block with no
      // overhead.
      if(!aggregators.containsKey(aggregatorId)) {
         return block.invoke();
      } else {
         long startTime = System.currentTimeMillis();

         try {
            Object result = block.invoke();
            long elapsed = System.currentTimeMillis() - startTime;
            // Index 2 skips this method and one frame above it. Adding or removing a wrapper level
            // changes which frame is logged.
            String caller = new Throwable().getStackTrace()[2].toString();
            Intrinsics.checkNotNullExpressionValue(caller, "stackPeek.stackTrace[2].toString()");
            logTiming(aggregatorId, caller, elapsed, false);
            return result;
         } catch (Throwable t) {
            long elapsed = System.currentTimeMillis() - startTime;
            // On failure the frame comes from the thrown exception's own trace, then the same
            // throwable is rethrown unchanged.
            String caller = t.getStackTrace()[2].toString();
            Intrinsics.checkNotNullExpressionValue(caller, "t.stackTrace[2].toString()");
            logTiming(aggregatorId, caller, elapsed, true);
            throw t;
         }
      }
   }

   public final void cancelTimer(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      timers.remove(id);
   }

   public final void measureAutoTimer() {
      // The key is the caller's frame text, which includes the file and line. Start and stop work
      // as a pair only when both come from the same frame text.
      String caller = new Throwable().getStackTrace()[1].toString();
      Intrinsics.checkNotNullExpressionValue(caller, "stackPeek.stackTrace[1].toString()");
      // Timing happens only when that frame text is an aggregator key.
      if(aggregators.containsKey(caller)) {
         long now = System.currentTimeMillis();
         ConcurrentHashMap timerMap = timers;
         // Toggle: the first call stores the start, the next logs the elapsed time and clears it.
         if(timerMap.containsKey(caller)) {
            Object start = timerMap.get(caller);
            Intrinsics.checkNotNull(start);
            long elapsed = now - ((Number)start).longValue();
            ErrorReporter reporter = ErrorReporterProvider.INSTANCE.getReporter();
            if(reporter != null) {
               ErrorReporter.DefaultImpls.logInfo$default(reporter, "===> HEEL : AUTO <" + caller + ">  ==> " + elapsed + " ms", null, null, null, 14, null);
            }

            timerMap.remove(caller);
         } else {
            timerMap.put(caller, now);
         }
      }

   }

   public final long measureTimer(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      long now = System.currentTimeMillis();
      ConcurrentHashMap timerMap = timers;
      if(timerMap.containsKey(id)) {
         Object start = timerMap.get(id);
         Intrinsics.checkNotNull(start);
         long startTime = ((Number)start).longValue();
         long elapsed = now - startTime;
         // A start earlier than appStartTime is logged as an error. Example: start 1000,
         // markAppStart at 1500, measured at 2000 gives 1000 ms logged as an error.
         if(startTime < appStartTime) {
            ErrorReporter reporter = ErrorReporterProvider.INSTANCE.getReporter();
            if(reporter != null) {
               ErrorReporter.DefaultImpls.logError$default(reporter, "===> (ERR) HEEL : AUTO <" + id + ">  ==> " + elapsed + " ms", null, null, null, 14, null);
            }
         } else {
            ErrorReporter reporter = ErrorReporterProvider.INSTANCE.getReporter();
            if(reporter != null) {
               ErrorReporter.DefaultImpls.logInfo$default(reporter, "===> HEEL : AUTO <" + id + ">  ==> " + elapsed + " ms", null, null, null, 14, null);
            }
         }

         timerMap.remove(id);
         return elapsed;
      }

      // The first call for an id returns the current time, not an elapsed value. Callers can tell
      // the two apart only by magnitude.
      timerMap.put(id, now);
      return now;
   }
}
