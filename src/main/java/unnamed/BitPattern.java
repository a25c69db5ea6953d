package unnamed;

public final class BitPattern extends Pattern {
   public final short bits;
   public final short width;

   /**
    * Both values are narrowed to short, so values outside the short range wrap.
    */
   public BitPattern(Pattern parent, int bits, int width) {
      super(parent);
      this.bits = (short)bits;
      this.width = (short)width;
   }

   @Override
   public void encode(BitWriter writer, byte[] data) {
      writer.writeBits(this.bits, this.width);
   }

   /**
    * For example, bits 5 and width 4 give "10101", and the result is "<0101>".
    */
   @Override
   public String toString() {
      // a marker bit above the value keeps the leading zeros, then it is cut off
      return '<' + Integer.toBinaryString(this.bits & (1 << this.width) - 1 | 1 << this.width | 1 << this.width).substring(1) + '>';
   }
}
