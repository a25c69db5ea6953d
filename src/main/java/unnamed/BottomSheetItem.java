/*
 * Extends BaseItem without adding any members, so it serves only as a type marker.
 */
package unnamed;

public interface BottomSheetItem extends BaseItem {
}
