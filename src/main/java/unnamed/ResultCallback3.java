package unnamed;

/**
 * Receives either a result or the exception that prevented one.
 */
public interface ResultCallback3 {
  /**
   * Receives the result when one was produced.
   */
  void onSuccess(ResultData data);

  void onError(Exception exception);
}
