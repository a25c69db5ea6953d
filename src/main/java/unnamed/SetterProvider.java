/*
 * Combines two property interfaces and exposes a setter that is also a coroutine operation.
 */
package unnamed;

public interface SetterProvider extends ValueProperty, MutableProperty {
    interface SetterProviderCallback extends MutableProperty.Setter, CoroutineOperation {
    }

    SetterProviderCallback getSetter();
}
