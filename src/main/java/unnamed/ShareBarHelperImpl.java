/*
 * Answers sharing questions about subjects and roles, using settings from one ShareBarHelperDto.
 * The constructor builds a role resolver, a label provider, a permission mapping and an edit
 * validator, each from its own config section of that DTO, and each interface method delegates to
 * one of them. filterSubjects passes the given subjects and the DTO's additional subjects through
 * N0, then maps the result with ShareSubjectListMapper.
 */
package unnamed;

import com.cydevex.compass.sharing.enums.ShareSubjectRole;

import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;

public final class ShareBarHelperImpl implements ShareSubjectFilter {

    public final ShareBarHelperDto shareBarHelper;

    public final ShareRoleResolver roleNameFormatter;
    public final RoleLabelProvider roleLabelProvider;
    public final SharePermissionMapping roleResolver;
    public final RoleEditValidator roleEditValidator;

    public ShareBarHelperImpl(ShareBarHelperDto shareBarHelperDto) {
        Intrinsics.checkNotNullParameter(shareBarHelperDto, "shareBarHelperDto");
        this.shareBarHelper = shareBarHelperDto;
        // Despite its name, roleNameFormatter is the ShareRoleResolver that resolveRole uses. Role
        // labels come from roleLabelProvider instead.
        this.roleNameFormatter = RoleResolverFactory.Companion.create(shareBarHelperDto.getRoleResolverConfig());
        this.roleLabelProvider = RoleLabelProviderFactory.Companion.create(shareBarHelperDto.getRoleLabelConfig());
        this.roleResolver = ResourceHandlerFactory.Companion.create(shareBarHelperDto.getPermissionConfig());
        this.roleEditValidator = RoleEditValidatorFactory.Companion.create(shareBarHelperDto.getRoleEditConfig());
    }

    @Override
    public List filterSubjects(List subjectDtos) {
        Intrinsics.checkNotNullParameter(subjectDtos, "subjectDtos");
        return ShareSubjectListMapper.map(CollectionsKt___CollectionsKt.N0(subjectDtos, this.shareBarHelper.getAdditionalSubjects()));
    }

    @Override
    public String getRoleName(ShareSubjectRole subjectRole) {
        Intrinsics.checkNotNullParameter(subjectRole, "subjectRole");
        return roleLabelProvider.getLabel(subjectRole);
    }

    @Override
    public boolean isRoleAssignable(ShareSubjectRole subjectRole) {
        Intrinsics.checkNotNullParameter(subjectRole, "subjectRole");
        return roleEditValidator.isAllowed(subjectRole);
    }

    @Override
    public ShareSubjectRole resolveRole(List capabilities) {
        Intrinsics.checkNotNullParameter(capabilities, "capabilities");
        // The role is resolved from the DTO's permission config together with the given
        // capabilities, so the same capabilities can resolve differently under another config.
        return roleNameFormatter.resolveRole(this.shareBarHelper.getPermissionConfig(), capabilities);
    }
}
