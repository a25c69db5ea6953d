/*
 * Action on ListingRequest objects in an ActionContext: match test, apply, transform into a
 * request, or apply to a list.
 */
package unnamed;

import java.util.List;

public interface ItemActionHandler {
    void apply(ListingRequest listingRequest, ActionContext context);

    boolean matches(ListingRequest listingRequest, ActionContext context);

    ListingRequest transform(ListingRequest listingRequest, ActionContext context);

    void applyAll(List<ListingRequest> list, ActionContext context);
}
