/*
 * Hosts a two-tab pager whose tab 0 lists all feature requests and tab 1 lists the user's own.
 * onCreate reads the stored sort type and creates the child list. initViews then builds the pager
 * adapter, wires the tabs, fills the sort spinner and colors the tab bar, in that order. Each
 * child page is created once, on demand, by getFragment, which records it in fragments. A sort
 * choice then reaches every recorded child through applySortOrder.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.ActionIconType;
import com.instabug.featuresrequest.ui.custom.BaseFragment;
import com.instabug.featuresrequest.ui.featuresmain.mainallfeatures.AllFeaturesFragment;
import com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures.MyFeaturesFragment;
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.InstabugTheme;

import java.util.ArrayList;

import unnamed.AddClickListener;
import unnamed.BackPressHandler;
import unnamed.CloseClickListener;
import unnamed.FeaturesPagerAdapter;
import unnamed.FragmentProvider;
import unnamed.MainFeaturesPresenter;
import unnamed.SortChangeCallback;
import unnamed.SortItemFactory;
import unnamed.SortItemSelectedListener;
import unnamed.SortPreferences;
import unnamed.SortSpinnerAdapter;
import unnamed.SpinnerUtils;
import unnamed.StringResolver;
import unnamed.TabSelectedListener;
import unnamed.ThemeProvider;
import unnamed.ToolbarAction;

/**
 * Main fragment of feature requests, hosting the all features and my features tabs
 */
