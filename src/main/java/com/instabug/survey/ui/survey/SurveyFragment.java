/*
 * Shows a survey in a dialog layout with a back-arrow close control and a step progress bar, on
 * top of BaseSurveyFragment2. newInstance packs the survey and the announce flag into fragment
 * arguments through createArguments. initViews runs the base setup, then looks up and styles the
 * close button and the progress bar. Either field stays null if the layout lacks that view, and
 * every method that touches them checks for null first. The overrides below keep the close button
 * and the progress bar in step with the current survey step.
 */
package com.instabug.survey.ui.survey;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.ui.custom.MaterialMenuDrawable;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

import unnamed.ContextColors;
import unnamed.RtlUtils;
import unnamed.ThemeSettings;
import unnamed.VisibilityAnimations;

public class SurveyFragment extends BaseSurveyFragment2 {

    public ImageView closeButton;
    public ProgressBar progressBar;

    public static SurveyFragment newInstance(Survey survey, boolean announceSurveys) {
        Bundle bundle = createArguments(survey, announceSurveys);
        SurveyFragment surveyFragment = new SurveyFragment();
        surveyFragment.setArguments(bundle);
        return surveyFragment;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setupCloseButton();
        applyProgressBarStyle();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.instabug_dialog_survey;
    }

    public final void setupCloseButton() {
        // The button is configured only when the fragment is attached, because the drawable and
        // the colour lookup need the activity as a context.
        closeButton = (ImageView) findView(R.id.instabug_ic_survey_close);
        if (closeButton == null) {
            return;
        }
        if (getActivity() != null) {
            MaterialMenuDrawable drawable = new MaterialMenuDrawable(getActivity(), ContextColors.getColor(getActivity(), android.R.color.white), MaterialMenuDrawable.Stroke.THIN);
            closeButton.setImageDrawable(drawable.getCurrent());

            closeButton.setOnClickListener(this);
            // The button starts hidden and appears only through showCloseButton,
            // updateCloseButtonState or animateCloseButtonVisibility.
            closeButton.setVisibility(View.INVISIBLE);
            closeButton.setContentDescription(getString(R.string.feature_request_go_back));
            if (RtlUtils.isRtl(getActivity()))
                drawable.setRtlEnabled(true);
            // The icon is switched to the arrow state after RTL mirroring is set, so in
            // right-to-left layouts the arrow is drawn mirrored.
            drawable.setIconState(MaterialMenuDrawable.IconState.ARROW);
        }
    }

    @Override
    public void showCloseButton() {
        // The button is shown instantly here, while hideCloseButton fades it out through
        // animateCloseButtonVisibility.
        if (closeButton != null)
            closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCloseButton() {
        animateCloseButtonVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isProgressBarEnabled() {
        return true;
    }

    @Override
    public void setProgressBarVisibility(int visibility) {
        if (progressBar == null) return;
        progressBar.setVisibility(visibility);
    }

    public final void applyProgressBarStyle() {
        progressBar = (ProgressBar) findView(R.id.survey_step_progressbar);
        if (progressBar == null) return;
        Drawable progressDrawable = progressBar.getProgressDrawable();
        LayerDrawable background;
        // The cast requires the layout's progress drawable to be a LayerDrawable; any other
        // drawable type throws ClassCastException here.
        background = (LayerDrawable) progressDrawable;
        if (ThemeSettings.getTheme() == InstabugColorTheme.InstabugColorThemeLight)
            background.setDrawableByLayerId(android.R.id.background, getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_light));
        else
            background.setDrawableByLayerId(android.R.id.background, getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_dark));

        // Layer 1 is tinted with the theme's primary colour using SRC_IN, which keeps the layer's
        // shape but replaces its colour.
        progressDrawable = background.getDrawable(1);
        progressDrawable.setColorFilter(ThemeSettings.getPrimaryColor(), PorterDuff.Mode.SRC_IN);

        progressBar.setProgressDrawable(background);
    }

    @Override
    public void updateCloseButtonState(int step, Survey survey) {
        super.updateCloseButtonState(step, survey);
        if (closeButton == null) return;

        // Without animation, the first step fades the button out and every other step shows it at
        // once. With animation, the last step fades it out, the first step hides it at once, and
        // middle steps fade it in.
        if (!survey.shouldAnimateCloseButton()) {
            if (isFirstStep()) {
                animateCloseButtonVisibility(View.INVISIBLE);
            } else {
                isLastStep();
                closeButton.setVisibility(View.VISIBLE);
            }
        } else if (survey.shouldAnimateCloseButton()) {
            if (!isLastStep())
                if (isFirstStep())
                    closeButton.setVisibility(View.INVISIBLE);
                else
                    animateCloseButtonVisibility(View.VISIBLE);
            else
                animateCloseButtonVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void animateStepProgress(int step, int numberOfSteps) {
        if (progressBar == null) return;
        // Progress is counted in hundredths of a step so the animation moves smoothly. For
        // zero-based step 2 of 5, the max is 500 and the bar animates from its current value to
        // 300, which fills the current step.
        progressBar.setMax(numberOfSteps * 100);
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), (step + 1) * 100);
        progressAnimator.setDuration(200);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();
    }

    public final void animateCloseButtonVisibility(int visibility) {
        if (closeButton == null) return;
        if (visibility == View.VISIBLE) {
            // animateIn runs only when the button is not already visible, so it is not replayed.
            // animateOut runs on every call.
            if (closeButton.getVisibility() != View.VISIBLE)
                VisibilityAnimations.animateIn(closeButton);
        } else {
            VisibilityAnimations.animateOut(closeButton);
        }
    }
}
