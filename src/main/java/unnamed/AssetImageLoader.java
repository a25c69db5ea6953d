/*
 * Runnable that asks Instabug's BitmapUtils to load an image asset from the provider's URL and
 * passes the result to an AvatarLoadCallback holding this loader, giving that callback access to
 * the avatar and placeholder views stored here.
 */
package unnamed;

import android.view.View;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;

public class AssetImageLoader implements Runnable {
    public final AssetProvider assetProvider;
    public final CircularImageView avatarView;
    public final View placeholderView;
    public final AssetSource source;

    public AssetImageLoader(AssetSource assetSource, AssetProvider assetProvider, CircularImageView circularImageView, View view) {
        this.source = assetSource;
        this.assetProvider = assetProvider;
        this.avatarView = circularImageView;
        this.placeholderView = view;
    }

    @Override // java.lang.Runnable
    public void run() {
        // With no URL no request is made, and neither view is touched.
        if (this.assetProvider.getAssetUrl() != null) {
            BitmapUtils.y(com.instabug.library.a.l(), this.assetProvider.getAssetUrl(), AssetEntity.AssetType.IMAGE, new AvatarLoadCallback(this));
        }
    }
}
