/*
 * ViewPager listener that acts only on page selection. It stores the position in field q of the
 * held l instance and forwards the position to that instance's activity when the activity is a
 * SurveyPageListener. It then makes the remaining calls on the l instance in a fixed order.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.survey.l;

public class SurveyPageChangeListener implements ViewPager.i
{
    public final l fragment;
    public final Survey survey;
    
    public SurveyPageChangeListener(final l fragment, final Survey survey) {
        this.fragment = fragment;
        this.survey = survey;
    }
    
    @Override
    public void onPageScrollStateChanged(final int state) {
    }
    
    @Override
    public void onPageScrolled(final int position, final float offset, final int offsetPixels) {
    }
    
    @Override
    public void onPageSelected(final int position) {
        this.fragment.q = position;
        // The activity is checked for null and for its type before the cast; otherwise the forward
        // is skipped and the remaining calls still run.
        if (this.fragment.getActivity_2() != null && this.fragment.getActivity_2() instanceof SurveyPageListener) {
            ((SurveyPageListener)this.fragment.getActivity_2()).onPageSelected(position);
        }
        this.fragment.v2(position, this.survey);
        l.y2(this.fragment, position);
        this.fragment.j();
        this.fragment.B2(position);
        this.fragment.m(position);
    }
}
