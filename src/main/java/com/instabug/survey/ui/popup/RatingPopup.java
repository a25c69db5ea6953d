/*
 * Shows a rating dialog built from a custom layout: one layout for feedback and another for the
 * store. Button clicks are handled by listener objects that receive this popup, not by methods in
 * this class. In both methods the title argument is unused, and the message becomes the dialog's
 * title.
 */
package com.instabug.survey.ui.popup;

import android.os.Bundle;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

import unnamed.FeedbackRatingClickListener;
import unnamed.RatingDialogBuilder;
import unnamed.StoreRatingClickListener;

public class RatingPopup extends SurveyPopup {

    public static RatingPopup newInstance(Survey survey) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_SURVEY_ARGUMENT", survey);
        RatingPopup fragment = new RatingPopup();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showFeedbackDialog(String title, String message, String positive,
                                   String negative) {

        // Without an attached activity there is no context for the builder, so nothing is shown.
        if (getActivity() == null) return;
        // The message, not the title parameter, is passed to setTitle.
        new RatingDialogBuilder(getActivity())
                .setLayout(R.layout.instabug_custom_app_rating_feedback)
                .setTitle(message)
                .setPositiveButtonText(positive)
                .setNegativeButtonText(negative)
                .setListener(new FeedbackRatingClickListener(this))
                .show();
    }

    @Override
    public void showStoreDialog(String title, String message, String positive, String negative) {

        // Same attachment guard as the feedback variant.
        if (getActivity() == null) return;
        // The store variant differs only in its layout and its StoreRatingClickListener.
        new RatingDialogBuilder(getActivity())
                .setLayout(R.layout.instabug_custom_store_rating)
                .setTitle(message)
                .setPositiveButtonText(positive)
                .setNegativeButtonText(negative)
                .setListener(new StoreRatingClickListener(this))
                .show();
    }

}
