/*
 * Role validator that returns true for six ShareSubjectRole constants and false for any other,
 * after checking the argument with Intrinsics.checkNotNullParameter.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.cydevex.compass.sharing.enums.ShareSubjectRole;

/**
 * A {@link RoleEditValidator} that accepts the {@link ShareSubjectRole} values listed below.
 */
public final class ShareSubjectRoleChecker implements RoleEditValidator {

    @Override
    public boolean isEligible(@NonNull ShareSubjectRole shareSubjectRole) {
        Intrinsics.checkNotNullParameter(shareSubjectRole, "shareSubjectRole");

        // Any constant not listed here, including one added to the enum, falls to default and is
        // rejected.
        switch (shareSubjectRole) {
            case VIEWER:
            case COLLABORATOR:
            case EDITOR:
            case CO_OWNER:
            case OWNER:
            case ACCESS_VARIES:
                return true;

            default:
                return false;
        }
    }
}
