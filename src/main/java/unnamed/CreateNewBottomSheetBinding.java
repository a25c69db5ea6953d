/*
 * Data binding for the fragment_create_new_bottom_sheet layout. It holds typed references to its
 * icon, three two-line list items and title text. inflate builds the view tree through
 * ViewDataBinding with the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

public abstract class CreateNewBottomSheetBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final DoubleLineListItem itemOne;
    public final DoubleLineListItem itemThree;
    public final DoubleLineListItem itemTwo;
    public final CompassTextView titleText;

    /**
     * The parameter order is icon, item one, item two, item three, then title, which differs from
     * the field declaration order. A caller that passes views in field order would swap itemTwo
     * and itemThree.
     */
    public CreateNewBottomSheetBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView, DoubleLineListItem doubleLineListItem, DoubleLineListItem doubleLineListItem2, DoubleLineListItem doubleLineListItem3, CompassTextView compassTextView) {
        super(bindingComponent, view, localFieldCount);
        this.icon = appCompatImageView;
        this.itemOne = doubleLineListItem;
        this.itemTwo = doubleLineListItem2;
        this.itemThree = doubleLineListItem3;
        this.titleText = compassTextView;
    }

    /**
     * As with LayoutInflater, attachToRoot decides whether the inflated view is added to
     * viewGroup.
     */
    public static CreateNewBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Object bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, bindingComponent);
    }

    public static CreateNewBottomSheetBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while this layout's generated binding is this class.
        // The default binding component is passed from inflate.
        return (CreateNewBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_create_new_bottom_sheet, viewGroup, attachToRoot, bindingComponent);
    }
}
