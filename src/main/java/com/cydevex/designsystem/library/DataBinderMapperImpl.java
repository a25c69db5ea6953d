package com.cydevex.designsystem.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewTypes;
import unnamed.sf1;
import unnamed.tf1;
import unnamed.AgentBrandingHorizontalBinding;
import unnamed.AgentBrandingVerticalBinding;
import unnamed.CheckboxRowBinding;
import unnamed.DefaultKeyValueItemLayoutBinding;
import unnamed.DummyLayoutBinding;
import unnamed.ImageCarouselItemBinding;
import unnamed.KeyValueListItemLayoutBinding;
import unnamed.ShareHorizontalListItemBinding;
import unnamed.ShareVerticalListItemBinding;
import unnamed.TwoColumnKeyValueListItemBinding;

/**
 * Turns a layout id plus its inflated root view(s) into the generated binding, checking the root
 * tag against the expected layout tag first.
 */
public class DataBinderMapperImpl extends sf1 {
  
  // Maps layout resource ids to the local indices used by the switches below
  public static final SparseIntArray layoutIdMap = new SparseIntArray(10);
  
  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
    // layout id is not handled here.
    layoutIdMap.put(ViewTypes.AGENT_BRANDING_HORIZONTAL, 1);
    layoutIdMap.put(ViewTypes.AGENT_BRANDING_VERTICAL, 2);
    layoutIdMap.put(ViewTypes.CHECKBOX_ROW, 3);
    layoutIdMap.put(ViewTypes.DEFAULT_KEY_VALUE_ITEM_LAYOUT, 4);
    layoutIdMap.put(ViewTypes.DUMMY_LAYOUT, 5);
    layoutIdMap.put(ViewTypes.IMAGE_CAROUSEL_ITEM, 6);
    layoutIdMap.put(ViewTypes.KEY_VALUE_LIST_ITEM_LAYOUT, 7);
    layoutIdMap.put(ViewTypes.SHARE_HORIZONTAL_LIST_ITEM, 8);
    layoutIdMap.put(ViewTypes.SHARE_VERTICAL_LIST_ITEM, 9);
    layoutIdMap.put(ViewTypes.TWO_COLUMN_KEY_VALUE_LIST_ITEM, 10);
  }
  
  @Override
  public List<sf1> a() {
    // A single dependency mapper, so the initial capacity is 1.
    final ArrayList<sf1> items = new ArrayList<sf1>(1);
    items.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return items;
  }
  
  @Override
  public ViewDataBinding b(final tf1 bindingComponent, final View view,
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
        case  1: {
          // The tag must equal "layout/<name>_0" exactly; any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/agent_branding_horizontal_0".equals(tag)) {
            // Layouts 1, 2, 7 and 10 take a View array, so the single root is wrapped in a
            // one-element array; the rest take the view directly.
            return new AgentBrandingHorizontalBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for agent_branding_horizontal is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/agent_branding_vertical_0".equals(tag)) {
            return new AgentBrandingVerticalBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for agent_branding_vertical is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/checkbox_row_0".equals(tag)) {
            return new CheckboxRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for checkbox_row is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/default_key_value_item_layout_0".equals(tag)) {
            return new DefaultKeyValueItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for default_key_value_item_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dummy_layout_0".equals(tag)) {
            return new DummyLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dummy_layout is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/image_carousel_item_0".equals(tag)) {
            return new ImageCarouselItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_carousel_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/key_value_list_item_layout_0".equals(tag)) {
            return new KeyValueListItemLayoutBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for key_value_list_item_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/share_horizontal_list_item_0".equals(tag)) {
            return new ShareHorizontalListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_horizontal_list_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/share_vertical_list_item_0".equals(tag)) {
            return new ShareVerticalListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_vertical_list_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/two_column_key_value_list_item_0".equals(tag)) {
            return new TwoColumnKeyValueListItemBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for two_column_key_value_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIdMap.
    return null;
  }
  
  @Override
  public ViewDataBinding c(final tf1 bindingComponent,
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
        case  1: {
          if ("layout/agent_branding_horizontal_0".equals(tag)) {
            return new AgentBrandingHorizontalBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for agent_branding_horizontal is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/agent_branding_vertical_0".equals(tag)) {
            return new AgentBrandingVerticalBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for agent_branding_vertical is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/key_value_list_item_layout_0".equals(tag)) {
            return new KeyValueListItemLayoutBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for key_value_list_item_layout is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/two_column_key_value_list_item_0".equals(tag)) {
            return new TwoColumnKeyValueListItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for two_column_key_value_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
