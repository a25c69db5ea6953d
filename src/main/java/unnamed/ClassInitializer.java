/*
 * Pairs a Class with a Function1, both fixed at construction and exposed through getters.
 */
package unnamed;

public final class ClassInitializer {

  public final Function1 initializer;

  public final Class getClazz() {
    return this.clazz;
  }
  public final Class clazz;

  /**
   * Both fields are final, so a built instance always returns the same pair.
   */
  public ClassInitializer(Class clazz, Function1 initializer) {
    Intrinsics.h(clazz, "clazz");
    Intrinsics.h(initializer, "initializer");
    this.clazz = clazz;
    this.initializer = initializer;
  }

  public final Function1 getInitializer() {
    return this.initializer;
  }
}
