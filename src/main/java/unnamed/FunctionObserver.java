/*
 * Forwards each observed value to the function it wraps.
 */
package unnamed;

/**
 * Adapts a function to {@link ValueObserver}; two instances are equal when they wrap equal functions.
 */
public final class FunctionObserver implements ValueObserver, FunctionHolder {
    public final UnaryFunction function;


    public FunctionObserver(UnaryFunction function)
    {
        // A null function throws here.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }


    @Override
    public final void invoke(Object value)
    {
        this.function.invoke(value);
    }


    @Override
    public final FunctionBody getFunction()
    {
        return this.function;
    }


    @Override
    public final boolean equals(Object other)
    {
        // Any object that implements both ValueObserver and FunctionHolder can compare equal, not
        // just a FunctionObserver, and Intrinsics.areEqual makes the function comparison
        // null-safe.
        if ((other instanceof ValueObserver) && (other instanceof FunctionHolder)) {
            return Intrinsics.areEqual(this.getFunction(), ((FunctionHolder)other).getFunction());
        } else {
            return false;
        }
    }


    @Override
    public final int hashCode()
    {
        // Hashes only the wrapped function, which keeps the hash consistent with equals.
        return this.getFunction().hashCode();
    }


}
