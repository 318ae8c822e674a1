/*
 * Data binding mapper for this module. Four layout resource ids map to small internal codes, and
 * getDataBinder turns a view of one of those layouts into its generated binding class after
 * checking the view's tag. getLayoutId does the reverse lookup from tag to layout id, and
 * convertBrIdToString maps binding ids to names. collectDependencies lists the mappers of the
 * modules this one builds on, so their layouts can be resolved too.
 */
package com.telvono.communitygallery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a layout
   * this mapper does not know.
   */
  private static final int LAYOUT_BROWSEPROJECTITEM = 1;

  private static final int LAYOUT_CARDVIEWACTIVATION = 2;

  private static final int LAYOUT_COMGALLERYHEADERITEM = 3;

  private static final int LAYOUT_FRAGMENTCOMMUNITYGALLERY = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.browse_project_item, LAYOUT_BROWSEPROJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.card_view_activation, LAYOUT_CARDVIEWACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.com_gallery_header_item, LAYOUT_COMGALLERYHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.fragment_community_gallery, LAYOUT_FRAGMENTCOMMUNITYGALLERY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not in the table gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view inflated for a bound layout carries a tag; having none throws RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BROWSEPROJECTITEM: {
          // The tag must match the exact layout tag ending in _0; any other tag throws
          // IllegalArgumentException instead of building the wrong binding.
          if ("layout/browse_project_item_0".equals(tag)) {
            return new com.telvono.communitygallery.databinding.BrowseProjectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browse_project_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWACTIVATION: {
          if ("layout/card_view_activation_0".equals(tag)) {
            return new com.telvono.communitygallery.databinding.CardViewActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_view_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_COMGALLERYHEADERITEM: {
          if ("layout/com_gallery_header_item_0".equals(tag)) {
            return new com.telvono.communitygallery.databinding.ComGalleryHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_gallery_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYGALLERY: {
          if ("layout/fragment_community_gallery_0".equals(tag)) {
            return new com.telvono.communitygallery.databinding.FragmentCommunityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_gallery is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for layouts outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0; "layout/card_view_activation_0" gives
    // R.layout.card_view_activation.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is built fresh on each call and holds three mappers: the base adapters, becore and
    // beprojects.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telvono.becore.DataBinderMapperImpl());
    result.add(new com.telvono.beprojects.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding id 0 to "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Keys match the tags checked in getDataBinder, each mapped to its layout resource id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/browse_project_item_0", com.telvono.beprojects.R.layout.browse_project_item);
      sKeys.put("layout/card_view_activation_0", com.telvono.beprojects.R.layout.card_view_activation);
      sKeys.put("layout/com_gallery_header_item_0", com.telvono.beprojects.R.layout.com_gallery_header_item);
      sKeys.put("layout/fragment_community_gallery_0", com.telvono.beprojects.R.layout.fragment_community_gallery);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
