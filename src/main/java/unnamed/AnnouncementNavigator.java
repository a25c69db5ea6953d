/*
 * Static helpers that route an announcement model to a screen and open links from it.
 * showAnnouncement chooses by the value of M(): 100 goes to showWhatsNew with fly-in and fly-out
 * animations, 101 goes to showVersionUpdate with no animations, and any other value shows nothing.
 * Both screen methods build a fragment from the first entry of u() and pass it to replaceFragment,
 * which sets the animations on a new transaction for the fragment container id. openUrl sanitizes
 * a link and starts a VIEW intent when some activity can handle it; otherwise it shows a localized
 * error toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.R;

public abstract class AnnouncementNavigator {
    public static void openUrl(Context context, String str) {
        // A null context makes the whole call do nothing, not even the toast.
        if (context != null) {
            String sanitize = UrlSanitizer.sanitize(str);
            boolean isValid = true;
            if (sanitize == null) {
                isValid = false;
            }
            if (isValid) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sanitize));
                // A URL that sanitizes to null, or an intent that no installed activity resolves,
                // falls through to the error toast below.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return;
                }
            }
            showToast(context, StringLocalizer.getLocalizedString(LocalizationHelper.getLocalizedResources(context), R.string.ib_announcement_redirect_error, context));
        }
    }

    public static void replaceFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int enterAnim, int exitAnim) {
        fragmentManager.beginTransaction().setCustomAnimations(enterAnim, exitAnim).t(R.id.instabug_fragment_container, fragment).j();
    }

    public static void showAnnouncement(@NonNull FragmentManager fragmentManager, @NonNull com.instabug.survey.announcements.models.a announcement) {
        int type = announcement.M();
        if (type != 100) {
            if (type == 101) {
                showVersionUpdate(fragmentManager, announcement);
            }
        } else {
            showWhatsNew(fragmentManager, announcement, R.anim.instabug_anim_flyin_from_bottom, R.anim.instabug_anim_flyout_to_bottom);
        }
    }

    public static void showWhatsNew(FragmentManager fragmentManager, @NonNull com.instabug.survey.announcements.models.a announcement, int enterAnim, int exitAnim) {
        // Only the first entry of u() is used, so a non-null list must not be empty; a null list
        // leaves the current fragment in place.
        if (announcement.u() != null) {
            replaceFragment(fragmentManager, com.instabug.survey.announcements.ui.fragment.whatsnew.d.t2((com.instabug.survey.announcements.models.c) announcement.u().get(0)), enterAnim, exitAnim);
        }
    }

    public static void showToast(Context context, String str) {
        Toast.makeText(context, str, 0).show();
    }

    public static void showVersionUpdate(@NonNull FragmentManager fragmentManager, @NonNull com.instabug.survey.announcements.models.a announcement) {
        if (announcement.u() != null) {
            replaceFragment(fragmentManager, com.instabug.survey.announcements.ui.fragment.versionupdate.e.r2((com.instabug.survey.announcements.models.c) announcement.u().get(0)), 0, 0);
        }
    }
}
