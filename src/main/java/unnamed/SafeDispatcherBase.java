/*
 * Base StoreComponent that keeps the ActionDispatcher given at construction for its subclasses.
 */
package unnamed;

public abstract class SafeDispatcherBase extends StoreComponent
{
    public final ActionDispatcher dispatcher;
    
    public SafeDispatcherBase(final ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
