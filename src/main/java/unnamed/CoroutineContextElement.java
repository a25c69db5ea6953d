/*
 * A singleton coroutine context element that serves as its own key, so it can be added to a
 * context and found again with get(INSTANCE); fold, get, minusKey and plus use the standard
 * Element defaults.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextElement implements CoroutineContext.Element, CoroutineContext.Key {
    public static final CoroutineContextElement INSTANCE = new CoroutineContextElement();

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext.Key getKey() {
        // Returning this makes INSTANCE both key and element, so get(INSTANCE) returns it and
        // minusKey(INSTANCE) removes it.
        return this;
    }
}
