/*
 * Creates single-thread scheduled executors and keeps one shared executor that runs PurgeTask at a
 * fixed rate. The static block reads the enable flag and the period through SystemPropertyReader,
 * then starts the purge executor. newScheduledExecutor records each executor it creates in
 * purgeRegistry when purging is enabled. purgeExecutor and purgeRegistry are assigned first
 * because startPurge, called at the end of the static block, uses them.
 */
package unnamed;

import io.reactivexport.internal.schedulers.RxThreadFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPoolFactory {
  public static final boolean PURGE_ENABLED;

  public static final int PURGE_PERIOD_SECONDS;
  public static final AtomicReference purgeExecutor;
  public static final Map purgeRegistry;

  static {
    AtomicReference atomicReference = new AtomicReference();
    purgeExecutor = atomicReference;
    Map concurrentHashMap = new ConcurrentHashMap();
    purgeRegistry = concurrentHashMap;
    SystemPropertyReader func = new SystemPropertyReader();
    boolean defaultValue = true;
    // A property that is absent gives true, and "true" gives true. Any other value, such as
    // "false" or "yes", gives false. If the read throws, the result falls back to true.
    PURGE_ENABLED = readBooleanProperty(defaultValue, "rx2.purge-enabled", defaultValue, defaultValue, func);
    int purgeSeconds = 1;

    // The period is read only when purging is enabled; otherwise it stays 1. A value of "5" gives
    // 5, while "abc" makes parseInt throw, so the result falls back to 1.
    PURGE_PERIOD_SECONDS = readIntProperty(PURGE_ENABLED, "rx2.purge-period-seconds", purgeSeconds, purgeSeconds, func);
    startPurge();
  }

  public static boolean readBooleanProperty(boolean anotherKey, String property, boolean defaultValue, boolean defaultOnAnotherKey, LongMapper propertyReader) {

    // The result keeps defaultOnAnotherKey when anotherKey is false, and the reader is never
    // called in that case.
    boolean result = defaultOnAnotherKey;
    if (anotherKey) {
      try {
        String value = (String) propertyReader.apply(property);
        if (value == null) {
          result = defaultValue;
        } else {
          result = "true".equals(value);
        }
      } catch (Throwable e) {
        result = defaultValue;
      }

    }

    return result;
  }

  public static int readIntProperty(boolean anotherKey, String property, int defaultValue, int defaultOnAnotherKey, LongMapper funtion1) {
    int result = defaultOnAnotherKey;
    if (anotherKey) {
      try {
        String timeout = (String) funtion1.apply(property);
        if (timeout == null) {
          result = defaultValue;
        } else {

          result = Integer.parseInt(timeout);
        }
      } catch (Throwable e) {
        result = defaultValue;
      }
    }

    return result;
  }

  public static ScheduledExecutorService newScheduledExecutor(ThreadFactory factory) {
    ScheduledExecutorService scheduledThreadPoolExecutor = Executors.newScheduledThreadPool(1, factory);
    registerPurge(PURGE_ENABLED, scheduledThreadPoolExecutor);
    return scheduledThreadPoolExecutor;
  }

  public static void registerPurge(boolean anotherKey, ScheduledExecutorService scheduledservice) {
    if (anotherKey && scheduledservice instanceof ScheduledThreadPoolExecutor) {
      ScheduledThreadPoolExecutor schedule = (ScheduledThreadPoolExecutor) scheduledservice;
      // The executor is stored as both key and value.
      purgeRegistry.put(schedule, scheduledservice);
    }
  }

  public static void startPurge() {
    startPurgeThread(PURGE_ENABLED);
  }

  public static void startPurgeThread(boolean anotherKey) {
    if (anotherKey) {
      // At most one purge executor is installed. compareAndSet from null succeeds for only one
      // caller; a caller that loses shuts down its own pool, loops, finds the installed executor
      // and stops.
      do {
        ScheduledExecutorService current = (ScheduledExecutorService) purgeExecutor.get();
        if (current != null) break;
        ScheduledExecutorService freelist = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
        if (purgeExecutor.compareAndSet(current, freelist)) {
          PurgeTask task = new PurgeTask();
          long updatedArray = PURGE_PERIOD_SECONDS;
          // The initial delay and the period are both PURGE_PERIOD_SECONDS, which is 1 second when
          // the property is absent.
          freelist.scheduleAtFixedRate(task, updatedArray, updatedArray, TimeUnit.SECONDS);
          break;
        }
        freelist.shutdownNow();
      } while (true);
    }
  }
}
