/*
 * Floating screen-recording control drawn over the current activity. initialize starts the
 * recording controller and subscribes to events, and onResume or onConfigurationChanged calls
 * setupViews. That builds a full-screen FrameLayout container on the activity's decor view,
 * holding recordingView, a hint bubble and two smaller buttons. The first tap starts recording
 * through the callback, and every tap opens or closes the two-button menu. Screen bounds, sizes
 * and the button position set in setupViews are shared by all the layout and positioning methods.
 * release stops the controller, disposes the subscriptions and clears every view reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.R;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.util.TimeUtils;

import java.lang.ref.WeakReference;

public class ScreenRecordingButton implements View.OnClickListener, RecordingLifecycleListener {

    public final Callback callback;

    /**
     * @param callback notified when recording starts
     */
    public ScreenRecordingButton(Callback callback) {
        this.callback = callback;
    }

    // Static accessors used by the helper classes that act on this button.
    public static boolean setRecording(ScreenRecordingButton button, boolean recording) {
        // Like the other setters here, this returns the value it just stored, so a caller can
        // assign and use it in one expression.
        button.isRecording = recording;
        return recording;
    }

    public static int setButtonY(ScreenRecordingButton button, int y) {
        button.buttonY = y;
        return y;
    }

    public static int invokeGetMaxY(ScreenRecordingButton button, Activity activity) {
        return button.getMaxY(activity);
    }

    public static long getRecordingStartTime(ScreenRecordingButton button) {
        return button.recordingStartTime;
    }

    public static boolean setKeyboardVisible(ScreenRecordingButton button, boolean visible) {
        button.isKeyboardVisible = visible;
        return visible;
    }

    public static Runnable getTimerTask(ScreenRecordingButton button) {
        return button.timerTask;
    }

    public static boolean setIdle(ScreenRecordingButton button, boolean idle) {
        button.isIdle = idle;
        return idle;
    }

    public static boolean getKeyboardVisible(ScreenRecordingButton button) {
        return button.isKeyboardVisible;
    }

    public static void invokeShowHint(ScreenRecordingButton button) {
        button.showHint();
    }

    public static void invokeRepositionRecordingView(ScreenRecordingButton button) {
        button.repositionRecordingView();
    }

    public static void invokeUpdateRecordingPosition(ScreenRecordingButton button) {
        button.updateRecordingPosition();
    }

    public static boolean getMenuOpen(ScreenRecordingButton button) {
        return button.isMenuOpen;
    }

    public static void invokeShowMenu(ScreenRecordingButton button) {
        button.showMenu();
    }

    public static com.instabug.library.internal.view.a getHintBubble(ScreenRecordingButton button) {
        return button.hintBubble;
    }

    public static com.instabug.library.invocation.invoker.m getRecordingView(ScreenRecordingButton button) {
        return button.recordingView;
    }

    public static FrameLayout.LayoutParams getLayoutParams(ScreenRecordingButton button) {
        return button.layoutParams;
    }

    public static int getScreenWidth(ScreenRecordingButton button) {
        return button.screenWidth;
    }

    public static void invokeLayoutButtons(ScreenRecordingButton button) {
        button.layoutButtons();
    }

    public static int getFabSize(ScreenRecordingButton button) {
        return button.fabSize;
    }

    public static int invokeElapsedSeconds(ScreenRecordingButton button) {
        return button.elapsedSeconds();
    }

    public static void invokeHideMenu(ScreenRecordingButton button) {
        button.hideMenu();
    }

    public static int getButtonX(ScreenRecordingButton button) {
        return button.buttonX;
    }

    public static void invokeHideHint(ScreenRecordingButton button) {
        button.hideHint();
    }

    public static Callback getCallback(ScreenRecordingButton button) {
        return button.callback;
    }

    public static int getRightBound(ScreenRecordingButton button) {
        return button.rightBound;
    }

    public static Handler getHandler(ScreenRecordingButton button) {
        return button.handler;
    }

    public static com.instabug.library.internal.view.floatingactionbutton.f getMainFab(ScreenRecordingButton button) {
        return button.mainFab;
    }

    public static int getLeftBound(ScreenRecordingButton button) {
        return button.leftBound;
    }

    public static com.instabug.library.internal.view.floatingactionbutton.k getSecondaryFab(ScreenRecordingButton button) {
        return button.secondaryFab;
    }

    public static WeakReference getActivityRef(ScreenRecordingButton button) {
        return button.activityRef;
    }

    public static int setButtonX(ScreenRecordingButton button, int x) {
        button.buttonX = x;
        return x;
    }

    public static FrameLayout.LayoutParams setLayoutParams(ScreenRecordingButton button, FrameLayout.LayoutParams params) {
        button.layoutParams = params;
        return params;
    }

    public static void invokeAnnounceDuration(ScreenRecordingButton button) {
        button.announceDuration();
    }

    public static int getButtonY(ScreenRecordingButton button) {
        return button.buttonY;
    }

    public static int getScreenHeight(ScreenRecordingButton button) {
        return button.screenHeight;
    }

    public static int getTopBound(ScreenRecordingButton button) {
        return button.topBound;
    }

    public static int getBottomBound(ScreenRecordingButton button) {
        return button.bottomBound;
    }

    public static int getOrientation(ScreenRecordingButton button) {
        return button.orientation;
    }

    public static boolean getRecording(ScreenRecordingButton button) {
        return button.isRecording;
    }

    public static int getScreenPixelWidth(ScreenRecordingButton button) {
        return button.screenPixelWidth;
    }

    public static boolean invokeIsValidSwipe(ScreenRecordingButton button, float deltaX, float deltaY) {
        return button.isValidSwipe(deltaX, deltaY);
    }

    public static float getDensity(ScreenRecordingButton button) {
        return button.density;
    }

    public static boolean invokeIsKeyboardOpen(ScreenRecordingButton button, Activity activity) {
        return button.isKeyboardOpen(activity);
    }

    /**
     * Holds the event subscription and the settings subscription so that release can dispose both
     * at once.
     */
    public final DisposableBag disposables = new DisposableBag();

    /**
     * Stays null until startService fetches it, and is then reused on every later start.
     */
    public RecordingController recordingController = null;

    /**
     * Last known button position. When layoutParams already exists, setupViews copies it into the
     * margins instead of placing the button from settings.
     */
    public int buttonX = 0;
    public int buttonY = 0;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public int screenPixelWidth = 0;
    public int orientation = 0;
    public boolean isRecording = false;
    public boolean isMenuOpen = false;
    /**
     * Chooses which of the two mainFab setup calls setupViews makes. reset sets it back to true.
     */
    public boolean isIdle = true;

    /**
     * The no-argument Handler is tied to the looper of the thread that builds this object, and
     * timerTask is posted on it.
     */
    public final Handler handler = new Handler();
    public final Runnable timerTask = new AudioTimerTask(this);
    /**
     * A weak reference, so the button never keeps a finished activity alive. setActivity sets it
     * and clearActivity nulls it.
     */
    public WeakReference activityRef;
    public com.instabug.library.invocation.invoker.m recordingView;
    public FrameLayout container;
    public com.instabug.library.internal.view.floatingactionbutton.f mainFab;
    public com.instabug.library.internal.view.floatingactionbutton.k secondaryFab;
    public com.instabug.library.internal.view.a hintBubble;
    public OrientationListener orientationListener;
    /**
     * Null means the button has no position yet, so setupViews places it from the position in the
     * settings. onConfigurationChanged sets it to null to force that again.
     */
    public FrameLayout.LayoutParams layoutParams;

    public float density;
    public int fabSize;
    public int miniSize;
    public int actionSpacing;
    /**
     * Set in setupViews. For example, with a width of 1080, fabSize 168 and actionSpacing 32,
     * rightBound is 1080 - 200 = 880.
     */
    public int leftBound;
    public int rightBound;
    public int topBound;
    public int bottomBound;

    public boolean isKeyboardVisible = false;
    public long recordingStartTime;
    public boolean hintVisible;
    /**
     * Keeps the settings subscription to one, however often setupViews runs. release clears it so
     * the next setupViews subscribes again.
     */
    private boolean settingsSubscribed;

    /**
     * The controller is started before events are subscribed.
     */
    public void initialize() {
        startService();
        subscribeEvents();
    }

    public void release() {
        // Runs first because reset below nulls recordingView, and this method then has nothing to
        // work on.
        updateRecordingPosition();
        if (recordingController != null)
            recordingController.stop();

        disposables.dispose();
        // Cleared together with the dispose so the next setupViews adds a new settings
        // subscription.
        settingsSubscribed = false;
        reset();
    }

    @Override
    public void onCreate() {
        RecordingLifecycleDispatcher.onCreate(this);
    }

    @Override
    public void onStart() {
        RecordingLifecycleDispatcher.onStart(this);
    }

    @Override
    public void onResume() {
        // With no current activity, nothing is built, and the views from the last setup stay as
        // they were.
        final Activity activity = ContextProvider.getInstance().getCurrentActivity();
        if (activity != null) {
            screenWidth = ScreenUtils.getDisplayWidth(activity);
            screenHeight = ScreenUtils.getDisplayHeight(activity);
            setupViews(activity, screenWidth, screenHeight);
        }
    }

    /**
     * Does nothing unless the hint is shown, so calling it again is harmless.
     */
    public final void hideHint() {
        if (hintVisible) {
            hintVisible = false;
            if (container != null && hintBubble != null) {
                container.removeView(hintBubble);
            }
        }
    }

    public final void showHint() {
        // No hint before the button has layout params, while a hint is already showing, or while
        // the button sits exactly on the left edge.
        if (layoutParams == null || hintVisible || layoutParams.leftMargin == leftBound)
            return;

        hintVisible = true;
        final FrameLayout.LayoutParams bubbleParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        if (hintBubble != null) {
            hintBubble.setLayoutParams(bubbleParams);
            // Positions the bubble 100 ms later, after it has been added to the container below.
            hintBubble.postDelayed(new OverlayPositionUpdater(this, bubbleParams), 100);
        }

        if (container != null && hintBubble != null) {
            container.addView(hintBubble);
        }
    }

    public interface Callback {
        void start();

        void onProgress(int seconds);
    }

    public void startTimer() {
        // Removing any pending timerTask before posting keeps only one timer chain running.
        // Posting with zero delay makes the first tick as soon as the handler is free.
        recordingStartTime = System.currentTimeMillis();
        handler.removeCallbacks(timerTask);
        handler.postDelayed(timerTask, 0L);
    }

    public void reset() {
        isRecording = false;
        isIdle = true;
        isMenuOpen = false;
        handler.removeCallbacks(timerTask);
        // Must run before container is nulled below, or the container would stay attached to the
        // old activity's decor view.
        removeContainer();
        recordingView = null;
        container = null;
        mainFab = null;
        secondaryFab = null;
        hintBubble = null;
    }

    /**
     * Uses the top of the window's visible display frame as the status bar height.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }

    public final boolean isKeyboardOpen(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A connected text input is taken as a sign that the soft keyboard is open. A missing
        // input manager counts as closed.
        return imm != null && imm.isAcceptingText();
    }

    /**
     * For example, 360 dp at a density of 3.0 gives 1080 px.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Does nothing without a live activity. Passes topBound if recordingView is already at the
     * top, otherwise the keyboard-aware limit from getMaxY.
     */
    public final void repositionRecordingView() {

        Activity activity = activityRef != null ? (Activity) activityRef.get() : null;
        if (activity == null) {
            return;
        }
        if (recordingView != null) {
            int[] location = {0, 0};

            int toY = getMaxY(activity);

            recordingView.getLocationOnScreen(location);

            recordingView.y(location[0], location[1] == topBound ? topBound : toY);
        }
    }


    /**
     * Centres both small buttons on the main one horizontally. With fabSize 168 and miniSize 120
     * each margin grows by 24. They stack above the main button when there is room and below it
     * otherwise.
     */
    public final void layoutButtons() {
        FrameLayout.LayoutParams recordingParams = new FrameLayout.LayoutParams(miniSize, miniSize);
        FrameLayout.LayoutParams recordingOptionsParams = null;
        if (layoutParams != null) {
            recordingParams.leftMargin = layoutParams.leftMargin + (fabSize - miniSize) / 2;
            recordingParams.rightMargin = layoutParams.rightMargin + (fabSize - miniSize) / 2;
        }

        if (secondaryFab != null && layoutParams != null) {
            recordingOptionsParams = new FrameLayout.LayoutParams(miniSize, miniSize);
            recordingOptionsParams.leftMargin = layoutParams.leftMargin + (fabSize - miniSize) / 2;
            recordingOptionsParams.rightMargin = layoutParams.rightMargin + (fabSize - miniSize) / 2;
        }

        if (layoutParams != null) {
            // With actionSpacing 32 and miniSize 120, boundary is 368. At topMargin 1500,
            // secondaryFab goes to 1348 and mainFab to 1196, so mainFab takes the farther slot.
            int boundary = (actionSpacing * 2 + miniSize) * 2;
            if (layoutParams.topMargin > boundary) {
                if (recordingOptionsParams != null) {
                    recordingOptionsParams.topMargin = layoutParams.topMargin - (miniSize + actionSpacing);
                }
                recordingParams.topMargin = layoutParams.topMargin - 2 * (miniSize + actionSpacing);
            } else {
                if (recordingOptionsParams != null) {
                    recordingOptionsParams.topMargin = layoutParams.topMargin + fabSize + actionSpacing;
                }
                recordingParams.topMargin = layoutParams.topMargin + miniSize + fabSize + 2 * actionSpacing;
            }
        }

        if (mainFab != null) {
            mainFab.setLayoutParams(recordingParams);
        }
        if (secondaryFab != null && recordingOptionsParams != null) {
            secondaryFab.setLayoutParams(recordingOptionsParams);
        }
    }

    /**
     * The visible frame leaves out the space the keyboard covers. A visible height of 1200 with
     * actionSpacing 32 and fabSize 168 gives 1000.
     */
    public final int getMaxY(Activity activity) {
        View rootView = activity.getWindow().getDecorView().getRootView();
        Rect rectangle = new Rect();
        rootView.getWindowVisibleDisplayFrame(rectangle);
        return rectangle.height() - actionSpacing - fabSize;
    }

    /**
     * Snaps recordingView to the bottom bound unless it sits at the top, and hides any hint. With
     * no recordingView the location stays {0, 0} and nothing changes.
     */
    public final void updateRecordingPosition() {
        int[] location = {0, 0};

        if (recordingView != null) {
            recordingView.getLocationOnScreen(location);
        }
        if (location[1] != topBound && recordingView != null) {
            if (activityRef != null && activityRef.get() != null)
                screenHeight = ((Activity) activityRef.get()).getResources().getDisplayMetrics().heightPixels;
            if (location[0] == rightBound)
                bottomBound = screenHeight - (fabSize + actionSpacing);
            recordingView.y(location[0], bottomBound);
            if (hintVisible) {
                hideHint();
            }
        }
    }

    public final void toggleMenu() {
        if (isMenuOpen) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    /**
     * Clears isMenuOpen even when there was no container or no button to remove.
     */
    public final void hideMenu() {
        if (container != null && mainFab != null) {
            container.removeView(mainFab);
        }

        if (container != null && secondaryFab != null) {
            container.removeView(secondaryFab);
        }
        isMenuOpen = false;
    }

    /**
     * The menu opens only when there are no layout params yet, or when the button is within 20 px
     * of the left or right bound and within 20 px of toY or bottomBound.
     */
    public final void showMenu() {
        final Activity activity = activityRef != null ? (Activity) activityRef.get() : null;
        int toY = topBound;
        int[] location = {0, 0};

        if (recordingView != null) {
            recordingView.getLocationOnScreen(location);

        }

        // With the keyboard open and the button not at the top, the target row is the
        // keyboard-aware limit from getMaxY instead of topBound.
        if (isKeyboardVisible && activity != null) {
            if (location[1] != topBound) {
                toY = getMaxY(activity);
            }
        }
        if (layoutParams == null ||
                (
                        (Math.abs(layoutParams.leftMargin - leftBound) <= 20 ||
                                Math.abs(layoutParams.leftMargin - rightBound) <= 20)
                                &&
                                (Math.abs(layoutParams.topMargin - toY) <= 20 ||
                                        Math.abs(layoutParams.topMargin - bottomBound) <= 20)
                )) {

            layoutButtons();

            // A View can have only one parent, so each button is detached before it is added
            // again, or addView would throw.
            if (mainFab != null && mainFab.getParent() != null) {
                ((ViewGroup) mainFab.getParent()).removeView(mainFab);
            }
            if (container != null && mainFab != null) {
                container.addView(mainFab);
                container.setNextFocusForwardId(R.id.instabug_video_mute_button);
            }

            if (secondaryFab != null && secondaryFab.getParent() != null) {
                ((ViewGroup) secondaryFab.getParent()).removeView(secondaryFab);
            }
            if (container != null && secondaryFab != null) {
                container.addView(secondaryFab);
            }
            isMenuOpen = true;
        }
    }

    /**
     * Rebuilds every view for the given activity and size, and recomputes the density, sizes and
     * bounds from its resources. The order matters: the bounds must exist before recordingView is
     * placed, and the container must be attached before setActivity.
     */
    public final void setupViews(Activity activity, int width, int height) {
        if (container != null) {
            container.removeAllViews();
        }
        container = new FrameLayout(activity);
        orientation = activity.getResources().getConfiguration().orientation;
        int statusBarHeight = getStatusBarHeight(activity);
        density = activity.getResources().getDisplayMetrics().density;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        screenPixelWidth = displayMetrics.widthPixels;
        fabSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_normal);
        miniSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_mini);
        actionSpacing = (int) activity.getResources().getDimension(R.dimen.instabug_fab_actions_spacing);

        int navigationBarHeight = ScreenUtils.getNavigationBarHeight(activity);

        leftBound = 0;
        rightBound = width - (fabSize + actionSpacing);
        topBound = statusBarHeight;
        // The navigation bar height is taken off as well, so the button stays above it.
        bottomBound = height - (fabSize + actionSpacing + navigationBarHeight);

        hintBubble = new com.instabug.library.internal.view.a(activity);
        hintBubble.setText(StringResolver.resolve(
                com.instabug.library.a.l(),
                InstabugCustomTextPlaceHolder.Key.VIDEO_RECORDING_FAB_BUBBLE_HINT,
                R.string.instabug_str_video_recording_hint
        ));

        mainFab = new com.instabug.library.internal.view.floatingactionbutton.f(activity);
        // Hides mainFab when screen recording is not supported on this device.
        if (!ScreenRecordingSupport.isSupported() && mainFab.getVisibility() == View.VISIBLE) {
            mainFab.setVisibility(View.GONE);
        }
        if (isIdle) {
            mainFab.w();
        } else {
            mainFab.x();
        }

        mainFab.setOnClickListener(new FabClickListener(this));

        secondaryFab = new com.instabug.library.internal.view.floatingactionbutton.k(activity);
        // The settings subscription is added once; it is disposed by release().
        if (!settingsSubscribed) {
            disposables.add(SdkSettings.getInstance().getChanges().subscribe(new SettingsObserver(this)));
            settingsSubscribed = true;
        }

        if (secondaryFab != null)
            secondaryFab.setOnClickListener(new SecondaryClickListener(this, activity));
        recordingView = new com.instabug.library.invocation.invoker.m(this, activity);
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(fabSize, fabSize, Gravity.TOP | Gravity.LEFT);

            recordingView.setLayoutParams(layoutParams);

            // BOTTOM_LEFT, TOP_LEFT and TOP_RIGHT have their own cases, and any other value falls
            // to the bottom-right corner.
            switch (SettingsManager.getInstance().getRecordingButtonSettings().getPosition()) {
                case BOTTOM_LEFT:
                    recordingView.y(leftBound, bottomBound);
                    break;
                case TOP_LEFT:
                    recordingView.y(leftBound, topBound);
                    break;
                case TOP_RIGHT:
                    recordingView.y(rightBound, topBound);
                    break;
                default:
                    recordingView.y(rightBound, bottomBound);
            }
        } else {
            buttonX = Math.round((float) (buttonX * width) / width);
            buttonY = Math.round((float) (buttonY * height) / height);

            // Reuses the existing params object. The right and bottom margins are the space left
            // over: width 1080 and buttonX 880 give a rightMargin of 200.
            FrameLayout.LayoutParams params = layoutParams;
            params.leftMargin = buttonX;
            params.rightMargin = width - buttonX;
            params.topMargin = buttonY;
            params.bottomMargin = height - buttonY;
            recordingView.setLayoutParams(params);

            com.instabug.library.invocation.invoker.m.z(recordingView);
        }
        if (recordingView != null) {
            recordingView.setOnClickListener(this);

            if (container != null) {
                container.addView(recordingView);
            }

        }
        // Shows the current recording state on the new recordingView before the container is
        // attached.
        updateRecordingState();
        ((FrameLayout) activity.getWindow().getDecorView()).addView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final Handler handler = new Handler(Looper.getMainLooper());
        // Posts DelayedActivityTask on the main looper with a 100 ms delay, after the container
        // has been added.
        handler.postDelayed(new DelayedActivityTask(this, activity), 100);

        setActivity(activity);
    }

    /**
     * Picks RECORDING when isRecording is true and STOPPED otherwise. Without a recordingView this
     * does nothing.
     */
    public final void updateRecordingState() {
        com.instabug.library.internal.view.floatingactionbutton.h state =
                isRecording ? com.instabug.library.internal.view.floatingactionbutton.h.RECORDING : com.instabug.library.internal.view.floatingactionbutton.h.STOPPED;
        if (recordingView != null) {
            recordingView.setRecordingState(state);
        }
    }

    @Override
    public void onPause() {
        RecordingLifecycleDispatcher.onPause(this);
    }

    @Override
    public void onDestroy() {
        RecordingLifecycleDispatcher.onDestroy(this);
    }

    /**
     * Detaches the container and the hint but keeps the view objects. The next setupViews replaces
     * them.
     */
    @Override
    public void onStop() {
        removeContainer();
        hideHint();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        final Activity activity = ContextProvider.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        onStop();
        // Nulling the params makes setupViews place the button from settings again. For example,
        // 411 dp at a density of 2.625 becomes 1078 px after the int cast.
        layoutParams = null;

        screenWidth = (int) dpToPx(activity.getApplicationContext(), newConfig.screenWidthDp);
        screenHeight = (int) dpToPx(activity.getApplicationContext(), newConfig.screenHeightDp);
        setupViews(activity, screenWidth, screenHeight);
    }

    /**
     * Disables the orientation listener and drops the activity reference first, then detaches the
     * container. The container field itself is left set.
     */
    public final void removeContainer() {
        clearActivity();
        if (container != null) {
            container.setOnClickListener(null);
            if (container.getParent() != null && container.getParent() instanceof ViewGroup) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
        }
    }

    public final void setActivity(Activity activity) {
        this.activityRef = new WeakReference(activity);
        // A new OrientationListener is made on each call. The one before it is disabled by
        // clearActivity.
        orientationListener = new OrientationListener(activity, new OrientationCallback(this));
    }

    public final void clearActivity() {
        activityRef = null;
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    public final void subscribeEvents() {
        disposables.add(ObservableEvents.getInstance()
                .observe(new RecordingEventObserver(this)));
    }


    /**
     * The controller is fetched only once, but start runs on every call.
     */
    public final void startService() {
        if (recordingController == null) {
            recordingController = CoreServiceLocator.c(this);
        }
        recordingController.start();
    }

    public final String formatDuration(long durationSeconds) {
        // Returns an empty string when there is no recordingView, since its context is needed to
        // read the string resource.
        return recordingView == null ? "" :
                recordingView.getContext().getResources().getString(
                        R.string.ibg_screen_recording_duration_for_accessibility,
                        durationSeconds
                );
    }

    public final void announceDuration() {
        if (recordingView == null) return;

        int durationSeconds = elapsedSeconds();
        String formattedDuration = formatDuration(durationSeconds);
        AccessibilityAnnouncer.announce(formattedDuration);
    }

    public final int elapsedSeconds() {
        // Time since the last startTimer. A start at 10,000 ms read at 75,500 ms gives 65,500 ms
        // before the TimeUtils conversion.
        long diffMs = System.currentTimeMillis() - recordingStartTime;
        return TimeUtils.millisToSeconds(diffMs);
    }

    public final boolean isValidSwipe(float deltaX, float deltaY) {
        // Deltas of 2 and 3 give a product of 6 and pass, -2 and 1 give -2 and pass, and 0.5 and
        // 0.5 give 0.25 and fail.
        return (deltaX != 0 && deltaY != 0 && deltaX * deltaY > 1) || deltaX * deltaY < -1;
    }

    @Override
    public void onClick(View v) {
        // The menu toggles on every tap, but recording starts only on the first tap after a reset.
        // Later taps only open or close the menu.
        toggleMenu();

        if (!isRecording) {
            if (recordingView != null) recordingView.w("00:00", true);
            // Set before the callback runs, so a second tap cannot call start again.
            isRecording = true;

            if (callback != null) {
                callback.start();
            }

            if (recordingView != null)
                recordingView.setRecordingState(com.instabug.library.internal.view.floatingactionbutton.h.RECORDING);
        }

        hideHint();
    }
}
