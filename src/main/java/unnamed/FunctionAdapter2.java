/*
 * Adapts a Function1 into an Observer: each value given to onChanged is passed to the function,
 * and that same function is exposed as the delegate that equality and hashing are based on.
 */
package unnamed;

public final class FunctionAdapter2 implements Observer, FunctionSupplier {
    public final Function1 function;

    public FunctionAdapter2(Function1 function) {
        Intrinsics.h(function, "function");
        this.function = function;
    }

    @Override // unnamed.Observer
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }

    @Override // unnamed.FunctionSupplier
    public final FunctionBody getFunctionDelegate() {
        return this.function;
    }

    /**
     * Any object that is both Observer and FunctionSupplier qualifies, and its delegate is
     * compared through Intrinsics.c; hashCode uses the same delegate, so the two stay consistent.
     */
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionSupplier)) {
            return Intrinsics.c(getFunctionDelegate(), ((FunctionSupplier) other).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
