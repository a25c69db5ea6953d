/*
 * Lets each of the seven listed sharing roles be edited by returning true for it. A role outside
 * that list throws NoWhenBranchMatchedException instead of returning false.
 */
package unnamed;

import com.cydevex.compass.sharing.enums.ShareSubjectRole;

import kotlin.NoWhenBranchMatchedException;

public final class ShareSubjectRoleValidator implements RoleEditValidator {
    @Override
    public boolean isAllowed(ShareSubjectRole shareSubjectRole) {
        Intrinsics.checkNotNullParameter(shareSubjectRole, "shareSubjectRole");
        switch (shareSubjectRole) {
            case COLLABORATOR:
            case CO_OWNER:
            case OWNER:
            case VIEWER:
            case EDITOR:
            case ACCESS_VARIES:
            case NONE:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
