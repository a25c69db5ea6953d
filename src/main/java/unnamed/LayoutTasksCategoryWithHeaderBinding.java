/*
 * Holds typed references to six views of the layout_tasks_category_with_header layout, among them
 * a RecyclerView, an expand icon and two TextViews. The two static methods inflate that layout
 * through the data-binding library and cast the result to this type, and the constructor stores
 * each view in a final field.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;

public abstract class LayoutTasksCategoryWithHeaderBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final LinearLayoutCompat containerHeader;
    public final ImageView expandIcon;
    public final RecyclerView rvTask;
    public final TextView textHeaderSubtitle;
    public final TextView textHeaderTitle;

    /**
     * Parameter order differs from field order: the ImageView comes first and goes to expandIcon,
     * and the first TextView becomes the subtitle, the second the title, so generated callers must
     * keep this order.
     */
    public LayoutTasksCategoryWithHeaderBinding(Object obj, View view, int i2, ImageView imageView, FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i2);
        this.expandIcon = imageView;
        this.container = frameLayout;
        this.containerHeader = linearLayoutCompat;
        this.rvTask = recyclerView;
        this.textHeaderSubtitle = textView;
        this.textHeaderTitle = textView2;
    }

    /**
     * Uses the default component from DataBindingUtil; call inflateWithComponent to supply
     * another.
     */
    public static LayoutTasksCategoryWithHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTasksCategoryWithHeaderBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // A binding component is passed only through this overload.
        return (LayoutTasksCategoryWithHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_tasks_category_with_header, viewGroup, attachToParent, bindingComponent);
    }
}
