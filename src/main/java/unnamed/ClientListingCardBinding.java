/*
 * Gives callers direct references to the views of a listing card's content so they can fill them
 * without repeated lookups. The static inflate adds the layout's views to the given parent and
 * binds from the last child the parent then holds, so the constructor's lookups all run inside
 * that one subtree. Every data-binding hook is a no-op, so the binding never updates views by
 * itself; callers set text, images and listeners on the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.carousel.CarouselView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for R.layout.client_listing_card: the content of a ClientListingCard (photo carousel and
 * its overlays, price, address, info items, star/dislike/tour/comment actions). The layout binds no
 * variables.
 */
public class ClientListingCardBinding extends ViewDataBinding {
    /**
     * Each field is found by id under the constructor's root. findViewById gives null when that
     * root has no view with the id, and no check follows.
     */
    public final CarouselView dsImageCarousel;
    public final FlexboxLayout badgesContainer;
    public final TextView dsTourBanner;
    public final ImageButton dsShareRoundButton;
    public final TextView dsListingCaption;
    public final TextView dsImageCount;
    public final TextView dsPrice;
    public final TextView dsAdditionalPriceInfo;
    public final TextView dsNewMatchBadge;
    public final ImageButton dsDislikeButton;
    public final ImageButton dsStarButton;
    public final TextView dsAddress;
    public final FlexboxLayout dsInfoSection;
    public final CompassMaterialButton dsRequestTourButton;
    public final CompassMaterialButton dsCommentButton;
    public final View dsNewDot;

    public ClientListingCardBinding(Object bindingComponent, View root) {
        // The third argument, 0, is the count of observable local fields the base class tracks;
        // this binding tracks none.
        super(bindingComponent, root, 0);
        this.dsImageCarousel = root.findViewById(R.id.ds_image_carousel);
        this.badgesContainer = root.findViewById(R.id.badges_container);
        this.dsTourBanner = root.findViewById(R.id.ds_tour_banner);
        this.dsShareRoundButton = root.findViewById(R.id.ds_share_round_button);
        this.dsListingCaption = root.findViewById(R.id.ds_listing_caption);
        this.dsImageCount = root.findViewById(R.id.ds_image_count);
        this.dsPrice = root.findViewById(R.id.ds_price);
        this.dsAdditionalPriceInfo = root.findViewById(R.id.ds_additional_price_info);
        this.dsNewMatchBadge = root.findViewById(R.id.ds_new_match_badge);
        this.dsDislikeButton = root.findViewById(R.id.ds_dislike_button);
        this.dsStarButton = root.findViewById(R.id.ds_star_button);
        this.dsAddress = root.findViewById(R.id.ds_address);
        this.dsInfoSection = root.findViewById(R.id.ds_info_section);
        this.dsRequestTourButton = root.findViewById(R.id.ds_request_tour_button);
        this.dsCommentButton = root.findViewById(R.id.ds_comment_button);
        this.dsNewDot = root.findViewById(R.id.ds_new_dot);
    }

    /** Inflates the card's content into [parent] (the card itself). */
    public static ClientListingCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is true, so the inflated views are appended to parent after any children it
        // already had.
        inflater.inflate(R.layout.client_listing_card, parent, true);
        // The appended content is the parent's last child, so it is bound as the root. This holds
        // when the layout has a single root view. bindingComponent is null.
        return new ClientListingCardBinding(null, parent.getChildAt(parent.getChildCount() - 1));
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables feed the views, so executePendingBindings never has work to do.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false for every id tells the caller this layout declares no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
