/*
 * Decides whether a returned Intent counts as a usable result, deriving the status from whether
 * the Intent carries a data Uri.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class ActivityResultValidator {

    public static final String TAG = "cr";
    public final Intent intent;
    public final int requestCode;
    public final int resultStatus;

    public ActivityResultValidator(Intent intent) {
        this.intent = intent;
        // Fixed at -100, which isResultValid treats as matching any request code, so the argument
        // passed there never changes the outcome.
        requestCode = -100;
        resultStatus = (getData() != null) ?
                Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }

    public boolean isResultValid(int requestCode) {
        boolean isRequestCodeMatch = this.requestCode == -100 ||
                this.requestCode == requestCode;
        // Traced through the constructor: a data Uri makes the status RESULT_OK, and a non-null
        // Intent without one makes isDataMissing true, so only a null Intent makes the check fail.
        boolean isResultOk = isDataMissing() || resultStatus == Activity.RESULT_OK;
        if (!(isRequestCodeMatch && isResultOk)) {
            Log.d(TAG,
                    "Result is invalid: Either the received Intent is null or the Request Code doesn't match the expected one.");
            return false;
        }
        return true;
    }


    public Uri getData() {
        Intent intent = this.intent;
        return intent == null ? null : intent.getData();

    }
    public boolean isDataMissing() {
        return resultStatus == Activity.RESULT_CANCELED &&
                intent != null &&
                getData() == null;
    }
}
