package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.cydevex.compass.listingsV2.activities.OriginPointActivity;
import com.cydevex.corelibrary.services.ab.interfaces.VariableValue;

import kotlin.Unit;

/**
 * Opens the OriginPoint pre-approval page (OriginPointActivity) with the listing CTA's page and
 * text; the page gives nothing back.
 */
public final class PreApprovedContracts extends ActivityResultContract<Unit, Unit> {
   @Override
   public Intent createIntent(Context context, Unit input) {
      // The extra keys are the ones BaseWebViewActivity and OriginPointActivity read: the page offers
      // its Accept / Decline.
      return new Intent(context, OriginPointActivity.class)
            .putExtra("webview_url", VariableValue.LISTING_APP_ORIGIN_POINT_CTA_URL.getValue())
            .putExtra("webview_title", VariableValue.LISTING_APP_ORIGIN_POINT_CTA_TEXT.getValue())
            .putExtra("should_show_pre_approved_support", true);
   }

   @Override
   public Unit parseResult(int resultCode, Intent intent) {
      return Unit.INSTANCE;
   }
}
