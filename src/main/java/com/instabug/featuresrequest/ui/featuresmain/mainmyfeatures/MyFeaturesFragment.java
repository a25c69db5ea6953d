/*
 * Creates the page that lists the user's own requests. newInstance puts the sort flag and my_posts
 * true into the arguments. createPresenter builds a MyFeaturesPresenter over a repository backed
 * by the MyFeaturesSource singleton.
 */
package com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures;

import android.os.Bundle;

import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListFragment;

import unnamed.FeaturesListPresenter;
import unnamed.FeaturesRequestRepository;
import unnamed.MyFeaturesPresenter;
import unnamed.MyFeaturesSource;

/**
 * Fragment listing the user's own feature requests
 */
public class MyFeaturesFragment extends FeaturesListFragment {

    public static MyFeaturesFragment newInstance(boolean sortByTopVoted) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("sort_by_top_voted", sortByTopVoted);
        // The value true here is the only argument that differs from AllFeaturesFragment.
        bundle.putBoolean("my_posts", true);

        MyFeaturesFragment fragment = new MyFeaturesFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public FeaturesListPresenter createPresenter() {
        return new MyFeaturesPresenter(this, new FeaturesRequestRepository(MyFeaturesSource.getInstance())
        );
    }
}
