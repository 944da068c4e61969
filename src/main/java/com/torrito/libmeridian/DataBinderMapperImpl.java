/*
 * Data binding mapper for two layouts: it maps their resource ids to dense internal numbers,
 * checks the root view's tag, and builds the matching binding implementation. It also resolves a
 * layout tag string back to a resource id and a variable id back to its name, and lists the base
 * adapters mapper as a dependency. It returns null for layouts that are not its own.
 */
package com.torrito.libmeridian;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.torrito.libmeridian.databinding.MeridianAtTagsItemBindingImpl;
import com.torrito.libmeridian.databinding.MeridianAtTagsPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean only "not one of this mapper's layouts".
   */
  private static final int LAYOUT_MERIDIANATTAGSITEM = 1;
  private static final int LAYOUT_MERIDIANATTAGSPAGE = 2;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_at_tags_item, LAYOUT_MERIDIANATTAGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_at_tags_page, LAYOUT_MERIDIANATTAGSPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: the resource id of meridian_at_tags_page looks up 2 and reaches the second case,
    // while any other layout id looks up 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MERIDIANATTAGSITEM: {
          // The tag must match the generated string exactly; a view that has a tag with any other
          // text throws instead of being bound with the wrong implementation.
          if ("layout/meridian_at_tags_item_0".equals(tag)) {
            return new MeridianAtTagsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meridian_at_tags_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MERIDIANATTAGSPAGE: {
          if ("layout/meridian_at_tags_page_0".equals(tag)) {
            return new MeridianAtTagsPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meridian_at_tags_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The multi-view overload has no cases for these layouts, so even a known layout ends in null,
    // after it throws if the first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets the binding framework also consult the base adapters mapper for layouts and ids that
    // this mapper doesn't handle.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "imageUrl");
      sKeys.put(2, "name");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // The keys are the same tag strings that getDataBinder checks, so getLayoutId and
      // getDataBinder agree on which tag belongs to which layout.
      sKeys.put("layout/meridian_at_tags_item_0", R.layout.meridian_at_tags_item);
      sKeys.put("layout/meridian_at_tags_page_0", R.layout.meridian_at_tags_page);
    }
  }
}
