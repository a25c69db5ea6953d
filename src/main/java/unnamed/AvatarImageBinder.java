/*
 * Loads an avatar image with Coil into the avatar view found in a given root view. Each loadAvatar
 * call first flushes the previous request's handle. It then builds a request for the avatar's uri
 * with themed placeholder drawables and an optional circle crop. The new handle is kept in
 * imageRequest, so the next load or clear can flush it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.imageview.ShapeableImageView;

import zendesk.ui.android.conversation.avatar.AvatarMask;
import zendesk.ui.android.internal.ImageLoaderFactory;

public final class AvatarImageBinder {
    /**
     * Handle of the last enqueued request; it is null until the first loadAvatar call, and clear
     * does not reset it.
     */
    public LoadHandle imageRequest;
    public final ShapeableImageView avatarImageView;

    /**
     * The view carrying the avatar id must be a ShapeableImageView, or the cast throws
     * ClassCastException.
     */
    public AvatarImageBinder(View view) {
        NullChecks.checkParameter(view, "view");
        View findViewById = view.findViewById(ConversationResourceIds.conversationAvatarImageView);
        NullChecks.checkValue(findViewById, "view.findViewById(R.id.z\u2026sation_avatar_image_view)");
        this.avatarImageView = (ShapeableImageView) findViewById;
    }

    /**
     * Resolves the placeholder drawable against the image view's theme; loadAvatar calls this
     * three times, once for each of g, h and k.
     */
    public final Drawable createPlaceholder(ShapeableImageView avatarImageView, Resources resources) {
        return ThemedResources.getDrawable(resources, DrawableResourceIds.avatarPlaceholder, avatarImageView.getContext().getTheme());
    }

    /**
     * A null avatarData or a null uri still enqueues a request with null data, after the view's
     * background is removed.
     */
    public final void loadAvatar(AvatarData avatarData) {
        AvatarMask avatarMask = null;
        ShapeableImageView shapeableImageView = this.avatarImageView;
        Resources resources = shapeableImageView.getContext().getResources();
        LoadHandle loadHandle = this.imageRequest;
        // The earlier request is flushed before the new one is built, so two loads never both hold
        // the imageRequest field.
        if (loadHandle != null) {
            loadHandle.flush();
        }
        Uri uri = avatarData != null ? avatarData.getUri() : null;
        if (uri == null) {
            shapeableImageView.setBackground(null);
        }
        ImageLoaderFactory imageLoaderFactory = ImageLoaderFactory.a;
        Context context = shapeableImageView.getContext();
        NullChecks.checkValue(context, "context");
        ImageLoader imageLoader = imageLoaderFactory.a(context);
        Context context2 = shapeableImageView.getContext();
        NullChecks.checkValue(context2, "context");
        ImageRequest.Builder dataBuilder = new ImageRequest.Builder(context2).e(uri);
        NullChecks.checkValue(resources, "resources");
        // The same placeholder resource is given to g, h and k, and the avatar view is the
        // request's target.
        ImageRequest.Builder requestBuilder = dataBuilder.g(createPlaceholder(shapeableImageView, resources)).h(createPlaceholder(shapeableImageView, resources)).k(createPlaceholder(shapeableImageView, resources)).target(shapeableImageView);
        if (avatarData != null) {
            avatarMask = avatarData.getMask();
        }
        // Only the CIRCLE mask adds a transformation; a null mask or any other mask adds none.
        if (avatarMask == AvatarMask.CIRCLE) {
            requestBuilder.transformations(new CircleCropTransform());
        }
        this.imageRequest = imageLoader.enqueue(requestBuilder.build());
    }

    /**
     * Flushes the pending handle but leaves the field set, so a later loadAvatar flushes that same
     * handle again.
     */
    public final void clear() {
        LoadHandle loadHandle = this.imageRequest;
        if (loadHandle != null) {
            loadHandle.flush();
        }
    }
}
