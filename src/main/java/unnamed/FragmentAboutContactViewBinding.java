/*
 * Wraps the contact page layout by passing its nineteen views, each looked up once by id, up to
 * AboutContactBinding, then tags the root with the binding. The overridden data-binding hooks all
 * do nothing, so this class never pushes a value into these views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_about_contact_view: the contact page's toolbar, header, sections,
 * tabs and pager. The layout binds no variables.
 */
public class FragmentAboutContactViewBinding extends AboutContactBinding {

    public FragmentAboutContactViewBinding(DataBindingComponent bindingComponent, View root) {
        // Arguments bind by position to AboutContactBinding's constructor, so reordering them
        // hands views to the wrong parameters.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.content_layout),
                root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.header_view),
                root.findViewById(R.id.app_bar),
                root.findViewById(R.id.collapsing_toolbar),
                root.findViewById(R.id.extended_fab),
                root.findViewById(R.id.branding_view),
                root.findViewById(R.id.section_view_a),
                root.findViewById(R.id.section_view_b),
                root.findViewById(R.id.section_view_c),
                root.findViewById(R.id.section_view_d),
                root.findViewById(R.id.section_view_e),
                root.findViewById(R.id.section_view_f),
                root.findViewById(R.id.section_view_g),
                root.findViewById(R.id.section_view_h),
                root.findViewById(R.id.section_view_i),
                root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.view_pager));
        // Tagging the root lets DataBindingUtil.getBinding on that view return this binding.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Any variable id is reported as unhandled.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No fields are observed (the count passed above is 0), so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
