package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.cydevex.compass.activities.listings.CustomizedCalculationActivity;
import com.cydevex.compass.models.listings.PaymentCalculations;

/**
 * Opens the customized calculation screen with a listing's calculation and returns the calculation
 * the user saved there; null when the screen closed without saving.
 */
public final class CalculationsContracts extends ActivityResultContract<CustomizedCalculation, PaymentCalculations> {
   @Override
   public Intent createIntent(Context context, CustomizedCalculation input) {
      // The extra keys are the ones CustomizedCalculationActivity reads.
      return new Intent(context, CustomizedCalculationActivity.class)
            .putExtra("calculator_state", input.getPaymentCalculations())
            .putExtra("geo_id", input.getGeoId())
            .putExtra("listing_id", input.getListingId());
   }

   @Override
   public PaymentCalculations parseResult(int resultCode, Intent intent) {
      // -1 is Activity.RESULT_OK.
      if (resultCode != -1 || intent == null) {
         return null;
      }
      return intent.getParcelableExtra("calculator_state");
   }
}
