package androidx.databinding;

/**
 * The component the data binding runtime hands to every binding (the app declares it; the runtime
 * only names it). It would carry a getter for each binding adapter that is an instance method; the
 * app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
