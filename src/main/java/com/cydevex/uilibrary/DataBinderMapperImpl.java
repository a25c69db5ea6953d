/*
 * Maps layout ids and tags to data binding classes for this module, which has none of its own. It
 * defers all real lookups to the dependency mappers that collectDependencies returns. Each lookup
 * method therefore answers with null or 0, which the framework reads as "not handled here".
 */
package com.cydevex.uilibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper and the design system library mapper are listed here, so
        // bindings from those modules are resolved through them instead of this class.
        ArrayList<DataBinderMapper> b_mappers = new ArrayList<>(2);
        b_mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        b_mappers.add(new com.cydevex.designsystem.library.DataBinderMapperImpl());
        return b_mappers;
    }

    /**
     * This map starts with zero capacity. A key that is not present reads as 0, which is
     * SparseIntArray's default.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        // Only a layout id mapped to a positive value needs a tagged view. Whether or not that
        // check passes, this mapper returns null.
        if (layoutIds.get(layoutId) > 0) {

            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, so the array index can't go out
        // of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This module registers no layouts.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
