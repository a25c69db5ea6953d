/*
 * Records the wall-clock millisecond time at construction and reports the milliseconds elapsed
 * since then.
 */
package unnamed;

public final class Stopwatch {
   public final long startTime;

   public Stopwatch() {
      this.startTime = System.currentTimeMillis();
   }

   public final long getElapsedTime() {
      return System.currentTimeMillis() - this.startTime;
   }
}
