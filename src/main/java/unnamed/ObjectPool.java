/*
 * Reuses PoolItem instances: obtain takes one from the queue or creates one through the subclass,
 * and recycle drops items once 20 are held.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool {
    public final Queue pool = QueueFactory.createQueue(20);

    public abstract PoolItem create();

    public PoolItem obtain() {
        PoolItem item = (PoolItem) pool.poll();
        return item == null ? create() : item;
    }

    public void recycle(PoolItem obj) {
        if (pool.size() < 20) {
            pool.offer(obj);
        }
    }
}
