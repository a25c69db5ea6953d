/*
 * Contract for asking for one runtime permission. It first reports an immediate true result when
 * the permission is already granted; otherwise it builds the request intent, and later turns the
 * returned intent into a boolean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * An activity result contract that requests a single permission.
 */
public final class RequestPermissionContract extends
        ResultContract<String, Boolean, ResultContract.SynchronousResult<Boolean>> {

    @Override
    public Intent createIntent(Context context,
            String input) {
        return createPermissionIntent(context, input);
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(
            Context context, String input) {
        return checkSelfPermission(context, input);
    }

    public Intent createPermissionIntent(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permission, "input");

        // Wraps the single permission in a one-element array for the shared intent builder.
        return PermissionIntents.Companion.createIntent(new String[]{permission});
    }

    public SynchronousResult<Boolean> checkSelfPermission(Context context,
            String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permission, "input");
        boolean isAlreadyGranted =
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        // Null means there is no immediate answer; only an already granted permission
        // short-circuits the request.
        return isAlreadyGranted ? new SynchronousResult<>(true) : null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // A cancelled result or a missing intent counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return false;
        }

        // Grant results are read from the intent extra under the key used by the AndroidX
        // permission contracts.
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

        if (grantResults == null) {
            return false;
        }
        boolean granted = false;
        // Any granted entry in the results array yields true; an empty array yields false.
        for (int value : grantResults) {
            if (value == PackageManager.PERMISSION_GRANTED) {
                granted = true;
                break;
            }
        }
        return granted;
    }
}
