/*
 * Holds an interaction event handler, passed to the base class with a null second argument, plus
 * two weak-keyed stores. handlerCache and activeSet each drop an entry once its key is no longer
 * strongly reachable elsewhere.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class InteractionCache extends InteractionCacheBase {

    public final WeakHashMap handlerCache;
    public final Set activeSet;

    public InteractionCache(InteractionEventHandler interactionEventHandler) {
        super(interactionEventHandler, null);
        Intrinsics.checkNotNullParameter(interactionEventHandler, "interactionEventHandler");
        this.handlerCache = new WeakHashMap<>();
        Set set = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
        Intrinsics.checkNotNullExpressionValue(set, "newSetFromMap(WeakHashMap())");
        this.activeSet = set;
    }
}
