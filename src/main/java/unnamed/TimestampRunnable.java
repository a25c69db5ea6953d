package unnamed;

/**
 * Keeps a timestamp fixed when the object is built and hands that same value to
 * TimestampStore.record whenever the runnable runs.
 */
public class TimestampRunnable implements Runnable {

    public final long timestamp;

    public TimestampRunnable(long ts) {
        timestamp = ts;
    }

    @Override
    public void run() {
        TimestampStore.record(timestamp);
    }
}
