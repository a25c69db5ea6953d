/*
 * Helpers around the bug-reporting plugin. They reset the plugin registry, attach a file path to
 * the bug held in BugSession, show a hint prompt over the current activity, and turn PromptItem
 * trees into PluginPromptOption trees whose order values are sibling indexes.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.instabug.bug.BugPlugin;
import com.instabug.library.core.plugin.PluginPromptOption;

import java.util.ArrayList;
import java.util.List;

public abstract class BugReportHelper {
    public static void resetBugPlugin() {
        PluginRegistry.reset();
    }

    /**
     * Refreshes the session context from the plugin's application context first. The path is
     * recorded only when the URI is non-null, reporting is enabled and a bug exists.
     */
    public static void attachUriToReport(Uri uri) {
        BugPlugin bugPlugin = (BugPlugin) PluginRegistry.getPlugin(BugPlugin.class);
        if (bugPlugin != null && bugPlugin.getAppContext() != null) {
            BugSession.getInstance().setContext(bugPlugin.getAppContext());
        }
        if (uri != null && BugSettings.getInstance().getConfig().isEnabled()) {
            if (BugSession.getInstance().getBug() != null) {
                BugSession.getInstance().getBug().setUriPath(uri.getPath());
            }
        }
    }

    public static void showFeatureHint() {
        Activity activity = ContextProvider.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        boolean shouldShow = true;
        // The hint needs a bug that asks for it and a current activity that is not excluded.
        if (BugSession.getInstance().getBug() == null || !BugSession.getInstance().getBug().shouldShowHint()
                || ActivityChecks.isExcluded(activity)) {
            shouldShow = false;
        }
        if (shouldShow) {
            HintPrompt.show(activity);
        }
    }

    public PluginPromptOption toPromptOption(PromptItem item, PluginPromptOption parent, String key, int order) {
        PluginPromptOption option = new PluginPromptOption();
        option.s(order);
        option.w(item.getTitle());
        option.k(item.getDescription());
        option.m(true);
        option.t(parent);
        // Children are converted with this new option as their parent, so the whole PromptItem
        // tree is copied depth first. A null child list yields an empty ArrayList.
        option.v(toPromptOptionList(item.getChildren(), option, key));
        return option;
    }

    public ArrayList buildPromptOptions(String key) {
        return toPromptOptionList(PromptItem.forKey(key), null, key);
    }

    public ArrayList toPromptOptionList(List list, PluginPromptOption parent, String key) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            arrayList.add(toPromptOption((PromptItem) list.get(i), parent, key, i));
        }
        return arrayList;
    }
}
