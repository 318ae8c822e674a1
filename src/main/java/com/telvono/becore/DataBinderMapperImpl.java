/*
 * Resolves data-binding objects for this module's layouts. The layout resource id is turned into a
 * small internal id, and the view's tag is checked against the one expected tag before the binding
 * is built. Two inner tables give the reverse maps, from tag to layout id and from binding id to
 * name. collectDependencies adds the base adapters mapper, so lookups can fall through to it.
 */
package com.telvono.becore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.becore.databinding.ItemViewLoadProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ITEMVIEWLOADPROGRESS = 1;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    public DataBinderMapperImpl() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray returns 0 for unknown keys, so any layout not in the table fails the
        // check below and yields null.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (internalId) {
                    case LAYOUT_ITEMVIEWLOADPROGRESS:
                        // The tag must match exactly. A null tag throws RuntimeException, and any
                        // other tag throws IllegalArgumentException.
                        if ("layout/item_view_load_progress_0".equals(tag)) {
                            return new ItemViewLoadProgressBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for item_view_load_progress is invalid. Received: " + tag);
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (internalId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    // No multi-view layouts are registered, so this returns null for every layout
                    // that has a tagged first view.
                    switch (internalId) {
                        default:
                            return null;
                    }
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            // Reverse lookup of the same tag; a null or unknown tag gives 0, like the forward
            // table's miss value.
            Integer tmpVal = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    public String convertBrIdToString(int localId) {
        // SparseArray returns null for ids not in the table; only 0 maps to "_all".
        return DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        // The base adapters mapper is listed so bindings it handles can also be resolved.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        // Internal id 1 is used because 0 is the table's not-found value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_load_progress, LAYOUT_ITEMVIEWLOADPROGRESS);
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray(2);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap(1);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/item_view_load_progress_0", R.layout.item_view_load_progress);
        }
    }
}
