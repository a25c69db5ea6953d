/*
 * Runnable that passes the target destination, the session manager's directory and the path
 * obtained from the asset to ToastUtil.copy. It then reports the asset as ready and the work as
 * complete to the upload callback, in that order.
 */
package unnamed;

import com.instabug.library.model.AssetEntity;

public class AssetCopyTask implements Runnable {

    public final UploadContext uploadContext;
    public final AssetEntity asset;

    public AssetCopyTask(final UploadContext uploadContext, final AssetEntity asset) {
        this.uploadContext = uploadContext;
        this.asset = asset;
    }

    @Override
    public void run() {
        ToastUtil.copy(uploadContext.target.destination, uploadContext.target.sessionManager.getDirectory(), asset.a().getPath());

        uploadContext.callback.onAssetReady(asset);
        uploadContext.callback.onComplete();
    }

}
