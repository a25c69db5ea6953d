/*
 * Defers a call to SurveyDisplay.show, capturing the survey and both flags at construction so the
 * call can be posted and run later with the same arguments.
 */
package unnamed;

import com.instabug.survey.models.Survey;

public class SurveyRunnable implements Runnable
{
    public final boolean showImmediately;
    public final boolean skipCheck;
    public final Survey survey;
    
    public SurveyRunnable(final Survey survey, final boolean showImmediately, final boolean skipCheck) {
        this.survey = survey;
        this.showImmediately = showImmediately;
        this.skipCheck = skipCheck;
    }
    
    @Override
    public void run() {
        SurveyDisplay.show(this.survey, this.showImmediately, this.skipCheck);
    }
}
