/*
 * Immutable holder filled from a Builder: the constructor keeps the builder's first (a Function1)
 * and second (an ItemGroupState) references, and the no-argument constructor uses a fresh Builder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigHolder2 {
  public final ItemGroupState second;

  public ConfigHolder2(Builder builder) {
    Intrinsics.checkNotNullParameter(builder, "builder");
    this.first = builder.getFirst();
    this.second = builder.getSecond();
  }
  public final Function1 first;

  public final Function1 getFirst() {
    return this.first;
  }

  public final ItemGroupState getSecond() {
    return this.second;
  }

  /**
   * With a fresh Builder, first is null and second is a new ItemGroupState.
   */
  public ConfigHolder2() {
    this(new Builder());
  }

  public static final class Builder {
    public Function1 first;

    /**
     * This object is shared by reference with the holder built from the builder, not copied.
     */
    public ItemGroupState second = new ItemGroupState();

    public final Function1 getFirst() {
      return this.first;
    }

    public final ItemGroupState getSecond() {
      return this.second;
    }
  }
}
