/*
 * Turns Android layout resource IDs and root view tags into data binding objects for the 27
 * layouts listed here. A binding request first passes the resource ID through
 * INTERNAL_LAYOUT_ID_LOOKUP to get a small local number from 1 to 27. It then checks that the root
 * view's tag is the exact "layout/<name>_0" string for that layout before constructing the
 * matching binding class. getLayoutId runs the other way, from tag string back to resource ID
 * through InnerLayoutIdLookup, and convertBrIdToString resolves bindable-property IDs through
 * InnerBrLookup. Layouts outside these tables give null or 0, so the static tables and the switch
 * in getDataBinder must all list the same layouts for a lookup to succeed.
 */
package com.telvono.beprojects;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.databinding.BeProjectActivationPopupWindowBindingImpl;
import com.telvono.beprojects.databinding.BeProjectFooterCommentItemBindingImpl;
import com.telvono.beprojects.databinding.BeProjectInfoMadeForItemBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsActivityProjectCommentsBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsCommentItemBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsDialogFragmentProjectInfoBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsFragmentProjectBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsProjectInfoPillItemBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsUserProjectItemBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewHolderBlockedMatureContentBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewHolderCollectionModuleComponentBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewHolderEmbedModuleBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewHolderImageModuleBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewHolderMediaCollectionModuleBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewHolderProjectMultipleOwnerItemBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewHolderTextModuleBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewOwnerProjectInfoBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsCommentsBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsHeaderBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsInfoBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsMoreProjectsBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewProjectTransitionHelperBindingImpl;
import com.telvono.beprojects.databinding.BeProjectsViewSearchUsersItemBindingImpl;
import com.telvono.beprojects.databinding.FragmentAddToMoodboardBindingImpl;
import com.telvono.beprojects.databinding.ViewAddMoodboardBindingImpl;
import com.telvono.beprojects.databinding.ViewUserMoodboardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads static tables that are filled once when the class
 * loads, so one instance answers exactly like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 27, with none at 0, because SparseIntArray.get returns 0
   * for a key it lacks and getDataBinder treats only values above 0 as layouts it knows. A new
   * layout needs the next unused number here, an entry in the static block below, a case in the
   * switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_BEPROJECTACTIVATIONPOPUPWINDOW = 1;

  private static final int LAYOUT_BEPROJECTFOOTERCOMMENTITEM = 2;

  private static final int LAYOUT_BEPROJECTINFOMADEFORITEM = 3;

  private static final int LAYOUT_BEPROJECTSACTIVITYPROJECTCOMMENTS = 4;

  private static final int LAYOUT_BEPROJECTSCOMMENTITEM = 5;

  private static final int LAYOUT_BEPROJECTSDIALOGFRAGMENTPROJECTINFO = 6;

  private static final int LAYOUT_BEPROJECTSFRAGMENTPROJECT = 7;

  private static final int LAYOUT_BEPROJECTSPROJECTINFOPILLITEM = 8;

  private static final int LAYOUT_BEPROJECTSUSERPROJECTITEM = 9;

  private static final int LAYOUT_BEPROJECTSVIEWHOLDERBLOCKEDMATURECONTENT = 10;

  private static final int LAYOUT_BEPROJECTSVIEWHOLDERCOLLECTIONMODULECOMPONENT = 11;

  private static final int LAYOUT_BEPROJECTSVIEWHOLDEREMBEDMODULE = 12;

  private static final int LAYOUT_BEPROJECTSVIEWHOLDERIMAGEMODULE = 13;

  private static final int LAYOUT_BEPROJECTSVIEWHOLDERMEDIACOLLECTIONMODULE = 14;

  private static final int LAYOUT_BEPROJECTSVIEWHOLDERPROJECTMULTIPLEOWNERITEM = 15;

  private static final int LAYOUT_BEPROJECTSVIEWHOLDERTEXTMODULE = 16;

  private static final int LAYOUT_BEPROJECTSVIEWOWNERPROJECTINFO = 17;

  private static final int LAYOUT_BEPROJECTSVIEWPROJECTDETAILS = 18;

  private static final int LAYOUT_BEPROJECTSVIEWPROJECTDETAILSCOMMENTS = 19;

  private static final int LAYOUT_BEPROJECTSVIEWPROJECTDETAILSHEADER = 20;

  private static final int LAYOUT_BEPROJECTSVIEWPROJECTDETAILSINFO = 21;

  private static final int LAYOUT_BEPROJECTSVIEWPROJECTDETAILSMOREPROJECTS = 22;

  private static final int LAYOUT_BEPROJECTSVIEWPROJECTTRANSITIONHELPER = 23;

  private static final int LAYOUT_BEPROJECTSVIEWSEARCHUSERSITEM = 24;

  private static final int LAYOUT_FRAGMENTADDTOMOODBOARD = 25;

  private static final int LAYOUT_VIEWADDMOODBOARD = 26;

  private static final int LAYOUT_VIEWUSERMOODBOARD = 27;

  /**
   * Keyed by layout resource ID and valued by the local numbers above, with an initial capacity
   * sized for the 27 entries put in below; any resource ID not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Filled in the static initializer, so the table is complete before any method can read it;
    // putting the same resource ID twice would overwrite the earlier local number and leave one
    // layout unreachable through getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_project_activation_popup_window, LAYOUT_BEPROJECTACTIVATIONPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_project_footer_comment_item, LAYOUT_BEPROJECTFOOTERCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_project_info_made_for_item, LAYOUT_BEPROJECTINFOMADEFORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_activity_project_comments, LAYOUT_BEPROJECTSACTIVITYPROJECTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_comment_item, LAYOUT_BEPROJECTSCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_dialog_fragment_project_info, LAYOUT_BEPROJECTSDIALOGFRAGMENTPROJECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_fragment_project, LAYOUT_BEPROJECTSFRAGMENTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_project_info_pill_item, LAYOUT_BEPROJECTSPROJECTINFOPILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_user_project_item, LAYOUT_BEPROJECTSUSERPROJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_holder_blocked_mature_content, LAYOUT_BEPROJECTSVIEWHOLDERBLOCKEDMATURECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_holder_collection_module_component, LAYOUT_BEPROJECTSVIEWHOLDERCOLLECTIONMODULECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_holder_embed_module, LAYOUT_BEPROJECTSVIEWHOLDEREMBEDMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_holder_image_module, LAYOUT_BEPROJECTSVIEWHOLDERIMAGEMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_holder_media_collection_module, LAYOUT_BEPROJECTSVIEWHOLDERMEDIACOLLECTIONMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_holder_project_multiple_owner_item, LAYOUT_BEPROJECTSVIEWHOLDERPROJECTMULTIPLEOWNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_holder_text_module, LAYOUT_BEPROJECTSVIEWHOLDERTEXTMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_owner_project_info, LAYOUT_BEPROJECTSVIEWOWNERPROJECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_project_details, LAYOUT_BEPROJECTSVIEWPROJECTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_project_details_comments, LAYOUT_BEPROJECTSVIEWPROJECTDETAILSCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_project_details_header, LAYOUT_BEPROJECTSVIEWPROJECTDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_project_details_info, LAYOUT_BEPROJECTSVIEWPROJECTDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_project_details_more_projects, LAYOUT_BEPROJECTSVIEWPROJECTDETAILSMOREPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_project_transition_helper, LAYOUT_BEPROJECTSVIEWPROJECTTRANSITIONHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.be_projects_view_search_users_item, LAYOUT_BEPROJECTSVIEWSEARCHUSERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.fragment_add_to_moodboard, LAYOUT_FRAGMENTADDTOMOODBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.view_add_moodboard, LAYOUT_VIEWADDMOODBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvono.beprojects.R.layout.view_user_moodboard, LAYOUT_VIEWUSERMOODBOARD);
  }

  /**
   * Names the other mappers whose layouts this one does not cover: the base adapters one and the
   * one in com.telvono.becore.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; fresh mapper instances and a fresh list are
    // built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telvono.becore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view. Example: R.layout.view_user_moodboard maps to 27,
   * and a view tagged "layout/view_user_moodboard_0" yields a ViewUserMoodboardBindingImpl; the
   * same ID with a view tagged "layout/view_add_moodboard_0" throws IllegalArgumentException
   * naming that tag, and an ID absent from the table returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an ID absent from the table, which the check below relies on
    // to recognise layouts this class does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view passed with an unknown layout
      // ID still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for any known layout whose root view has no tag, before the switch runs; unlike
        // the per-case errors, the message does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through to the next; a
      // local number with no case here would leave the switch and reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_BEPROJECTACTIVATIONPOPUPWINDOW: {
          // equals is called on the string literal, so a tag that is not a String, or a String for
          // another layout or another suffix, fails this test and reaches the throw below.
          if ("layout/be_project_activation_popup_window_0".equals(tag)) {
            return new BeProjectActivationPopupWindowBindingImpl(component, view);
          }
          // The message carries the received tag, so a view inflated from a different layout shows
          // up by its own tag text.
          throw new IllegalArgumentException("The tag for be_project_activation_popup_window is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTFOOTERCOMMENTITEM: {
          if ("layout/be_project_footer_comment_item_0".equals(tag)) {
            return new BeProjectFooterCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_project_footer_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTINFOMADEFORITEM: {
          if ("layout/be_project_info_made_for_item_0".equals(tag)) {
            return new BeProjectInfoMadeForItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_project_info_made_for_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSACTIVITYPROJECTCOMMENTS: {
          if ("layout/be_projects_activity_project_comments_0".equals(tag)) {
            return new BeProjectsActivityProjectCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_activity_project_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSCOMMENTITEM: {
          if ("layout/be_projects_comment_item_0".equals(tag)) {
            return new BeProjectsCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSDIALOGFRAGMENTPROJECTINFO: {
          if ("layout/be_projects_dialog_fragment_project_info_0".equals(tag)) {
            return new BeProjectsDialogFragmentProjectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_dialog_fragment_project_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSFRAGMENTPROJECT: {
          if ("layout/be_projects_fragment_project_0".equals(tag)) {
            return new BeProjectsFragmentProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_fragment_project is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSPROJECTINFOPILLITEM: {
          if ("layout/be_projects_project_info_pill_item_0".equals(tag)) {
            return new BeProjectsProjectInfoPillItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_project_info_pill_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSUSERPROJECTITEM: {
          if ("layout/be_projects_user_project_item_0".equals(tag)) {
            return new BeProjectsUserProjectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_user_project_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWHOLDERBLOCKEDMATURECONTENT: {
          if ("layout/be_projects_view_holder_blocked_mature_content_0".equals(tag)) {
            return new BeProjectsViewHolderBlockedMatureContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_holder_blocked_mature_content is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWHOLDERCOLLECTIONMODULECOMPONENT: {
          if ("layout/be_projects_view_holder_collection_module_component_0".equals(tag)) {
            return new BeProjectsViewHolderCollectionModuleComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_holder_collection_module_component is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWHOLDEREMBEDMODULE: {
          if ("layout/be_projects_view_holder_embed_module_0".equals(tag)) {
            return new BeProjectsViewHolderEmbedModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_holder_embed_module is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWHOLDERIMAGEMODULE: {
          if ("layout/be_projects_view_holder_image_module_0".equals(tag)) {
            return new BeProjectsViewHolderImageModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_holder_image_module is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWHOLDERMEDIACOLLECTIONMODULE: {
          if ("layout/be_projects_view_holder_media_collection_module_0".equals(tag)) {
            return new BeProjectsViewHolderMediaCollectionModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_holder_media_collection_module is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWHOLDERPROJECTMULTIPLEOWNERITEM: {
          if ("layout/be_projects_view_holder_project_multiple_owner_item_0".equals(tag)) {
            return new BeProjectsViewHolderProjectMultipleOwnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_holder_project_multiple_owner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWHOLDERTEXTMODULE: {
          if ("layout/be_projects_view_holder_text_module_0".equals(tag)) {
            return new BeProjectsViewHolderTextModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_holder_text_module is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWOWNERPROJECTINFO: {
          if ("layout/be_projects_view_owner_project_info_0".equals(tag)) {
            return new BeProjectsViewOwnerProjectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_owner_project_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWPROJECTDETAILS: {
          if ("layout/be_projects_view_project_details_0".equals(tag)) {
            return new BeProjectsViewProjectDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_project_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWPROJECTDETAILSCOMMENTS: {
          if ("layout/be_projects_view_project_details_comments_0".equals(tag)) {
            return new BeProjectsViewProjectDetailsCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_project_details_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWPROJECTDETAILSHEADER: {
          if ("layout/be_projects_view_project_details_header_0".equals(tag)) {
            return new BeProjectsViewProjectDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_project_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWPROJECTDETAILSINFO: {
          if ("layout/be_projects_view_project_details_info_0".equals(tag)) {
            return new BeProjectsViewProjectDetailsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_project_details_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWPROJECTDETAILSMOREPROJECTS: {
          if ("layout/be_projects_view_project_details_more_projects_0".equals(tag)) {
            return new BeProjectsViewProjectDetailsMoreProjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_project_details_more_projects is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWPROJECTTRANSITIONHELPER: {
          if ("layout/be_projects_view_project_transition_helper_0".equals(tag)) {
            return new BeProjectsViewProjectTransitionHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_project_transition_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_BEPROJECTSVIEWSEARCHUSERSITEM: {
          if ("layout/be_projects_view_search_users_item_0".equals(tag)) {
            return new BeProjectsViewSearchUsersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for be_projects_view_search_users_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTOMOODBOARD: {
          if ("layout/fragment_add_to_moodboard_0".equals(tag)) {
            return new FragmentAddToMoodboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_to_moodboard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDMOODBOARD: {
          if ("layout/view_add_moodboard_0".equals(tag)) {
            return new ViewAddMoodboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_moodboard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERMOODBOARD: {
          if ("layout/view_user_moodboard_0".equals(tag)) {
            return new ViewUserMoodboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_moodboard is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource ID is missing from INTERNAL_LAYOUT_ID_LOOKUP, since every
    // case inside the switch returns or throws.
    return null;
  }

  /**
   * Multi-view form. For a known layout only the first view's tag is checked, and a null tag there
   * throws; otherwise null comes back for every layout, as the shown code constructs no binding
   * from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on an empty array keeps views[0] below from throwing
    // ArrayIndexOutOfBoundsException; a null array is likewise turned into null before any lookup.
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

  /**
   * Reverse lookup from a root view's tag to its layout resource ID; for example
   * "layout/view_add_moodboard_0" gives R.layout.view_add_moodboard, while a null tag and a tag
   * missing from the map both give 0, so 0 means the tag is not one of these layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access loads InnerLayoutIdLookup, whose static block fills sKeys before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers, so the null check comes before unboxing to avoid a
    // NullPointerException on an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for ID 0 and null for any other ID, since SparseArray.get returns null for a
   * key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds bindable-property names by ID; only ID 0 is filled in, so convertBrIdToString resolves
   * that single ID and nothing else.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * Private constructor keeps the class a holder for its static table only.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each root tag string to its layout resource ID, the inverse of the tag checks in
   * getDataBinder. Each key must match, character for character, the string the matching switch
   * case compares against, or getLayoutId and getDataBinder would disagree about which layout a
   * view came from.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Keys follow the pattern "layout/" plus the layout name plus "_0"; values are the same
      // resource IDs used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/be_project_activation_popup_window_0", com.telvono.beprojects.R.layout.be_project_activation_popup_window);
      sKeys.put("layout/be_project_footer_comment_item_0", com.telvono.beprojects.R.layout.be_project_footer_comment_item);
      sKeys.put("layout/be_project_info_made_for_item_0", com.telvono.beprojects.R.layout.be_project_info_made_for_item);
      sKeys.put("layout/be_projects_activity_project_comments_0", com.telvono.beprojects.R.layout.be_projects_activity_project_comments);
      sKeys.put("layout/be_projects_comment_item_0", com.telvono.beprojects.R.layout.be_projects_comment_item);
      sKeys.put("layout/be_projects_dialog_fragment_project_info_0", com.telvono.beprojects.R.layout.be_projects_dialog_fragment_project_info);
      sKeys.put("layout/be_projects_fragment_project_0", com.telvono.beprojects.R.layout.be_projects_fragment_project);
      sKeys.put("layout/be_projects_project_info_pill_item_0", com.telvono.beprojects.R.layout.be_projects_project_info_pill_item);
      sKeys.put("layout/be_projects_user_project_item_0", com.telvono.beprojects.R.layout.be_projects_user_project_item);
      sKeys.put("layout/be_projects_view_holder_blocked_mature_content_0", com.telvono.beprojects.R.layout.be_projects_view_holder_blocked_mature_content);
      sKeys.put("layout/be_projects_view_holder_collection_module_component_0", com.telvono.beprojects.R.layout.be_projects_view_holder_collection_module_component);
      sKeys.put("layout/be_projects_view_holder_embed_module_0", com.telvono.beprojects.R.layout.be_projects_view_holder_embed_module);
      sKeys.put("layout/be_projects_view_holder_image_module_0", com.telvono.beprojects.R.layout.be_projects_view_holder_image_module);
      sKeys.put("layout/be_projects_view_holder_media_collection_module_0", com.telvono.beprojects.R.layout.be_projects_view_holder_media_collection_module);
      sKeys.put("layout/be_projects_view_holder_project_multiple_owner_item_0", com.telvono.beprojects.R.layout.be_projects_view_holder_project_multiple_owner_item);
      sKeys.put("layout/be_projects_view_holder_text_module_0", com.telvono.beprojects.R.layout.be_projects_view_holder_text_module);
      sKeys.put("layout/be_projects_view_owner_project_info_0", com.telvono.beprojects.R.layout.be_projects_view_owner_project_info);
      sKeys.put("layout/be_projects_view_project_details_0", com.telvono.beprojects.R.layout.be_projects_view_project_details);
      sKeys.put("layout/be_projects_view_project_details_comments_0", com.telvono.beprojects.R.layout.be_projects_view_project_details_comments);
      sKeys.put("layout/be_projects_view_project_details_header_0", com.telvono.beprojects.R.layout.be_projects_view_project_details_header);
      sKeys.put("layout/be_projects_view_project_details_info_0", com.telvono.beprojects.R.layout.be_projects_view_project_details_info);
      sKeys.put("layout/be_projects_view_project_details_more_projects_0", com.telvono.beprojects.R.layout.be_projects_view_project_details_more_projects);
      sKeys.put("layout/be_projects_view_project_transition_helper_0", com.telvono.beprojects.R.layout.be_projects_view_project_transition_helper);
      sKeys.put("layout/be_projects_view_search_users_item_0", com.telvono.beprojects.R.layout.be_projects_view_search_users_item);
      sKeys.put("layout/fragment_add_to_moodboard_0", com.telvono.beprojects.R.layout.fragment_add_to_moodboard);
      sKeys.put("layout/view_add_moodboard_0", com.telvono.beprojects.R.layout.view_add_moodboard);
      sKeys.put("layout/view_user_moodboard_0", com.telvono.beprojects.R.layout.view_user_moodboard);
    }

    /**
     * Private constructor: sKeys is reached only through the class, never through an instance.
     */
    private InnerLayoutIdLookup() {}
  }
}
