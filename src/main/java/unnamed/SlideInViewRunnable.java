/*
 * Animates the controller's view to the bottom of the current foreground activity's screen and
 * then marks the controller shown. With no view or no current activity it does nothing and leaves
 * the shown state alone.
 */
package unnamed;

import android.view.View;

public class SlideInViewRunnable implements Runnable {
   public final SlideInViewController controller;

   public SlideInViewRunnable(SlideInViewController controller) {
      this.controller = controller;
   }

   @Override
   public void run() {
      View view;
      if (SlideInViewController.getViewReference(this.controller) != null) {
         view = (View)SlideInViewController.getViewReference(this.controller).get();
      } else {
         view = null;
      }

      if (view != null && ForegroundActivityTracker.getCurrentActivity() != null) {
         int screenHeight = ScreenMetrics.getScreenHeight(ForegroundActivityTracker.getCurrentActivity());
         int viewHeight = view.getHeight();
         int navigationBarHeight = ScreenMetrics.getNavigationBarHeight(ForegroundActivityTracker.getCurrentActivity());
         view.setVisibility(View.VISIBLE);
         // Place the view just above the bottom inset of the screen
         view.animate().y((float)(screenHeight - (viewHeight + navigationBarHeight))).setListener(null).start();
         SlideInViewController.setShown(this.controller, true);
      }

   }
}
