/*
 * Keeps layout-to-binding rows in the form the data binding mapper uses. A static block gives ten
 * layouts the numbers 1 to 10 in layoutIdMap. Two switch blocks then turn such a number and the
 * root view's tag into a binding object. The single-view block has a case for every number. The
 * view-array block has cases only for the layouts whose bindings also accept several roots. In
 * both blocks, a case returns a binding only when the tag names its own layout, and it throws
 * otherwise.
 */
package com.cydevex.designsystem.library;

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
 * The rows of this module's {@link DataBinderMapperImpl} whose binding classes (and layouts) are
 * not written yet, kept here as they stood in the mapper so the mapper compiles. When a binding
 * class enters the build, move its import, its layoutIdMap put and its cases (under the method
 * named above them) back into DataBinderMapperImpl. This file is not compiled (it is listed in
 * build-excluded.txt).
 */
class DataBinderMapperPending {
  static {
    // These numbers are the values the switches below match as localizedLayoutId, so each put and
    // its case must stay in step. If one is renumbered without the other, that layout lands in
    // another binding's case.
    layoutIdMap.put(R.layout.agent_branding_horizontal, 1);
    layoutIdMap.put(R.layout.agent_branding_vertical, 2);
    layoutIdMap.put(R.layout.checkbox_row, 3);
    layoutIdMap.put(R.layout.default_key_value_item_layout, 4);
    layoutIdMap.put(R.layout.dummy_layout, 5);
    layoutIdMap.put(R.layout.image_carousel_item, 6);
    layoutIdMap.put(R.layout.key_value_list_item_layout, 7);
    layoutIdMap.put(R.layout.share_horizontal_list_item, 8);
    layoutIdMap.put(R.layout.share_vertical_list_item, 9);
    // 10 is the last number in use. A new row takes 11 and needs a case in getDataBinder, and also
    // one in getDataBinderViews if its binding takes a View array.
    layoutIdMap.put(R.layout.two_column_key_value_list_item, 10);
  }

  // rows of DataBinderMapperImpl.getDataBinder(View)
  void getDataBinder() {
      // A number outside 1 to 10 matches no case in this switch.
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal "layout/<name>_0" exactly; any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/agent_branding_horizontal_0".equals(tag)) {
            // Layouts 1, 2, 7 and 10 take a View array, so the single root is wrapped in a
            // one-element array; the rest take the view directly.
            return new AgentBrandingHorizontalBinding(bindingComponent, new View[] {view});
          }
          // The message names the expected layout and appends the received tag; string
          // concatenation turns a null tag into the text "null".
          throw new IllegalArgumentException("The tag for agent_branding_horizontal is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/agent_branding_vertical_0".equals(tag)) {
            return new AgentBrandingVerticalBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for agent_branding_vertical is invalid. Received: " + tag);
        }
        // Cases 3 to 6, 8 and 9 have no counterpart in getDataBinderViews, so these layouts can be
        // bound only from a single root view.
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
        // Layout 7, like 1, 2 and 10, also has a case in getDataBinderViews, where it receives the
        // caller's array instead of this one-element wrapper.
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

  // rows of DataBinderMapperImpl.getDataBinder(View[])
  void getDataBinderViews() {
      // This switch has cases only for numbers 1, 2, 7 and 10. Any of 3 to 6, 8 or 9 matches
      // nothing here, even though getDataBinder handles them.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/agent_branding_horizontal_0".equals(tag)) {
            // The views array is passed on exactly as received, so every root the caller gives
            // reaches the binding; here nothing is wrapped.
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

}
