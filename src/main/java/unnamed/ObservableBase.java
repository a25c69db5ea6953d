package unnamed;

/**
 * Abstract subclass of AbstractObservable that adds no members.
 */
public abstract class ObservableBase extends AbstractObservable {
}
