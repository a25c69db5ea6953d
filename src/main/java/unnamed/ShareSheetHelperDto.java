/*
 * An immutable value holder for the settings a share sheet helper needs: a resource type, three
 * strategy types and a comparator for subjects. equals, hashCode and toString cover all five
 * fields. The four type fields are compared by reference, and the comparator is compared through
 * Intrinsics.c.
 */
package unnamed;

import apiv3.gen.common.application.ResourceType;

import com.cydevex.compass.sharing.enums.CapabilityDeconflictorType;
import com.cydevex.compass.sharing.enums.LabelGeneratorType;
import com.cydevex.compass.sharing.enums.VisibilityMapperType;

import java.util.Comparator;

public final class ShareSheetHelperDto {
    public final CapabilityDeconflictorType capabilityDeconflictorType;
    public final LabelGeneratorType labelGeneratorType;
    public final ResourceType resourceType;
    public final Comparator subjectComparator;
    public final VisibilityMapperType visibilityMapperType;

    public ShareSheetHelperDto(ResourceType resourceType, CapabilityDeconflictorType capabilityDeconflictorType, LabelGeneratorType labelGeneratorType, VisibilityMapperType visibilityMapperType, Comparator comparator) {
        Intrinsics.h(resourceType, "resourceType");
        Intrinsics.h(capabilityDeconflictorType, "capabilityDeconflictorType");
        Intrinsics.h(labelGeneratorType, "labelGeneratorType");
        Intrinsics.h(visibilityMapperType, "visibilityMapperType");
        Intrinsics.h(comparator, "subjectComparator");
        this.resourceType = resourceType;
        this.capabilityDeconflictorType = capabilityDeconflictorType;
        this.labelGeneratorType = labelGeneratorType;
        this.visibilityMapperType = visibilityMapperType;
        this.subjectComparator = comparator;
    }

    public final CapabilityDeconflictorType getCapabilityDeconflictorType() {
        return this.capabilityDeconflictorType;
    }

    public final LabelGeneratorType getLabelGeneratorType() {
        return this.labelGeneratorType;
    }

    public final ResourceType getResourceType() {
        return this.resourceType;
    }

    public final Comparator getSubjectComparator() {
        return this.subjectComparator;
    }

    public final VisibilityMapperType getVisibilityMapperType() {
        return this.visibilityMapperType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareSheetHelperDto)) {
            return false;
        }
        ShareSheetHelperDto shareSheetHelperDto = (ShareSheetHelperDto) obj;
        // Comparing by reference is exact only when each value is a single shared instance, such
        // as an enum constant. The comparator is the one field checked through Intrinsics.c
        // instead.
        if (this.resourceType != shareSheetHelperDto.resourceType || this.capabilityDeconflictorType != shareSheetHelperDto.capabilityDeconflictorType || this.labelGeneratorType != shareSheetHelperDto.labelGeneratorType || this.visibilityMapperType != shareSheetHelperDto.visibilityMapperType || !Intrinsics.c(this.subjectComparator, shareSheetHelperDto.subjectComparator)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the field hashes in constructor order with a multiplier of 31, and int overflow
        // wraps. If every field hashed to 1, the result would be 31^4 + 31^3 + 31^2 + 31 + 1 =
        // 954305.
        return (((((((this.resourceType.hashCode() * 31) + this.capabilityDeconflictorType.hashCode()) * 31) + this.labelGeneratorType.hashCode()) * 31) + this.visibilityMapperType.hashCode()) * 31) + this.subjectComparator.hashCode();
    }

    public String toString() {
        ResourceType resourceType = this.resourceType;
        CapabilityDeconflictorType capabilityDeconflictorType = this.capabilityDeconflictorType;
        LabelGeneratorType labelGeneratorType = this.labelGeneratorType;
        VisibilityMapperType visibilityMapperType = this.visibilityMapperType;
        Comparator comparator = this.subjectComparator;
        // The output looks like ShareSheetHelperDto(resourceType=..., ..., subjectComparator=...),
        // with each value in its own toString form.
        return "ShareSheetHelperDto(resourceType=" + resourceType + ", capabilityDeconflictorType=" + capabilityDeconflictorType + ", labelGeneratorType=" + labelGeneratorType + ", visibilityMapperType=" + visibilityMapperType + ", subjectComparator=" + comparator + ")";
    }
}
