/*
 * Abstract binding for a list of mixed units split in two sections, each with a title, a
 * RecyclerView and a button, under one header text. Subclasses hand in all seven views; the static
 * methods inflate the layout or bind an existing view through the data binding library, with its
 * default component unless one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Data binding class for R.layout.view_heterogeneous_units_list, with one field per view with an id.
 */
public abstract class BasePaymentOptionsBinding extends ViewDataBinding {
    public final CompassTextView firstSectionTitle;
    public final CompassTextView secondSectionTitle;
    public final RecyclerView secondSectionList;
    public final CompassTextView headerText;
    public final RecyclerView firstSectionList;
    public final CompassMaterialButton secondSectionButton;
    public final CompassMaterialButton firstSectionButton;

    /**
     * The parameter order is not section by section: second-section title and list, the header and
     * the first list, then both buttons come interleaved, so arguments must follow it exactly, as
     * several share a type and a mix-up still compiles.
     */
    protected BasePaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, CompassTextView firstSectionTitle, CompassTextView secondSectionTitle, RecyclerView secondSectionList, CompassTextView headerText, RecyclerView firstSectionList, CompassMaterialButton secondSectionButton, CompassMaterialButton firstSectionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSectionTitle = firstSectionTitle;
        this.secondSectionTitle = secondSectionTitle;
        this.secondSectionList = secondSectionList;
        this.headerText = headerText;
        this.firstSectionList = firstSectionList;
        this.secondSectionButton = secondSectionButton;
        this.firstSectionButton = firstSectionButton;
    }

    public static BasePaymentOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BasePaymentOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BasePaymentOptionsBinding>inflateInternal(inflater, R.layout.view_heterogeneous_units_list, root, attachToRoot, component);
    }

    /**
     * Passes DataBindingUtil's default component, null unless the app has set one.
     */
    public static BasePaymentOptionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BasePaymentOptionsBinding bind(View view, Object component) {
        return (BasePaymentOptionsBinding) ViewDataBinding.bind(component, view, R.layout.view_heterogeneous_units_list);
    }
}
