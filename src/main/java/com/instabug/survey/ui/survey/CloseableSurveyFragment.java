/*
 * Adds closing, tapping and gesture handling to survey question fragments. After the base view
 * setup, q2 shows the close button only for dismissible surveys. The dialog container's click
 * always comes to this fragment, but its touch does so only for dismissible surveys. onClick
 * dispatches by view id: the close button ends the survey or takes the rate-us path, while
 * container taps, and question taps outside SECONDARY mode, move on through showNextQuestion.
 * onResume sets the mode for text questions and starts GestureTracker, and onTouch feeds touches
 * to GestureTracker and a lazily created GestureDetector.
 */
package com.instabug.survey.ui.survey;

import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.ScreenMode;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.mcq.partial.McqQuestionFragment;
import com.instabug.survey.ui.survey.nps.partial.NpsFragment;
import com.instabug.survey.ui.survey.rateus.RateUsQuestionFragment;
import com.instabug.survey.ui.survey.starrating.partial.StarRatingFragment;
import com.instabug.survey.ui.survey.text.partial.TextQuestionFragment;

import unnamed.AccessibilityUtils;
import unnamed.GestureTracker;
import unnamed.KeyboardUtils;
import unnamed.SurveyGestureListener;
import unnamed.TouchGestureListener;

public abstract class CloseableSurveyFragment extends BaseSurveyFragment implements View.OnTouchListener {
    /**
     * Created on the first touch that has a context, then reused.
     */
    public GestureDetector gestureDetector;
    public ImageView closeButton;

    @Override
    public void q2(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.q2(view, savedInstanceState);

        this.closeButton = (ImageView) m2(R.id.survey_partial_close_btn);
        if (closeButton != null && survey != null) {
            // The close button is read after the root view, which uses the root's own id.
            applyTraversalOrder(closeButton.getRootView().getId());
            if (survey.isDismissible()) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }

        // Touch handling is added only for dismissible surveys; the click listener is set either
        // way.
        if (dialogContainer != null) {
            if (survey != null && survey.isDismissible()) {
                dialogContainer.setOnTouchListener(this);
            }
            dialogContainer.setOnClickListener(this);
        }
    }

    @Override
    public boolean usesPartialLayout() {
        // Only these four types count as partial, so the rest, RateUsQuestionFragment included,
        // get the right-to-left rotation in the base q2.
        return this instanceof TextQuestionFragment ||
                this instanceof McqQuestionFragment ||
                this instanceof StarRatingFragment ||
                this instanceof NpsFragment;
    }


    public void applyTraversalOrder(int rootLayoutId) {
        if (!AccessibilityUtils.isAccessibilityEnabled()) return;
        if (closeButton != null) {
            // setAccessibilityTraversalAfter exists from API 22; on older versions the order is
            // left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                closeButton.setAccessibilityTraversalAfter(rootLayoutId);
            }
        }
    }

    public void closeSurvey(Survey survey) {
        if (getActivity() != null) {
            // A store-rating survey on a rate-us question takes the rate-us path instead of
            // finishing the survey.
            if (survey.isStoreRatingSurvey() && this instanceof RateUsQuestionFragment) {
                ((SurveyActivity)getActivity()).handleRateUsAction(survey);
            } else {
                ((SurveyActivity) getActivity()).finishSurvey(survey);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (survey == null) return;

        int viewId = view.getId();
        // This class sets no listener on the question text, so its branch runs only if a subclass
        // sets one.
        if (viewId == R.id.survey_partial_close_btn) {

            closeSurvey(survey);

        } else if (viewId == R.id.instabug_survey_dialog_container) {

            showNextQuestion(survey, false);

        } else if (viewId == R.id.instabug_text_view_question) {
            if (getActivity() != null) {
                ScreenMode currentScreenMode = ((SurveyActivity) getActivity()).getScreenMode();
                // In SECONDARY mode a question tap is ignored.
                if (currentScreenMode != ScreenMode.SECONDARY) {
                    showNextQuestion(survey, false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (survey != null) {
            if (getActivity() != null && getActivity() instanceof SurveyActivity) {
                if (this instanceof TextQuestionFragment) {
                    // Only text questions set the mode here: full-screen surveys get PRIMARY with
                    // true, others PARTIAL with false.
                    if (survey.isFullScreen()) {
                        ((SurveyActivity) getActivity()).setScreenMode(ScreenMode.PRIMARY, true);
                    } else {
                        ((SurveyActivity) getActivity()).setScreenMode(ScreenMode.PARTIAL, false);
                    }
                }

                // Started for any subclass with a survey in SurveyActivity;
                // BaseSurveyFragment.onDestroy releases it.
                GestureTracker.start();
            }
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (getActivity() == null) return false;

        // Any touch on the container closes the keyboard first.
        KeyboardUtils.hideKeyboard(getActivity());

        GestureTracker.dispatchTouch(view, event, usesPartialLayout(), false, this);

        if (gestureDetector == null && getContext() != null) {
            gestureDetector = new GestureDetector(getContext(), new SurveyGestureListener(new TouchGestureListener(this)));
        }

        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        // Returning true consumes every touch, so for dismissible surveys the container's onClick
        // path does not run, and taps are handled through the gesture listeners.
        return true;
    }


}
