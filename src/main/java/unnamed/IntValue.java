/*
 * Wraps an int together with its decimal text, which is built once in the constructor. index is
 * public and mutable and stays 0 unless assigned.
 */
package unnamed;

public final class IntValue extends BaseValue {
   public final String text;
   public int index;
   public final int value;

   public IntValue(int value) {
      this.value = value;
      this.text = String.valueOf(value);
   }

   @Override
   public String getText() {
      return this.text;
   }

   @Override
   public int getIndex() {
      return this.index;
   }

   public final int getValue() {
      return this.value;
   }
}
