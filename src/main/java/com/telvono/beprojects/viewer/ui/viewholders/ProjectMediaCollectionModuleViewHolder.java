package com.telvono.beprojects.viewer.ui.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvono.becore.ui.PreCachingGridLayoutManager;
import com.telvono.becore.utils.UIUtils;
import com.telvono.behancefoundation.ProjectStyles;
import com.telvono.behancefoundation.data.dto.ProjectStylesDTO;
import com.telvono.behancefoundation.data.project.Module;
import com.telvono.behancefoundation.data.project.ModuleComponent;
import com.telvono.beprojects.R;
import com.telvono.beprojects.databinding.BeProjectsViewHolderMediaCollectionModuleBinding;
import com.telvono.beprojects.viewer.data.CollectionGridParams;
import com.telvono.beprojects.viewer.ui.adapters.ProjectCollectionModuleComponentsRecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ProjectMediaCollectionModuleViewHolder extends ProjectModuleViewHolder {
    @NotNull
    private final BeProjectsViewHolderMediaCollectionModuleBinding binding;

    public ProjectMediaCollectionModuleViewHolder(@NotNull BeProjectsViewHolderMediaCollectionModuleBinding beProjectsViewHolderMediaCollectionModuleBinding) {
        super(beProjectsViewHolderMediaCollectionModuleBinding.getRoot());
        this.binding = beProjectsViewHolderMediaCollectionModuleBinding;
    }

    /* Splits the components into rows whose summed aspect ratios fit the screen width and sizes each item in its row. */
    private final List<CollectionGridParams> computeCollectionGridLayoutParams(Module module) {
        int sideMargin;
        ArrayList<CollectionGridParams> paramsList = new ArrayList<>();
        UIUtils uiUtils = UIUtils.INSTANCE;
        int screenWidth = uiUtils.getScreenWidth();
        View root = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
        Context context = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "binding.root.context");
        Resources resources = context.getResources();
        int imageMarginId = R.dimen.project_grid_image_margin;
        int imageMargin = resources.getDimensionPixelSize(imageMarginId);
        View rowRoot = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(rowRoot, "binding.root");
        Context rowContext = rowRoot.getContext();
        Intrinsics.checkExpressionValueIsNotNull(rowContext, "binding.root.context");
        Resources rowResources = rowContext.getResources();
        int minRowHeightId = R.dimen.project_grid_min_row_height;
        int minRowHeight = rowResources.getDimensionPixelSize(minRowHeightId);
        if (module.isFullBleed()) {
            sideMargin = 0;
        } else {
            sideMargin = (int) Math.round(((double) screenWidth) * 0.0856d);
        }
        double maxRowRatio = (1.0d * ((double) screenWidth)) / ((double) minRowHeight);
        double rowRatio = 0.0d;
        ArrayList<Double> rowRatios = new ArrayList<>();
        for (ModuleComponent moduleComponent : module.getComponents()) {
            double ratio = (((double) moduleComponent.getSourceWidth()) / ((double) moduleComponent.getSourceHeight())) * 1.0d;
            if (rowRatio != 0.0d) {
                int spacing = (imageMargin * (rowRatios.size() - 1)) + (sideMargin * 2);
                if (!(rowRatio + ratio + (((double) spacing) / ((double) minRowHeight)) < maxRowRatio)) {
                    double rowHeight = ((double) (screenWidth - ((rowRatios.size() - 1) * imageMargin) - (sideMargin * 2))) / rowRatio;
                    Iterator<Double> it = rowRatios.iterator();
                    int remainingWidth = screenWidth;
                    boolean notFirst = false;
                    while (it.hasNext()) {
                        Double itemRatio = it.next();
                        Intrinsics.checkExpressionValueIsNotNull(itemRatio, "ratio");
                        int itemWidth = notFirst ? ((int) Math.round(itemRatio.doubleValue() * rowHeight)) + imageMargin : ((int) Math.round(itemRatio.doubleValue() * rowHeight)) + sideMargin;
                        int itemMargin = notFirst ? imageMargin : sideMargin;
                        paramsList.add(new CollectionGridParams(itemWidth, (int) rowHeight, itemMargin, 0));
                        remainingWidth -= paramsList.get(paramsList.size() - 1).getWidthSpanCount();
                        notFirst = true;
                    }
                    paramsList.get(paramsList.size() - 1).setWidthSpanCount(paramsList.get(paramsList.size() - 1).getWidthSpanCount() + remainingWidth);
                    paramsList.get(paramsList.size() - 1).setMarginRight(sideMargin);
                    rowRatios.clear();
                    rowRatios.add(Double.valueOf(ratio));
                    rowRatio = ratio;
                    continue;
                }
            }
            rowRatio += ratio;
            rowRatios.add(Double.valueOf(ratio));
        }
        if (!rowRatios.isEmpty()) {
            double lastRowHeight = ((double) (screenWidth - ((rowRatios.size() - 1) * imageMargin) - (sideMargin * 2))) / rowRatio;
            Iterator<Double> lastRowIterator = rowRatios.iterator();
            boolean notFirst = false;
            while (lastRowIterator.hasNext()) {
                Double itemRatio = lastRowIterator.next();
                Intrinsics.checkExpressionValueIsNotNull(itemRatio, "ratio");
                int itemWidth = notFirst ? (int) (Math.round(itemRatio.doubleValue() * lastRowHeight) + imageMargin) : (int) (Math.round(itemRatio.doubleValue() * lastRowHeight) + sideMargin);
                int itemMargin = notFirst ? imageMargin : sideMargin;
                paramsList.add(new CollectionGridParams(itemWidth, (int) lastRowHeight, itemMargin, 0));
                screenWidth -= paramsList.get(paramsList.size() - 1).getWidthSpanCount();
                notFirst = true;
            }
            paramsList.get(paramsList.size() - 1).setWidthSpanCount(paramsList.get(paramsList.size() - 1).getWidthSpanCount() + screenWidth);
            paramsList.get(paramsList.size() - 1).setMarginRight(sideMargin);
        }
        return paramsList;
    }

    @Override
    public void bind(@NotNull Module module, @NotNull ProjectStyles projectStyles, int itemPosition, @NotNull ProjectModuleViewHolder.ImageClickListener imageClickListener) {
        int topMargin;
        Intrinsics.checkParameterIsNotNull(module, "module");
        Intrinsics.checkParameterIsNotNull(projectStyles, "projectStyles");
        Intrinsics.checkParameterIsNotNull(imageClickListener, "imageClickCallback");
        final List<CollectionGridParams> computeCollectionGridLayoutParams = computeCollectionGridLayoutParams(module);
        View root = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
        Context context = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "binding.root.context");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Resources resources = itemView.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "itemView.resources");
        PreCachingGridLayoutManager preCachingGridLayoutManager = new PreCachingGridLayoutManager(context, resources.getDisplayMetrics().widthPixels, 1, false);
        preCachingGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ProjectMediaCollectionModuleViewHolder.this.getSpan(computeCollectionGridLayoutParams, position);
            }
        });
        View adapterRoot = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(adapterRoot, "binding.root");
        Context adapterContext = adapterRoot.getContext();
        Intrinsics.checkExpressionValueIsNotNull(adapterContext, "binding.root.context");
        ProjectCollectionModuleComponentsRecyclerAdapter projectCollectionModuleComponentsRecyclerAdapter = new ProjectCollectionModuleComponentsRecyclerAdapter(adapterContext, module.getComponents(), computeCollectionGridLayoutParams, imageClickListener);
        RecyclerView recyclerView = this.binding.collectionRecycler;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.collectionRecycler");
        recyclerView.setLayoutManager(preCachingGridLayoutManager);
        RecyclerView collectionRecycler = this.binding.collectionRecycler;
        Intrinsics.checkExpressionValueIsNotNull(collectionRecycler, "binding.collectionRecycler");
        collectionRecycler.setAdapter(projectCollectionModuleComponentsRecyclerAdapter);
        View captionSpacer = this.binding.captionSpacer;
        Intrinsics.checkExpressionValueIsNotNull(captionSpacer, "binding.captionSpacer");
        WebView webView = this.binding.caption;
        Intrinsics.checkExpressionValueIsNotNull(webView, "binding.caption");
        configureCaptions(captionSpacer, webView, module, projectStyles);
        LinearLayout linearLayout = this.binding.spacer;
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "binding.spacer");
        addDividerSpacer(linearLayout, projectStyles);
        if (itemPosition == 0) {
            ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
            if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
                layoutParams = null;
            }
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            if (linearLayoutParams != null) {
                ProjectStylesDTO data = projectStyles.getData();
                if (data != null) {
                    topMargin = data.getProjectMarginTop();
                } else {
                    topMargin = 0;
                }
                linearLayoutParams.topMargin = topMargin;
            }
        }
    }

    @NotNull
    public final BeProjectsViewHolderMediaCollectionModuleBinding getBinding() {
        return this.binding;
    }

    public final int getSpan(@NotNull List<CollectionGridParams> list, int position) {
        Intrinsics.checkParameterIsNotNull(list, "paramsList");
        return list.get(position).getWidthSpanCount();
    }
}
