/*
 * Shared base for survey question fragments hosted in SurveyActivity. onCreate takes the survey
 * from that activity, and q2 prepares the view: it hides the toolbar, picks up the shadow,
 * question text and dialog container, and applies accessibility settings and right-to-left
 * rotation. Survey actions go back to the activity through SurveyActionHandler. Dismissal leads to
 * showNextQuestion, which picks a screen mode from the question types and hands a new
 * SurveyFragment to the fragment container. onDestroy releases GestureTracker, which
 * CloseableSurveyFragment.onResume starts.
 */
package com.instabug.survey.ui.survey;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.ScreenMode;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.rateus.RateUsFragment;
import com.instabug.survey.ui.survey.rateus.RateUsQuestionFragment;

import unnamed.AccessibilityUtils;
import unnamed.DeviceUtils;
import unnamed.GestureTracker;
import unnamed.RtlUtils;
import unnamed.SurveyActionHandler;
import unnamed.SurveyCallback;
import unnamed.SurveyListener;

@SuppressWarnings({"unchecked", "unused"})
public abstract class BaseSurveyFragment extends InstabugBaseFragment implements View.OnClickListener, SurveyCallback {

    public TextView questionView;
    // Set in onCreate only when the host is SurveyActivity; while it is null, most methods here
    // return without acting.
    public Survey survey;
    // Not assigned in this class; while it is null, setQuestionDescription adds no description.
    public Question currentQuestion;
    public View shadowView;
    public RelativeLayout dialogContainer;
    public SurveyListener listener;

    public BaseSurveyFragment() {
    }

    public abstract String getSurveyTag();

    public abstract boolean usesPartialLayout();

    @Override
    public void notifySurveyAction() {
        // A store-rating survey shown by RateUsQuestionFragment goes to handleRateUsAction, and
        // every other case goes to handleSurveyAction; nothing happens if the activity is not a
        // SurveyActionHandler.
        if (survey == null) return;

        if (survey.isStoreRatingSurvey() && this instanceof RateUsQuestionFragment) {
            if (getActivity() instanceof SurveyActionHandler) {
                ((SurveyActionHandler) getActivity()).handleRateUsAction(survey);
            }
        } else {
            if (getActivity() instanceof SurveyActionHandler) {
                ((SurveyActionHandler) getActivity()).handleSurveyAction(survey);
            }
        }
    }

    public void limitQuestionLines() {
        if (getActivity() == null) return;
        // The three-line cap applies only when DeviceUtils reports a tablet; on other devices the
        // layout's own limit stays.
        if (questionView != null && DeviceUtils.isTablet(getActivity())) {
            questionView.setMaxLines(3);
        }
    }

    @CallSuper
    @Override
    public void q2(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getActivity() == null) return;

        // The toolbar is hidden before the context check, so it is hidden even if the method
        // returns early below.
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setToolbarVisible(false);
        }

        if (getContext() == null) return;

        shadowView = m2(R.id.survey_shadow);
        questionView = view.findViewById(R.id.instabug_text_view_question);
        dialogContainer = (RelativeLayout) m2(R.id.instabug_survey_dialog_container);

        // The container is excluded from accessibility so a screen reader skips the wrapper;
        // setScreenReaderFocusable exists only from API 28, hence the version guard.
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            if (this.dialogContainer != null) {
                this.dialogContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    this.dialogContainer.setScreenReaderFocusable(false);
                }
            }
        }

        // Full-screen layouts are flipped for right-to-left locales
        if (getContext() != null && !usesPartialLayout() && RtlUtils.isRtl(getContext())) {
            view.setRotation(180);
        }

        // Rate-us screens get no numbered question description.
        if (this instanceof RateUsFragment) {
            return;
        }

        setQuestionDescription(questionView);
    }

    public void focusAccessibility(View view) {
        if (view == null) {
            return;
        }
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, new Bundle());
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }

    public void setQuestionDescription(TextView questionView) {
        if (!AccessibilityUtils.isAccessibilityEnabled()) return;
        // The description needs at least two questions. For example, the second of three questions
        // gives indexOf 1, then currentQuestionIndex 2, so the string is formatted with 2, 3 and
        // the title.
        if (survey != null && survey.getQuestions().size() > 1 && currentQuestion != null && questionView != null) {
            int totalQuestionsCount = survey.getQuestions().size();
            int currentQuestionIndex = survey.getQuestions().indexOf(currentQuestion) + 1;
            String questionDescription = getString(R.string.ibg_surveys_question_order_content_description, currentQuestionIndex, totalQuestionsCount, currentQuestion.getTitle());
            questionView.setContentDescription(questionDescription);
        }
    }

    public void showNextQuestion(Survey survey, boolean dragAndDrop) {
        if(getActivity() == null || !(getActivity() instanceof SurveyActivity)) return;

        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {

            // With at least one question, PRIMARY applies when the survey type is 2 or the first
            // question's type is 3. If the first question's type is 2, the mode is PRIMARY unless
            // any question has another type, in which case it becomes SECONDARY. For example,
            // types [2, 2, 1] end in SECONDARY. Any other first type gives SECONDARY, and an empty
            // or null list leaves the mode unchanged.
            if (survey.getType() == 2 || survey.getQuestions().get(0).getType() == 3) {
                ((SurveyActivity) getActivity()).setScreenMode(ScreenMode.PRIMARY, true);
            } else if (survey.getQuestions().get(0).getType() == 2) {
                ((SurveyActivity) getActivity()).setScreenMode(ScreenMode.PRIMARY, true);

                for (Question question : survey.getQuestions()) {
                    if (question.getType() != 2) {
                        ((SurveyActivity) getActivity()).setScreenMode(ScreenMode.SECONDARY, true);
                        break;
                    }
                }
            } else {
                ((SurveyActivity) getActivity()).setScreenMode(ScreenMode.SECONDARY, true);
            }
        }

        // The mode change above happens regardless, but the SurveyFragment is handed over only
        // when the lifecycle state compared here equals RESUMED.
        if (getActivity() != null && getActivity().getLifecycle().b() == Lifecycle.State.RESUMED) {

            getActivity().b2()
                    .q()
                    .w(0, 0)
                    .t(R.id.instabug_fragment_container, SurveyFragment.newInstance(survey, dragAndDrop))
                    .j();
        }
    }

    public void setListener(SurveyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSurveyDismissed() {
        if (survey == null) {
            return;
        }

        // Moving on after a dismissal always passes dragAndDrop as false.
        showNextQuestion(survey, false);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() == null) return;
        if (getActivity() instanceof SurveyActivity) {
            // The survey comes from the host activity, not from the fragment arguments that the
            // popups fill.
            survey = ((SurveyActivity) getActivity()).getSurvey();
        }
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Pairs with GestureTracker.start in CloseableSurveyFragment.onResume.
        GestureTracker.release();
        super.onDestroy();
    }

}
