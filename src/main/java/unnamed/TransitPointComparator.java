/*
 * Orders TransitPoint values by getMiles() ascending; compareValues places a null mileage before
 * any number.
 */
package unnamed;

import apiv3.gen.transit.transit.TransitPoint;

import java.util.Comparator;

public final class TransitPointComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return kotlin.comparisons.ComparisonsKt.compareValues(((TransitPoint)a).getMiles(), ((TransitPoint)b).getMiles());
   }
}
