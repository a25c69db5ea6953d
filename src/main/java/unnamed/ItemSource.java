/*
 * Abstract source that exposes its items as a Collection.
 */
package unnamed;

import java.util.Collection;

public abstract class ItemSource {

    public abstract Collection getItems();
}
