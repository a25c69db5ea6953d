/*
 * Runnable that acts only when the survey's m field, the survey's context and the pager are all
 * non-null, and then calls one of two pager methods chosen by layout direction.
 */
package unnamed;

import android.text.TextUtils;

import com.instabug.library.ui.custom.InstabugViewPager;

public class SurveyPagerRunnable implements Runnable {

    public final com.instabug.survey.ui.survey.l survey;
    public final InstabugViewPager pager;

    public SurveyPagerRunnable(com.instabug.survey.ui.survey.l survey, InstabugViewPager pager) {
        this.survey = survey;
        this.pager = pager;
    }

    @Override
    public void run() {
        if (survey.m != null && survey.getContext() != null && pager != null) {
            // In right-to-left layouts, U(true) is called only when a() on the entry at index q of
            // m.w() is non-empty. In left-to-right layouts, S(true) is called with no further
            // check.
            if (LayoutDirectionUtils.isRtl(survey.getContext())) {
                if (((com.instabug.survey.models.b) survey.m.w().get(survey.q)).a() != null && !TextUtils.isEmpty(((com.instabug.survey.models.b) survey.m.w().get(survey.q)).a()))
                    pager.U(true);
            } else {
                pager.S(true);
            }
        }
    }
}
