/*
 * Abstract binding for a saved building row: it holds the row's container, its name, type and
 * address texts, its image, chevron and divider, each handed in by a subclass's constructor. The
 * static methods inflate the row layout or bind an existing row view, using the data binding
 * library's default component unless a component is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Data binding class for R.layout.item_saved_building, with one field per view with an id.
 */
public abstract class BaseHomeItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final CompassTextView ctvAddress;
    public final CompassTextView ctvName;
    public final CompassTextView ctvType;
    public final AppCompatImageView ivChevron;
    public final AppCompatImageView ivImage;
    public final View vDivider;

    /**
     * Each view comes from the subclass; the fields are final, so a row's views stay fixed for the
     * binding's life.
     */
    protected BaseHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, CompassTextView ctvAddress, CompassTextView ctvName, CompassTextView ctvType, AppCompatImageView ivChevron, AppCompatImageView ivImage, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ctvAddress = ctvAddress;
        this.ctvName = ctvName;
        this.ctvType = ctvType;
        this.ivChevron = ivChevron;
        this.ivImage = ivImage;
        this.vDivider = vDivider;
    }

    /**
     * Passes DataBindingUtil's default component, null unless the app has set one, so rows made
     * here and through bind(View) use the same one.
     */
    public static BaseHomeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseHomeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BaseHomeItemBinding>inflateInternal(inflater, R.layout.item_saved_building, root, attachToRoot, component);
    }

    public static BaseHomeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseHomeItemBinding bind(View view, Object component) {
        return (BaseHomeItemBinding) ViewDataBinding.bind(component, view, R.layout.item_saved_building);
    }
}
