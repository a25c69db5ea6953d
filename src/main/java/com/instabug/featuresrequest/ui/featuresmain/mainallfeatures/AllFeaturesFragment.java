package com.instabug.featuresrequest.ui.featuresmain.mainallfeatures;

import android.os.Bundle;

import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListFragment;

import unnamed.AllFeaturesPresenter;
import unnamed.AllFeaturesSource;
import unnamed.FeaturesListPresenter;
import unnamed.FeaturesRequestRepository;

/**
 * Fragment listing all feature requests
 */

public class AllFeaturesFragment extends FeaturesListFragment {

    /**
     * Create new instance and send sort type argument to the fragment
     *
     * @param sortByTopVoted boolean decide which sorting option is selected
     * @return AllFeatures fragment instance
     */
    public static AllFeaturesFragment newInstance(boolean sortByTopVoted) {
        Bundle bundle = new Bundle();
        // "my_posts" false is what separates this list from MyFeaturesFragment, which builds the
        // same arguments with it set to true.
        bundle.putBoolean("sort_by_top_voted", sortByTopVoted);
        bundle.putBoolean("my_posts", false);

        AllFeaturesFragment fragment = new AllFeaturesFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public FeaturesListPresenter createPresenter() {
        // The presenter reads all features through the shared AllFeaturesSource instance.
        return  new  AllFeaturesPresenter(this, new FeaturesRequestRepository(AllFeaturesSource.getInstance()));
    }
}
