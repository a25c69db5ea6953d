/*
 * Makes readable labels for navigation destinations. Fragment, dialog and activity destinations
 * give a class name, strings give themselves, and other objects give their runtime class name.
 * qualifiedClassName adds the package to a ComponentName class name in one case.
 */
package unnamed;

import android.content.ComponentName;

import androidx.navigation.ActivityNavigator;

import kotlin.text.StringsKt__StringsKt;

public abstract class NavLabels {
    /**
     * Returns the class name as it is when the package is empty or the class name starts with the
     * package plus a dot. Otherwise the package is prepended only if StringsKt__StringsKt.O on the
     * class name and '.' returns false. For example, package com.app and class Main then give
     * com.app.Main.
     */
    public static final String qualifiedClassName(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "<this>");
        if (componentName.getPackageName().length() == 0) {
            return componentName.getClassName();
        }
        String className = componentName.getClassName();
        Intrinsics.checkNotNullExpressionValue(className, "className");
        if (!StringChecks.startsWith(className, componentName.getPackageName() + '.', false, 2, null)) {
            String className2 = componentName.getClassName();
            Intrinsics.checkNotNullExpressionValue(className2, "className");
            if (!StringsKt__StringsKt.O(className2, '.', false, 2, null)) {
                return componentName.getPackageName() + '.' + componentName.getClassName();
            }
        }
        String className3 = componentName.getClassName();
        Intrinsics.checkNotNullExpressionValue(className3, "className");
        return className3;
    }

    public static final String destinationLabel(Object obj) {
        String className;
        Intrinsics.checkNotNullParameter(obj, "<this>");
        if (obj instanceof FragmentNavigation.Destination) {
            className = ((FragmentNavigation.Destination) obj).getClassName();
            Intrinsics.checkNotNullExpressionValue(className, "className");
        } else if (obj instanceof DialogFragmentNavigation.Destination) {
            className = ((DialogFragmentNavigation.Destination) obj).getClassName();
            Intrinsics.checkNotNullExpressionValue(className, "className");
        } else if (obj instanceof ActivityNavigator.b) {
            ComponentName component = ((ActivityNavigator.b) obj).E();
            String qualifiedClassName = component != null ? qualifiedClassName(component) : null;
            // A missing component gives the label Unknown, so this branch never reaches the
            // class-name fallback.
            className = qualifiedClassName == null ? "Unknown" : qualifiedClassName;
        } else if (obj instanceof String) {
            className = (String) obj;
        } else {
            className = null;
        }
        if (className != null) {
            return className;
        }
        // Reached for other object types. getCanonicalName is null for local and anonymous
        // classes, hence the simple-name fallback.
        Class<?> cls = obj.getClass();
        String canonicalName = cls.getCanonicalName();
        if (canonicalName != null) {
            return canonicalName;
        }
        return cls.getSimpleName();
    }
}
