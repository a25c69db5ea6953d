/*
 * Holds the views of the summary layout: the address link and text, the price, the save and share
 * buttons, a showing-time row with its progress indicator, six value labels and five dividers. The
 * labels and dividers are typed as other binding classes. Callers get an instance from inflate or
 * bind, and the concrete binding fills every field once through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextLink;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Data binding class for R.layout.view_summary, with one field per view with an id.
 */
public abstract class BuildingSummaryBindingBase extends ViewDataBinding {
    /**
     * The fields are public and final: set once by the constructor and read directly by callers.
     */
    public final CompassTextLink buildingAddress;
    public final DividerBinding divider1;
    public final DividerBinding divider2;
    public final DividerBinding divider3;
    public final DividerBinding divider4;
    public final DividerBinding divider5;
    public final CircularProgressIndicator showingTimeProgress;
    public final CompassTextView summaryAddress;
    public final CardContentBinding secondValueLabel;
    public final CardContentBinding firstValueLabel;
    public final CardContentBinding sixthValueLabel;
    public final CardContentBinding thirdValueLabel;
    /**
     * Unlike divider1 to divider5, this divider is a plain View, not a binding.
     */
    public final View summaryInfoDivider;
    public final CardContentBinding fourthValueLabel;
    public final CompassTextView summaryPrice;
    public final CompassMaterialButton summarySave;
    public final CompassMaterialButton summaryShare;
    public final SingleLineListItem summaryShowingTimeLink;
    public final CardContentBinding fifthValueLabel;

    /**
     * The parameters are not in numeric order: secondValueLabel comes before firstValueLabel, and
     * sixthValueLabel before thirdValueLabel. All labels share one type and all dividers another,
     * so swapped arguments still compile and only show up as wrong values on screen.
     */
    protected BuildingSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CompassTextLink buildingAddress, DividerBinding divider1, DividerBinding divider2, DividerBinding divider3, DividerBinding divider4, DividerBinding divider5, CircularProgressIndicator showingTimeProgress, CompassTextView summaryAddress, CardContentBinding secondValueLabel, CardContentBinding firstValueLabel, CardContentBinding sixthValueLabel, CardContentBinding thirdValueLabel, View summaryInfoDivider, CardContentBinding fourthValueLabel, CompassTextView summaryPrice, CompassMaterialButton summarySave, CompassMaterialButton summaryShare, SingleLineListItem summaryShowingTimeLink, CardContentBinding fifthValueLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buildingAddress = buildingAddress;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.showingTimeProgress = showingTimeProgress;
        this.summaryAddress = summaryAddress;
        this.secondValueLabel = secondValueLabel;
        this.firstValueLabel = firstValueLabel;
        this.sixthValueLabel = sixthValueLabel;
        this.thirdValueLabel = thirdValueLabel;
        this.summaryInfoDivider = summaryInfoDivider;
        this.fourthValueLabel = fourthValueLabel;
        this.summaryPrice = summaryPrice;
        this.summarySave = summarySave;
        this.summaryShare = summaryShare;
        this.summaryShowingTimeLink = summaryShowingTimeLink;
        this.fifthValueLabel = fifthValueLabel;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, LayoutInflater adds the
     * inflated view to root.
     */
    public static BuildingSummaryBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BuildingSummaryBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates view_summary and returns its binding, typed here as this base
        // class.
        return ViewDataBinding.<BuildingSummaryBindingBase>inflateInternal(inflater, R.layout.view_summary, root, attachToRoot, component);
    }

    public static BuildingSummaryBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Finds the binding for a view already inflated from view_summary and casts it to this base
     * type.
     */
    public static BuildingSummaryBindingBase bind(View view, Object component) {
        return (BuildingSummaryBindingBase) ViewDataBinding.bind(component, view, R.layout.view_summary);
    }
}
