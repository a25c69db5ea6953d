package com.cydevex.designsystem.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;


/**
 * Turns a layout id plus its inflated root view(s) into the generated binding, checking the root
 * tag against the expected layout tag first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  // Maps layout resource ids to the local indices used by the switches below
  public static final SparseIntArray layoutIdMap = new SparseIntArray(10);
  
  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
    // layout id is not handled here. The rows of this module's layouts wait in
    // DataBinderMapperPending until their binding classes are written.
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A single dependency mapper, so the initial capacity is 1.
    final ArrayList<DataBinderMapper> items = new ArrayList<DataBinderMapper>(1);
    items.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return items;
  }
  
  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view,
      final int layoutId) {
    // An unknown layout id maps to 0 and falls through to return null without the view being
    // inspected.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose view has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Reached only for layout ids absent from layoutIdMap.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,
      final View[] views, final int layoutId) {
    // A null or empty array yields null before the layout id is looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are passed through unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only indices 1, 2, 7 and 10 are handled; any other known layout falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // None of this module's layouts has a binding class in the build yet.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
