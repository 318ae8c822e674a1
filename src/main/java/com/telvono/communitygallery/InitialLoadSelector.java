package com.telvono.communitygallery;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvono.behancefoundation.data.NetworkState;
import com.telvono.communitygallery.ui.ProjectGalleryDataSource;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u000e\u0010\u0002\u001a\n \u0001*\u0004\u0018\u00010\u00000\0H\n\u00a2\u0006\u0004\b\u0005\u0010\u0006"}, d2 = {"Lcom/telvono/communitygallery/ui/ProjectGalleryDataSource;", "kotlin.jvm.PlatformType", "it", "Landroidx/lifecycle/MutableLiveData;", "Lcom/telvono/behancefoundation/data/NetworkState;", "a", "(Lcom/telvono/communitygallery/ui/ProjectGalleryDataSource;)Landroidx/lifecycle/MutableLiveData;"}, k = 3, mv = {1, 1, 15})
public final class InitialLoadSelector implements Function<ProjectGalleryDataSource, LiveData<NetworkState>> {
    public static final InitialLoadSelector INSTANCE = new InitialLoadSelector();

    @Override // androidx.arch.core.util.Function
    @NotNull
    public final MutableLiveData<NetworkState> apply(ProjectGalleryDataSource projectGalleryDataSource) {
        return projectGalleryDataSource.getInitialLoad();
    }
}
