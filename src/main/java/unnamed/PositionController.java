package unnamed;

/**
 * Holds a current index together with a minimum and a maximum index.
 */
public interface PositionController {

  /**
   * Sets the current index to the specified one.
   *
   * @param index The index to be set.
   */
  void setCurrentIndex(int index);

  /**
   * Returns the current index.
   *
   * @return The current index position.
   */
  int getCurrentIndex();

  /**
   * Sets the minimum index of the current set of indexes.
   *
   * @param minIndex The minimum index position.
   */
  void setMinIndex(int minIndex);

  /**
   * Sets the maximum index of the current set of indexes.
   *
   * @param maxIndex The maximum index position.
   */
  void setMaxIndex(int maxIndex);

  /**
   * Returns the minimum index of the current set of indexes.
   *
   * @return The minimum index position.
   */
  int getMinIndex();

  /**
   * Returns the maximum index of the current set of indexes.
   *
   * @return The maximum index position.
   */
  int getMaxIndex();

}
