/*
 * Binds the nine child views of a collection card to typed fields. bind looks up each required id
 * in turn and stops at the first missing one, throwing a NullPointerException that names that id's
 * resource. inflate puts the layout into a parent and then binds the parent itself. All fields are
 * final, so a binding is fixed once built, and getRoot returns the view it was bound from.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;

public final class CollectionCardBinding implements ViewBinding {
    /**
     * For bindings made by inflate, this is the parent ViewGroup rather than a separately inflated
     * view.
     */
    public final View rootView;
    public final Barrier barrier;
    public final CompassTextView collaboratorsText;
    public final CompassTextView collectionNameText;
    public final Group doubleImageSection;
    public final AppCompatImageView leftHouseImage;
    public final Group noImageSection;
    public final CompassTextView noImageText;
    public final AppCompatImageView noImageView;
    public final AppCompatImageView rightHouseImage;

    public CollectionCardBinding(
            View rootView,
            Barrier barrier,
            CompassTextView collaboratorsText,
            CompassTextView collectionNameText,
            Group doubleImageSection,
            AppCompatImageView leftHouseImage,
            Group noImageSection,
            CompassTextView noImageText,
            AppCompatImageView noImageView,
            AppCompatImageView rightHouseImage) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.collaboratorsText = collaboratorsText;
        this.collectionNameText = collectionNameText;
        this.doubleImageSection = doubleImageSection;
        this.leftHouseImage = leftHouseImage;
        this.noImageSection = noImageSection;
        this.noImageText = noImageText;
        this.noImageView = noImageView;
        this.rightHouseImage = rightHouseImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CollectionCardBinding bind(View rootView) {
        // id is set before every lookup, so when a lookup fails and the labeled block is left, it
        // still holds the id that could not be found.
        int id;
        // Each break skips past the return to the error path, so the binding is returned only when
        // all nine lookups succeed.
        missingId:
        {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.ctv_collaborators;
            CompassTextView collaboratorsText = ViewBindings.findChildViewById(rootView, id);
            if (collaboratorsText == null) {
                break missingId;
            }

            id = R.id.ctv_collection_name;
            CompassTextView collectionNameText = ViewBindings.findChildViewById(rootView, id);
            if (collectionNameText == null) {
                break missingId;
            }

            id = R.id.double_image_section;
            Group doubleImageSection = ViewBindings.findChildViewById(rootView, id);
            if (doubleImageSection == null) {
                break missingId;
            }

            id = R.id.left_house_image;
            AppCompatImageView leftHouseImage = ViewBindings.findChildViewById(rootView, id);
            if (leftHouseImage == null) {
                break missingId;
            }

            id = R.id.no_image_section;
            Group noImageSection = ViewBindings.findChildViewById(rootView, id);
            if (noImageSection == null) {
                break missingId;
            }

            id = R.id.no_image_text;
            CompassTextView noImageText = ViewBindings.findChildViewById(rootView, id);
            if (noImageText == null) {
                break missingId;
            }

            id = R.id.no_image_view;
            AppCompatImageView noImageView = ViewBindings.findChildViewById(rootView, id);
            if (noImageView == null) {
                break missingId;
            }

            id = R.id.right_house_image;
            AppCompatImageView rightHouseImage = ViewBindings.findChildViewById(rootView, id);
            if (rightHouseImage == null) {
                break missingId;
            }

            return new CollectionCardBinding(
                    rootView,
                    barrier,
                    collaboratorsText,
                    collectionNameText,
                    doubleImageSection,
                    leftHouseImage,
                    noImageSection,
                    noImageText,
                    noImageView,
                    rightHouseImage);
        }
        // getResourceName turns the failing id into its full resource name. For example, a missing
        // no_image_text view gives a message that ends in that view's resource name instead of a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CollectionCardBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // A null parent is rejected before inflating, because the layout is attached to root and
        // root is the view that gets bound.
        if (root == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the inflated layout is added to root, which is why bind searches
        // root rather than a returned view.
        inflater.inflate(R.layout.view_collection_card_v2, root);
        return CollectionCardBinding.bind(root);
    }
}
