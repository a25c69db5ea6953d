/*
 * Callback for a crash-related request. On success it marks the crash's attachments ready, saves
 * that state to the cache and starts the attachment upload. On failure it calls a hook that does
 * nothing.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.instabug.crash.models.Crash;

import org.json.JSONException;

public class CrashUploadCallback implements Request.Callbacks {
    public final Crash crash;
    public final Context context;

    public CrashUploadCallback(Crash crash, Context context) {
        this.crash = crash;
        this.context = context;
    }

    @Override
    public void onFailed(Object o) {
        // The failure value is cast to Crash, so a value of another type throws
        // ClassCastException.
        onCrashReady((Crash) o);
    }

    @Override
    public void onSucceeded(Object o) {
        markAttachmentsReadyToUpload((Boolean) o);
    }

    public void onCrashReady(Crash crash) {
    }

    public void markAttachmentsReadyToUpload(Boolean bool) {
        this.crash.setCrashState(Crash.CrashState.ATTACHMENTS_READY_TO_BE_UPLOADED);
        ContentValues contentValues = new ContentValues();
        contentValues.put("crash_state", Crash.CrashState.ATTACHMENTS_READY_TO_BE_UPLOADED.name());
        String id = this.crash.getId();
        // The state is stored by its enum name. Only a crash with an id is written to the cache,
        // though the in-memory state changes either way.
        if (id != null) {
            CrashesCache.updateCrash(id, contentValues);
        }
        try {
            // A JSONException from the upload is caught and dropped, and the saved state stays at
            // ready.
            CrashUploader.uploadAttachments(this.crash, this.context);
        } catch (JSONException unused) {
        }
    }
}
