/*
 * Click listener that stores a factory, a listing, two strings, two flags, an index and a
 * lifecycle owner when it is built. On each click it passes all of them, plus the clicked view, to
 * dispatchListingTapped. The fields are final, so every click on one listener reports the same
 * values, and changing them needs a new listener. It has no other state and does no work of its
 * own.
 */
package unnamed;

import android.view.View;

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing;

import com.cydevex.compass.extensions.ClientListingCardExtensionsKt;

public final class ClientListingClickListener implements View.OnClickListener {
    public final ListingCards.coreLibraryFactory factory;
    public final ProcessedListing listing;
    public final String primaryText;
    public final String secondaryText;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final int index;
    public final ViewLifecycleOwner lifecycleOwner;

    public ClientListingClickListener(ListingCards.coreLibraryFactory coreLibraryfactory, ProcessedListing processedListing, String primaryText, String secondaryText, boolean primaryFlag, boolean secondaryFlag, int index, ViewLifecycleOwner viewLifecycleOwner) {
        this.factory = coreLibraryfactory;
        this.listing = processedListing;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.index = index;
        this.lifecycleOwner = viewLifecycleOwner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ClientListingCardExtensionsKt.dispatchListingTapped(this.factory, this.listing, this.primaryText, this.secondaryText, this.primaryFlag, this.secondaryFlag, this.index, this.lifecycleOwner, it);
    }
}
