/*
 * Public setters for bug-reporting configuration. Each setter wraps its work in an ApiTask
 * labelled with its API name and hands that task to ApiCallRunner.run. Report types take one more
 * hop: the task calls applyReportTypesOnThread, which gives applyReportTypes to
 * AsyncRunner.execute, and applyReportTypes stores the array through BugReportingSettings.
 */
package unnamed;

import com.instabug.library.invocation.InstabugInvocationEvent;

public abstract class BugReportingConfigurator
{
    public static void applyReportTypes(final int[] array) {
        BugReportingSettings.setReportTypes(array);
    }
    
    public static void applyReportTypesOnThread(final int[] array) {
        AsyncRunner.execute(() -> applyReportTypes(array));
    }
    
    public static void setAttachmentTypesEnabled(final boolean firstEnabled, final boolean secondEnabled, final boolean thirdEnabled, final boolean fourthEnabled) {
        ApiCallRunner.run("BugReporting.setAttachmentTypesEnabled", new ApiTask() {
            @Override
            public void run() {
                // The first flag is also stored on its own in ReportSettings before all four flags
                // go to BugReportingSettings.
                ReportSettings.setPrimaryAttachmentEnabled(firstEnabled);
                BugReportingSettings.setAttachmentTypes(firstEnabled, secondEnabled, thirdEnabled, fourthEnabled);
            }
        });
    }
    
    public static void setInvocationEvents(final InstabugInvocationEvent... array) {
        ApiCallRunner.run("BugReporting.setInvocationEvents", new ApiTask() {
            @Override
            public void run() {
                // Invocation events are dropped without effect while SdkState reports the SDK as
                // not initialized.
                if (!SdkState.getInstance().isInitialized()) {
                    return;
                }
                InvocationManager.getInstance().setInvocationEvents(array);
            }
        });
    }
    
    public static void setReportTypes(final int... array) {
        ApiCallRunner.run("BugReporting.setReportTypes", new ApiTask() {
            @Override
            public void run() {
                applyReportTypesOnThread(array);
            }
        });
    }
}
