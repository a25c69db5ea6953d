package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.cydevex.compass.sharing.activities.ShareSheetActivity
import com.cydevex.compass.sharing.dto.ShareSheetRequestDto

/** Opens the share sheet (ShareSheetActivity) on a request; its result is the sheet's ShareResult. */
class ShareContract : ActivityResultContract<ShareSheetRequestDto, ShareResult>() {
    override fun createIntent(context: Context, input: ShareSheetRequestDto): Intent =
        Intent(context, ShareSheetActivity::class.java).putExtra(ShareSheetActivity.EXTRA_REQUEST, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ShareResult = ShareResult(resultCode)
}
