package unnamed;

import com.cydevex.vinyl.Mode;

/** What an ItemActionHandler is told along with a record: the Vinyl's mode and the current time. */
public class ActionContext {

   public final Mode mode;
   public final long now;

   public ActionContext(Mode mode, long now) {
      this.mode = mode;
      this.now = now;
   }

   public Mode getMode() {
      return mode;
   }

   public long getNow() {
      return now;
   }
}
