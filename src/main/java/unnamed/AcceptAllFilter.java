/*
 * Filter that accepts every value, including null, so nothing is ever excluded.
 */
package unnamed;

public final class AcceptAllFilter implements Filter {
   @Override
   public boolean accept(Object value) {
      return true;
   }
}
