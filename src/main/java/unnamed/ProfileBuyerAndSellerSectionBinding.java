/*
 * Abstract data-binding base for the profile buyer and seller section that exposes its view model
 * as a public field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.agent.profile.viewModels.ProfileBuyerAndSellerSectionViewModel;

public abstract class ProfileBuyerAndSellerSectionBinding extends ViewDataBinding {
    public ProfileBuyerAndSellerSectionViewModel viewModel;

    public ProfileBuyerAndSellerSectionBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
