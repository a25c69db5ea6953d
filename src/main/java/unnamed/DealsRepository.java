package unnamed;

import apiv3.gen.deals.dealsservice.DealSortableFields;
import apiv3.gen.deals.dealsservice.GetDealRequest;
import apiv3.gen.deals.dealsservice.GetDealsRequest;

import java.util.List;

/**
 * Methods that take a CoroutineContinuation are Kotlin suspend functions. Their Object result may
 * be the suspension marker rather than the value.
 */
public interface DealsRepository {
    Object fetchDeals(GetDealsRequest request, CoroutineContinuation continuation);

    Object fetchDealsPage(GetDealsRequest request, CoroutineContinuation continuation);

    Object fetchSortedDeals(GetDealsRequest request, DealSortableFields sortField, int count, CoroutineContinuation continuation);

    List getCachedDeals();

    int getDealCount();

    Object getDeal(String dealId, GetDealRequest request, CoroutineContinuation continuation);

    List getDeals();
}
