package unnamed;

import apiv3.gen.soup.models.ContactType;
import apiv3.gen.soup.models.EntityType;
import apiv3.gen.soup.models.ListingStatus;
import apiv3.gen.soup.models.Period;

/**
 * Suspend-style calls: each takes a Continuation and returns Object, which may be the result or
 * the suspension marker.
 */
public interface ListingsApi {
   Object loadAvailability(String id, boolean refresh, Continuation continuation);

   Object loadListings(String id, ContactType contactType, EntityType entityType, String entityId, Period period, ListingStatus status, int limit, int offset, Continuation continuation);

   Object loadPeriodTotals(String id, Period period, Continuation continuation);

   Object loadSummary(String id, Period period, String filter, Continuation continuation);

   Object loadSummaryCounts(String id, Period period, String filter, Continuation continuation);

   public abstract static class DefaultImpls {
      /**
       * Bit 0x80 of mask marks the eighth argument, offset, as omitted. It then defaults to 0. The
       * other arguments have no default here.
       */
      public static Object loadListings$default(ListingsApi api, String id, ContactType contactType, EntityType entityType, String entityId, Period period, ListingStatus status, int limit, int offset, Continuation continuation, int mask, Object handler) {
         // A non-null handler means a super call with default arguments, which cannot be
         // dispatched here.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadListings");
         } else {
            int effectiveOffset = offset;
            if ((mask & 0x80) != 0) {
               effectiveOffset = 0;
            }

            return api.loadListings(id, contactType, entityType, entityId, period, status, limit, effectiveOffset, continuation);
         }
      }
   }
}
