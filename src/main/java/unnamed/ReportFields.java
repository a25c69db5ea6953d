/*
 * Constants naming report keys, each paired with a boolean flag. id, bug_state,
 * temporary_server_token, type, categories_list and view_hierarchy carry true, while message and
 * state carry false. The getters return these shared Pair instances, which are built once when the
 * class loads.
 */
package unnamed;

import kotlin.Pair;

public final class ReportFields {
    public static final Pair idField = PairFactory.of("id", true);
    public static final Pair messageField = PairFactory.of("message", false);
    public static final Pair bugStateField = PairFactory.of("bug_state", true);
    public static final Pair temporaryServerTokenField = PairFactory.of("temporary_server_token", true);
    public static final Pair typeField = PairFactory.of("type", true);
    public static final Pair categoriesListField = PairFactory.of("categories_list", true);
    public static final Pair viewHierarchyField = PairFactory.of("view_hierarchy", true);
    public static final Pair stateField = PairFactory.of("state", false);

    public static final Pair getBugStateField() {
        return bugStateField;
    }

    public static final Pair getCategoriesListField() {
        return categoriesListField;
    }

    public static final Pair getIdField() {
        return idField;
    }

    public static final Pair getMessageField() {
        return messageField;
    }

    public static final Pair getStateField() {
        return stateField;
    }

    public static final Pair getTemporaryServerTokenField() {
        return temporaryServerTokenField;
    }

    public static final Pair getTypeField() {
        return typeField;
    }

    public static final Pair getViewHierarchyField() {
        return viewHierarchyField;
    }
}
