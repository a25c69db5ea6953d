/*
 * Static holder that captures the value of com.instabug.survey.configuration.a.a_4 and the
 * dispatcher from DispatcherProvider once, at class load, and exposes both through getters.
 */
package unnamed;

public final class SurveyConfigHolder
{
    public static final SurveyConfig configuration;
    public static final SurveyDispatcher dispatcher;
    
    static {
        new SurveyConfigHolder();
        configuration = com.instabug.survey.configuration.a.a_4;
        dispatcher = DispatcherProvider.dispatcher;
    }
    
    public static final SurveyConfig getConfiguration() {
        return SurveyConfigHolder.configuration;
    }
    
    public static final SurveyDispatcher getDispatcher() {
        return SurveyConfigHolder.dispatcher;
    }
}
