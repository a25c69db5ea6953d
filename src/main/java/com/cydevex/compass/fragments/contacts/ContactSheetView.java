/*
 * Declares a sheet view that supplies its content view, with static defaults that do nothing on
 * attach and report not expandable or draggable.
 */
package com.cydevex.compass.fragments.contacts;

import android.view.View;

public interface ContactSheetView {

    View getContentView();

    abstract class Defaults {

        public static void onAttach(ContactSheetView this_) {

        }

        public static boolean isExpandable(ContactSheetView this_) {
            return false;
        }

        public static boolean isDraggable(ContactSheetView this_) {
            return false;
        }

    }

}
