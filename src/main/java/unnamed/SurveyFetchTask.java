/*
 * Task that, when run, looks up the survey with the stored id in SurveyStore and returns it.
 */
package unnamed;

import com.instabug.survey.models.Survey;

public class SurveyFetchTask implements Task {

    public final long surveyId;

    public SurveyFetchTask(final long surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public Survey run() {
        return SurveyStore.getSurveyById(surveyId);
    }
}
