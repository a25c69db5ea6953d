/*
 * Coordinates transient messages so that at most one record is current and at most one waits as
 * next. A Handler on the main looper turns each expired timeout into a dismissal with code 2,
 * whatever thread scheduled it. The show method queues or refreshes a message, dismiss ends one,
 * and removeCurrent clears the current record and promotes the waiting one. The public methods
 * guard both record fields with lock, and the unsynchronized helpers rely on their caller holding
 * it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TransientMessageManager {
    public static TransientMessageManager instance;
    public MessageRecord currentRecord;
    public final Handler handler;
    public final Object lock = new Object();
    public MessageRecord nextRecord;

    public TransientMessageManager() {
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public final boolean handleMessage(Message message) {
                return TransientMessageManager.this.handleTimeoutMessage(message);
            }
        });
    }

    /**
     * Lazily creates the one shared instance on the first call; the method and the block inside it
     * both lock the class object.
     */
    public static synchronized TransientMessageManager getInstance() {
        TransientMessageManager transientMessageManager;
        synchronized (TransientMessageManager.class) {
            if (instance == null) {
                instance = new TransientMessageManager();
            }
            transientMessageManager = instance;
        }
        return transientMessageManager;
    }

    private boolean handleTimeoutMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        handleTimeout((MessageRecord) message.obj);
        return true;
    }

    public void show(int i, MessageCallback callback) {
        synchronized (this.lock) {
            MessageRecord current = this.currentRecord;
            MessageRecord next = this.nextRecord;
            // The callback is either the current record, the queued record, or becomes queued.
            {
                if (isCurrent(callback)) {
                    // Showing the current message again updates its duration and restarts its
                    // timer: pending timeouts for that record are removed and a fresh one is
                    // posted.
                    MessageRecord.setDuration(current, i);
                    this.handler.removeCallbacksAndMessages(current);
                    scheduleTimeout(current);
                    return;
                }
                if (isNext(callback)) {
                    MessageRecord.setDuration(next, i);
                } else {
                    // A new record replaces any queued one, so an earlier waiting message is
                    // dropped.
                    next = new MessageRecord(i, callback);
                }
                this.currentRecord = current;
                this.nextRecord = next;
                // If the current message's callback is still reachable, it is asked to dismiss
                // with code 4 and the new record stays queued; otherwise current is cleared and
                // next is shown at once.
                if (current != null && dismissRecord(current, 4)) {
                    return;
                }
                this.currentRecord = null;
                showNextRecord();
            }
        }
    }

    /**
     * Cancels the current record's pending timeout without rescheduling it; a call for any other
     * callback does nothing.
     */
    public void pauseTimeout(MessageCallback callback) {
        synchronized (this.lock) {
            if (this.currentRecord != null && isCurrent(callback)) {
                this.handler.removeCallbacksAndMessages(this.currentRecord);
            }
        }
    }

    /**
     * Dismisses whichever record belongs to the callback with the given code; the fields keep
     * their values, so the record remains until removeCurrent or a later show replaces it.
     */
    public void dismiss(MessageCallback callback, int i) {
        synchronized (this.lock) {
            MessageRecord current = this.currentRecord;
            MessageRecord next = this.nextRecord;
            if (current != null || next != null) {
                if (isCurrent(callback)) {
                    dismissRecord(current, i);
                } else if (isNext(callback)) {
                    dismissRecord(next, i);
                }
                this.currentRecord = current;
                this.nextRecord = next;
            }
        }
    }

    /**
     * Acts only while the record is still current or next, so a timeout for a record that has
     * since been replaced does nothing.
     */
    public final void handleTimeout(MessageRecord record) {
        synchronized (this.lock) {
            if (this.currentRecord == record || this.nextRecord == record) {
                dismissRecord(record, 2);
            }
        }
    }

    public final boolean dismissRecord(MessageRecord record, int i) {
        // The callback is read through a reference that may yield null; in that case nothing is
        // dismissed and the false result tells the caller so.
        MessageCallback callback = (MessageCallback) MessageRecord.getCallbackReference(record).get();
        if (callback != null) {
            callback.dismiss(i);
            return true;
        }
        return false;
    }

    /**
     * Promotes next to current; if next's callback is gone, current ends up null and nothing is
     * shown. No timeout is started here.
     */
    public final void showNextRecord() {
        MessageRecord next = this.nextRecord;
        if (next != null) {
            this.currentRecord = next;
            this.nextRecord = null;
            MessageCallback callback = (MessageCallback) MessageRecord.getCallbackReference(next).get();
            if (callback != null) {
                callback.show();
            } else {
                this.currentRecord = null;
            }
        }
    }

    public final void scheduleTimeout(MessageRecord record) {
        int duration;
        // A duration of -2 means no timeout; a positive value is used as milliseconds; -1 gives
        // 1500; anything else, such as 0, gives 2750.
        if (record == null || MessageRecord.getDuration(record) == -2) {
            return;
        }
        if (MessageRecord.getDuration(record) > 0) {
            duration = MessageRecord.getDuration(record);
        } else if (MessageRecord.getDuration(record) == -1) {
            duration = 1500;
        } else {
            duration = 2750;
        }
        // Clearing first leaves at most one pending timeout per record, because the record is the
        // message obj and acts as the removal token.
        this.handler.removeCallbacksAndMessages(record);
        Handler handler = this.handler;
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }

    public boolean isCurrentOrNext(MessageCallback callback) {
        boolean result;
        synchronized (this.lock) {
            result = isCurrent(callback) || isNext(callback);
        }
        return result;
    }

    public final boolean isCurrent(MessageCallback callback) {
        MessageRecord record = this.currentRecord;
        return record != null && record.isFor(callback);
    }

    public final boolean isNext(MessageCallback callback) {
        MessageRecord record = this.nextRecord;
        return record != null && record.isFor(callback);
    }

    public void removeCurrent(MessageCallback callback) {
        synchronized (this.lock) {
            if (isCurrent(callback)) {
                this.currentRecord = null;
                if (this.nextRecord != null) {
                    showNextRecord();
                }
            }
        }
    }

    public void pause(MessageCallback callback) {
        synchronized (this.lock) {
            MessageRecord current = this.currentRecord;
            if (current == null) {
                return;
            }
            if (isCurrent(callback)) {
                scheduleTimeout(current);
            }
            this.currentRecord = current;
        }
    }

    public void resume(MessageCallback callback) {
        synchronized (this.lock) {
            if (this.currentRecord == null) {
                return;
            }
            if (isCurrent(callback)) {
                scheduleTimeout(this.currentRecord);
            }
        }
    }
}
