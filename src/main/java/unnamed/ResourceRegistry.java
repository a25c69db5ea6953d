/*
 * Holds named resources and a set of closeables, and closes them together in closeAll. The closed
 * flag is set first, so a resource added afterwards is closed at once by addResource. Subclasses
 * hook onClose, which runs last.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class ResourceRegistry {
    public volatile boolean closed = false;
    public final Map resources = new HashMap();
    public final Set closeables = new LinkedHashSet();

    public void onClose() {
    }

    /**
     * The first object registered under a name wins. A duplicate add returns the existing object
     * and leaves the map unchanged. Once closed, the returned object has already been closed.
     */
    public Object addResource(String str, Object obj) {
        Object existing;
        synchronized (this.resources) {
            existing = this.resources.get(str);
            if (existing == null) {
                this.resources.put(str, obj);
            }
        }
        if (existing != null) {
            obj = existing;
        }
        if (this.closed) {
            closeQuietly(obj);
        }
        return obj;
    }

    public Object getResource(String str) {
        Map map = this.resources;
        if (map == null) {
            return null;
        }
        synchronized (map) {
            return this.resources.get(str);
        }
    }

    public final void closeAll() {
        this.closed = true;
        if (this.resources != null) {
            synchronized (this.resources) {
                for (Object obj : this.resources.values()) {
                    closeQuietly(obj);
                }
            }
        }
        if (this.closeables != null) {
            synchronized (this.closeables) {
                for (Object obj2 : this.closeables) {
                    closeQuietly(obj2);
                }
            }
        }
        onClose();
    }

    /**
     * Objects that are not Closeable are ignored. An IOException is rethrown unchecked, which
     * stops closeAll partway through.
     */
    public static void closeQuietly(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
