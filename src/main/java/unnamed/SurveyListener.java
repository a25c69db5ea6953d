/*
 * Callbacks for a survey being shown, completed, dismissed or cancelled, each given a Question.
 */
package unnamed;

import com.instabug.survey.models.Question;

public interface SurveyListener {
    void onSurveyCancelled(Question question);

    void onSurveyCompleted(Question question);

    void onSurveyDismissed(Question question);

    void onSurveyShown(Question question);
}
