/*
 * Implements an action callback that, on execute, passes the held fragment to a static accessor on
 * its class and calls a method on the returned object.
 */
package unnamed;

public class AddCommentCallback implements ActionCallback {
    public final com.instabug.featuresrequest.ui.addcomment.f fragment;

    public AddCommentCallback(com.instabug.featuresrequest.ui.addcomment.f fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        com.instabug.featuresrequest.ui.addcomment.f.P2(this.fragment).n();
    }
}
