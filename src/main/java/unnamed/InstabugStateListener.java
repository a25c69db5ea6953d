/*
 * Watches Instabug state values and ends the host's session when the state becomes DISABLED; any
 * other state is ignored.
 */
package unnamed;

import com.instabug.library.InstabugState;

/**
 * Ends the session once Instabug reports that it has been disabled.
 */
public class InstabugStateListener implements ValueConsumer {
    public final SessionController host;

    public InstabugStateListener(SessionController sessionController) {
        this.host = sessionController;
    }

    public void accept(InstabugState state) {
        if (state == InstabugState.DISABLED) {
            SessionController.endSession(this.host);
        }
    }

    @Override
    public void accept(Object instabugState) {
        // Untyped entry point; a value that is not an InstabugState fails the cast with
        // ClassCastException.
        accept((InstabugState) instabugState);
    }
}
