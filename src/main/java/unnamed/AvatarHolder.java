/*
 * Lets a view show either a round user avatar or a square image through two child views it
 * supplies, with the interface's default methods forwarding to static helpers that do the work.
 * Implementers must themselves be View instances, because getMe casts the holder to View and the
 * square-image path reads resources through it. Avatar rendering chooses between a custom drawable
 * and the URL, initials and email. Square rendering loads a URL at a size taken from resources, or
 * falls back to a drawable. The $default helpers fill in omitted arguments from a bit mask before
 * calling the interface method.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.cydevex.designsystem.R;
import com.cydevex.designsystem.library.components.UserAvatar;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view that can show an avatar or a square image.
 */
public interface AvatarHolder {
    /**
     * A default implementation of the default methods for [AvatarHolder].
     */
    abstract class AvatarHelper {

        /**
         * A plain cast of the holder to View; a holder that is not a View makes this throw
         * ClassCastException.
         */
        public static View asView(AvatarHolder avatarHolder) {
            View view = (View) avatarHolder;
            return view;
        }

        /**
         * Shows the avatar container, then applies the custom drawable if one is given, and
         * otherwise the picture URL, initials and email. Initials must be non-null even when the
         * drawable is used. A holder without a container skips every step silently.
         */
        public static void applyAvatar(AvatarHolder avatarHolder, String picture, String initials, String email, Drawable drawable) {
            Intrinsics.checkNotNullParameter(initials, "initials");
            View avatarView = avatarHolder.getAvatarContainer();
            if (avatarView != null) {
                avatarView.setVisibility(View.VISIBLE);
            }
            // Without a drawable, the three setters run in order on the container, which is
            // fetched again before each one.
            if (drawable == null) {
                UserAvatar avatarContainer = avatarHolder.getAvatarContainer();
                if (avatarContainer != null) {
                    avatarContainer.setImageUrl(picture);
                }
                UserAvatar avatarContainer2 = avatarHolder.getAvatarContainer();
                if (avatarContainer2 != null) {
                    avatarContainer2.setUserInitial(initials);
                }
                UserAvatar avatarContainer3 = avatarHolder.getAvatarContainer();
                if (avatarContainer3 != null) {
                    avatarContainer3.setEmail(email);
                    return;
                }
                return;
            }
            UserAvatar avatarContainer4 = avatarHolder.getAvatarContainer();
            if (avatarContainer4 != null) {
                avatarContainer4.setCustomDrawable(drawable);
            }
        }

        /**
         * Fills omitted showAvatar arguments from the mask: bit 1 nulls the picture, bit 2 sets
         * the initials to an empty string, bit 4 nulls the email and bit 8 nulls the drawable. For
         * example, mask 6 keeps the picture and drawable but passes empty initials and a null
         * email. A non-null superCall always throws.
         */
        public static void showAvatar$default(AvatarHolder avatarHolder, String picture, String initials, String email, Drawable drawable, int mask, Object superCall) {
            String resolvedPicture;
            String resolvedEmail;
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAvatar");
            }
            if ((mask & 1) != 0) {
                picture = null;
            }
            if ((mask & 2) != 0) {
                initials = "";
            }
            if ((mask & 4) != 0) {
                resolvedEmail = null;
                resolvedPicture = picture;
            } else {
                resolvedPicture = picture;
                resolvedEmail = email;
            }
            avatarHolder.showAvatar(resolvedPicture, initials, resolvedEmail, (mask & 8) != 0 ? null : drawable);
        }

        /**
         * Does nothing when there is no image view. Otherwise it shows the view and loads the URL
         * if there is one, or else sets the fallback drawable; with neither, the view is made
         * visible but no image is set.
         */
        public static void applySquareImage(AvatarHolder avatarHolder, String avatarUrl, Drawable avatarImageAlt, int tint) {
            ShapeableImageView shapeableImageView = avatarHolder.getShapeableImageView();
            if (shapeableImageView == null) {
                return;
            }
            shapeableImageView.setVisibility(View.VISIBLE);
            if (avatarUrl != null) {
                // The same dimension is passed as both width and height, so the image loads at a
                // square size.
                int dimensionPixelSize = avatarHolder.getMe().getResources().getDimensionPixelSize(R.dimen.squareImageSize);
                GlideImageLoader.load(shapeableImageView, avatarUrl, tint, dimensionPixelSize, dimensionPixelSize);
            } else {
                if (avatarImageAlt != null) {
                    shapeableImageView.setImageDrawable(avatarImageAlt);
                    return;
                }
            }
        }

        /**
         * Mask bits: 1 clears url, 2 clears drawable, 4 sets tint to R.color.squareImagePlaceholder. A
         * non-null superCall always throws.
         */
        public static void showSquareImage$default(AvatarHolder avatarHolder, String url, Drawable drawable, int tint, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSquareImage");
            }
            if ((mask & 1) != 0) {
                url = null;
            }
            if ((mask & 2) != 0) {
                drawable = null;
            }
            if ((mask & 4) != 0) {
                tint = R.color.squareImagePlaceholder;
            }
            avatarHolder.showSquareImage(url, drawable, tint);
        }
    }

    default void showAvatar(String picture, String initials, String email, Drawable drawable) {
        AvatarHelper.applyAvatar(this, picture, initials, email, drawable);
    }

    default void showSquareImage(String url, Drawable resImage, int tint) {
        AvatarHelper.applySquareImage(this, url, resImage, tint);
    }

    UserAvatar getAvatarContainer();

    default View getMe() {
        return AvatarHelper.asView(this);
    }

    ShapeableImageView getShapeableImageView();
}
