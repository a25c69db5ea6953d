/*
 * Shows a non-cancelable two-button alert dialog for a survey popup and routes each button to one
 * of four callback methods. The store dialog's positive and negative buttons map to the first and
 * second options, and the feedback dialog's to the third and fourth. newInstance carries the
 * survey in the fragment arguments. Every click handler forwards to the inherited callback field
 * only when it is set.
 */
package com.instabug.survey.ui.popup;

import android.content.DialogInterface;
import android.os.Bundle;

import com.instabug.survey.models.Survey;

import unnamed.AlertDialogBuilder;

public class ConfirmationPopup extends SurveyPopup {

    /**
     * Stores the survey under "KEY_SURVEY_ARGUMENT"; putSerializable requires Survey to be
     * Serializable for this to compile.
     */
    public static ConfirmationPopup newInstance(Survey survey) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_SURVEY_ARGUMENT", survey);
        ConfirmationPopup fragment = new ConfirmationPopup();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog and button id are ignored; a click with no callback set does nothing.
     */
    private void onFirstOptionClick(DialogInterface dialog, int id) {
        if (callback != null) {
            callback.onFirstOption();
        }
    }

    private void onSecondOptionClick(DialogInterface dialog, int id) {
        if (callback != null) {
            callback.onSecondOption();
        }
    }

    private void onThirdOptionClick(DialogInterface dialog, int id) {
        if (callback != null) {
            callback.onThirdOption();
        }
    }

    private void onFourthOptionClick(DialogInterface dialog, int id) {
        if (callback != null) {
            callback.onFourthOption();
        }
    }

    @Override
    public void showFeedbackDialog(String title, String message, String positive, String negative) {
        // A detached fragment has no activity to build the dialog with, so nothing is shown.
        if (getActivity() == null) return;
        // Because the dialog is not cancelable, back presses and outside taps cannot close it, so
        // it closes only through one of the two buttons.
        new AlertDialogBuilder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, this::onThirdOptionClick)
                .setNegativeButton(negative, this::onFourthOptionClick)
                .show();

    }


    @Override
    public void showStoreDialog(String title, String message, String positive, String negative) {
        // Same attachment check as the feedback dialog.
        if (getActivity() == null) return;
        new AlertDialogBuilder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, this::onFirstOptionClick)
                .setNegativeButton(negative, this::onSecondOptionClick)
                .show();
    }

}
