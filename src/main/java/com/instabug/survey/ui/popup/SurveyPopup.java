/*
 * Shared base for both popups: asked to show a survey question, it hands a new
 * TextQuestionFragment for that survey and question to DialogNavigator with the fragment manager.
 */
package com.instabug.survey.ui.popup;

import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.survey.text.partial.TextQuestionFragment;

import unnamed.DialogNavigator;

public abstract class SurveyPopup extends SurveyDialog {

    @Override
    public void showSurvey(Survey survey, Question question) {
        DialogNavigator.show(
                getFragmentManager(), TextQuestionFragment.newInstance(survey, question), 0, 0);
    }

}
