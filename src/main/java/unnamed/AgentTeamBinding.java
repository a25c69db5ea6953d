/*
 * Binds the team avatar, title and info views of a merge layout. inflate adds the layout's
 * children straight into parent, then looks up each required view among parent's children. If one
 * is missing, it fails with a NullPointerException naming that id. The binding's root is parent
 * itself, so getRoot() returns the container the caller passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.UserAvatar;

/** View binding for R.layout.view_agent_team: the team's avatar, name and counts (AgentTeamView). */
public final class AgentTeamBinding implements ViewBinding {
    public final View rootView;
    public final UserAvatar avTeamAvatar;
    public final CompassTextView ctvTeamTitle;
    public final CompassTextView ctvTeamBasicInfo;

    public AgentTeamBinding(View rootView, UserAvatar avTeamAvatar, CompassTextView ctvTeamTitle, CompassTextView ctvTeamBasicInfo) {
        this.rootView = rootView;
        this.avTeamAvatar = avTeamAvatar;
        this.ctvTeamTitle = ctvTeamTitle;
        this.ctvTeamBasicInfo = ctvTeamBasicInfo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent (it is a merge) and binds its views from there. */
    public static AgentTeamBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // A merge layout needs a parent to inflate into, so null is refused before inflating.
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_agent_team, parent);
        // id is reused for each lookup so the error message can name the view that was not found.
        int id;
        id = R.id.av_team_avatar;
        UserAvatar avTeamAvatar = ViewBindings.findChildViewById(parent, id);
        if (avTeamAvatar == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctv_team_title;
        CompassTextView ctvTeamTitle = ViewBindings.findChildViewById(parent, id);
        if (ctvTeamTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctv_team_basic_info;
        CompassTextView ctvTeamBasicInfo = ViewBindings.findChildViewById(parent, id);
        if (ctvTeamBasicInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        // parent becomes the root because a merge layout adds no view of its own.
        return new AgentTeamBinding(parent, avTeamAvatar, ctvTeamTitle, ctvTeamBasicInfo);
    }
}
