/*
 * Turns a function object into a Condition whose result is the function's return value. Equality
 * and the hash code follow the wrapped function, so two wrappers around equal functions compare
 * equal.
 */
package unnamed;

public final class FunctionWrapper implements Conditions.Condition, FunctionBase {

  public final DealPartyInfo function;

  @Override
  public final boolean isSatisfied() {
    // The result must be a non-null Boolean. Any other value throws when it is cast or unboxed.
    return ((Boolean)this.function.invoke()).booleanValue();
  }

  public FunctionWrapper(DealPartyInfo function) {
    super();
    this.function = function;
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof Conditions.Condition && other instanceof FunctionBase
        ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionBase) other).getFunctionDelegate())
        : false;
  }

  @Override
  public final FunctionBody getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }
}