@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class MainFeaturesFragment extends BaseFragment implements BackPressHandler, FragmentProvider {

    /**
     * Stays null until setupTabs has found all three views; applyThemeColors and refreshFeatures
     * check for this.
     */
    public TabLayout tabLayout;
    public FeaturesPagerAdapter pagerAdapter;
    public LinearLayout tabsContainer;
    public ViewPager viewPager;
    /**
     * Filled by getFragment and walked by applySortOrder. It is created in onCreate and set to
     * null in onDestroy.
     */
    public ArrayList fragments;

    /**
     * Cached so that getFragment hands out one instance per tab.
     */
    public AllFeaturesFragment allFeaturesFragment;
    public MyFeaturesFragment myFeaturesFragment;

    /**
     * Derived in onCreate from sortType: 0 gives true and any other value gives false. For
     * example, a stored 1 gives false, so the spinner selects row 1, "recently updated".
     */
    public Boolean sortByTopVoted = false;
    /**
     * Default used only until onCreate replaces it with the value from SortPreferences.
     */
    public int sortType = 1;

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Built before setupTabs, which attaches it to the pager. It receives this fragment, which
        // implements FragmentProvider through getFragment.
        pagerAdapter = new FeaturesPagerAdapter(getChildFragmentManager(), this);

        // Must run before applyThemeColors, which returns early until setupTabs has stored the tab
        // views.
        setupTabs();
        setupSortSpinner();
        applyThemeColors();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_features_main_fragment;
    }

    @Override
    public void addToolbarActions() {
        // The second argument is -1, where getCloseAction passes a string resource.
        toolbarActions.add(
                new ToolbarAction(
                        R.drawable.ibg_fr_ic_add_white_36dp,
                        -1,
                        new AddClickListener(this),
                        ActionIconType.ICON
                )
        );
    }

    /**
     * Apply themes colors
     */
    public final void applyThemeColors() {
        TabLayout tabLayout = this.tabLayout;

        // Both fields stay null if setupTabs found its views missing, so no color is applied.
        if (tabsContainer == null || tabLayout == null) return;

        // change tabs container and tab layout color
        if (InstabugTheme.getColorTheme() == InstabugColorTheme.InstabugColorThemeLight) { // light mode
            // Light theme uses the primary color from ThemeProvider. Any other color theme falls
            // to the fixed dark toolbar color below.
            tabsContainer.setBackgroundColor(ThemeProvider.getInstance().getPrimaryColor());
            tabLayout.setBackgroundColor(ThemeProvider.getInstance().getPrimaryColor());

        } else {// dark mode
            tabsContainer.setBackgroundColor(getResources().getColor(R.color.ib_fr_toolbar_dark_color));
            tabLayout.setBackgroundColor(getResources().getColor(R.color.ib_fr_toolbar_dark_color));
        }
    }

    public final void setupSortSpinner() {
        Context context = getContext();
        // When the fragment is detached, the spinner is left unset.
        if (context == null) {
            return;
        }

        FrameLayout sortActions = findViewById(R.id.sortingActionsLayoutRoot);
        Spinner spinnerSortActions = findViewById(R.id.spinnerSortActions);

        // add custom theme
        ContextThemeWrapper ctw;
        // The wrapper gives the spinner adapter the SDK light or dark style, matching the current
        // color theme.
        if (InstabugTheme.getColorTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            // Light mode
            ctw = new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Light);
        } else {
            // Dark mode
            ctw = new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Dark);
        }

        SpinnerUtils.setup(spinnerSortActions);

        // add items
        ArrayList sortingActionsList = new ArrayList<>();
        // top voted first
        sortingActionsList.add(SortItemFactory.create(getLocalizedString(R.string.sort_by_top_rated)));
        // recently updated
        sortingActionsList.add(SortItemFactory.create(getLocalizedString(R.string.sort_by_recently_updated)));

        // Item order fixes the positions: 0 is top rated and 1 is recently updated. This matches
        // the mapping of sortType 0 to sortByTopVoted.
        SortSpinnerAdapter spinnerAdapter = new SortSpinnerAdapter(ctw, R.layout.sorting_spinner_item, R.layout.sorting_spinner_drop_down_item, sortingActionsList);
        spinnerSortActions.setAdapter(spinnerAdapter);
        spinnerSortActions.setOnItemSelectedListener(new SortItemSelectedListener(this, spinnerAdapter));


        // sortByTopVoted true selects position 0 and false selects position 1.
        if (sortByTopVoted) {
            spinnerSortActions.setSelection(0);

        } else {
            spinnerSortActions.setSelection(1);
        }

        if (sortActions != null) {
            // A tap on the surrounding frame reaches onClick, which opens the spinner.
            sortActions.setOnClickListener(this);
        }

        if (sortByTopVoted) {
            spinnerSortActions.setSelection(0);
        } else {
            spinnerSortActions.setSelection(1);
        }
    }

    public final void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        LinearLayout tabsContainer = findViewById(R.id.tabsContainer);
        ViewPager viewPager = findViewById(R.id.pager);

        // If any view is missing, the method returns before the fields are assigned, so all three
        // stay null.
        if (tabLayout == null || tabsContainer == null || viewPager == null)
            return;

        // Tab order matches the pager pages: getFragment returns my features only for position 1,
        // and refreshFeatures jumps to item 1.
        tabLayout.addTab(tabLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab1)));
        tabLayout.addTab(tabLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab2)));
        tabLayout.setBackgroundColor(ThemeProvider.getInstance().getPrimaryColor());

        // setup tabLayout
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        tabsContainer.setBackgroundColor(ThemeProvider.getInstance().getPrimaryColor());

        // pagerAdapter must already exist, which initViews ensures.
        viewPager.setAdapter(pagerAdapter);
        viewPager.d(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Forwards tab taps to the pager, while the listener above moves the tab indicator when
        // the page is swiped.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, viewPager));

        // The fields are assigned only after all wiring has succeeded.
        this.tabLayout = tabLayout;
        this.tabsContainer = tabsContainer;
        this.viewPager = viewPager;
    }

    /**
     * Shows tab 1 (my features) and then asks both pages to reload.
     */
    public void refreshFeatures() {
        // switch to the my features tab
        if (viewPager != null)
            viewPager.setCurrentItem(1);

        // refresh both fragments
        ((AllFeaturesFragment) pagerAdapter.getItem(0)).refresh();
        ((MyFeaturesFragment) pagerAdapter.getItem(1)).refresh();
    }

    /**
     * Opens the dropdown as if the spinner had been tapped. The call does nothing if the spinner
     * view is missing.
     */
    public void openSortSpinner(View view) {
        Spinner sortingActions = findViewById(R.id.spinnerSortActions);
        if (sortingActions != null) {
            sortingActions.performClick();
        }
    }

    /**
     * Return the fragment which should be attached to viewpager at this position
     *
     * @param position the position of the fragment
     * @return Fragment to be shown at this position
     */
    @Override
    public Fragment getFragment(int position) {
        // Only position 1 maps to my features; 0 or any other position gets all features. Each
        // fragment is created at most once, with the current sortByTopVoted, and appended to
        // fragments. Later calls return the cached instance without adding it to the list again.
        if (position == 1) {
            // my features
            if (myFeaturesFragment == null) {
                myFeaturesFragment = MyFeaturesFragment.newInstance(sortByTopVoted);
                fragments.add(myFeaturesFragment);
            }
            return myFeaturesFragment;

        } else {
            if (allFeaturesFragment == null) {
                allFeaturesFragment = AllFeaturesFragment.newInstance(sortByTopVoted);
                fragments.add(allFeaturesFragment);

            }
            return allFeaturesFragment;
        }
    }

    /**
     * Each recorded child is treated as a SortChangeCallback. Pages not yet created are not
     * notified; they take the sort flag from their newInstance arguments when they are made.
     */
    public void applySortOrder(boolean sortOption) {

        // on sorting option selected, notify all fragments
        for (SortChangeCallback fragment : (ArrayList<SortChangeCallback>) fragments) {
            fragment.onResult(sortOption);
        }
    }

    /**
     * @return the title of the toolbar as String with resources placeholder
     */
    @Override
    public String getTitle() {
        // Passes the FEATURES_REQUEST placeholder key together with the localized header string.
        return StringResolver.resolve(InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST, getLocalizedString(R.string.instabug_str_features_request_header));
    }

    @Override
    public ToolbarAction getCloseAction() {
        return new ToolbarAction(R.drawable.ibg_core_ic_close, R.string.close, new CloseClickListener(this), ActionIconType.ICON);
    }

    /**
     * Handle on back button pressed on the main fragment
     */
    @Override
    public void onBackPressed() {
        // Back on this screen finishes the host activity.
        finishActivity();
    }

    @Override
    public void openSearch() {
        // Without a host activity, no new screen is opened.
        if (getHostActivity() == null) {
            return;
        }
        // NewFeatureFragment goes into the shared container. The transaction is put on the back
        // stack as "search_features", so Back returns to this screen.
        getHostActivity().getSupportFragmentManager().beginTransaction()
                .b(R.id.instabug_fragment_container, new NewFeatureFragment())
                .addToBackStack("search_features")
                .j();
    }

    @Override
    public void onClick(View view) {
        // Only the sort frame's id is handled; taps on other views are ignored.
        if (view.getId() == R.id.sortingActionsLayoutRoot) {
            openSortSpinner(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the cached children and the fragments list across
        // configuration changes.
        setRetainInstance(true);

        presenter = new MainFeaturesPresenter(this);
        fragments = new ArrayList();
        // A stored value of 0 means top voted.
        sortType = SortPreferences.getSortType();
        sortByTopVoted = sortType == 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragments = null;
    }
}
