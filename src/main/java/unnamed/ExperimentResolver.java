package unnamed;

/**
 * @param <ValueType> type of the value passed to {@link #emit}
 */
public interface ExperimentResolver<ValueType> {
  /**
   * resolve takes a consumer of the same ValueType that emit accepts.
   */
  ExperimentResult resolve(Consumer<ValueType> consumer);

  void emit(ValueType value);
}
