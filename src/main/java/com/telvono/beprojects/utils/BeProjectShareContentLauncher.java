package com.telvono.beprojects.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvono.becore.data.ShareContentData;
import com.telvono.becore.data.ShareContentType;
import com.telvono.becore.ui.fragments.BottomSheetShareDialog;
import com.telvono.behancefoundation.data.project.Project;
import com.telvono.behancefoundation.data.user.BehanceUser;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00042\u00020\u0001:\u0001\u0004B\u0007\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0005"}, d2 = {"Lcom/telvono/beprojects/utils/BeProjectShareContentLauncher;", "", "<init>", "()V", "Companion", "beprojects_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class BeProjectShareContentLauncher {
    public static final Companion Companion = new Companion(null);
    private static final String SHARE_IMAGE_FRAGMENT_TAG = "SHARE_IMAGE_FRAGMENT_TAG";

    @Metadata(bv = {1, 0, 3}, d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0018\u0010\u0019JM\u0010\u000e\u001a\u00020\r2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00022\u0006\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\u00022\u0006\u0010\t\u001a\u00020\u00022\u0006\u0010\n\u001a\u00020\u00022\u0006\u0010\f\u001a\u00020\u000b\u00a2\u0006\u0004\b\u000e\u0010\u000fJ'\u0010\u0014\u001a\u00020\r2\b\u0010\u0011\u001a\u0004\u0018\u00010\u00102\u0006\u0010\u0012\u001a\u00020\u00062\u0006\u0010\u0013\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0014\u0010\u0015R\u0016\u0010\u0016\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0016\u0010\u0017\u00a8\u0006\u001a"}, d2 = {"Lcom/telvono/beprojects/utils/BeProjectShareContentLauncher$Companion;", "", "", "imageURL", "shortURL", "imageTitle", "Landroidx/fragment/app/FragmentActivity;", "fragmentActivity", "projectID", "userName", "userDisplayName", "", "blockDownload", "Lk/g2;", "launchImageShareContentDialog", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroidx/fragment/app/FragmentActivity;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V", "Lcom/telvono/behancefoundation/data/project/Project;", "project", "activity", "fragmentTag", "launchProjectShareContentDialog", "(Lcom/telvono/behancefoundation/data/project/Project;Landroidx/fragment/app/FragmentActivity;Ljava/lang/String;)V", "SHARE_IMAGE_FRAGMENT_TAG", "Ljava/lang/String;", "<init>", "()V", "beprojects_productionRelease"}, k = 1, mv = {1, 1, 15})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launchImageShareContentDialog(@NotNull String imageURL, @NotNull String shortURL, @NotNull String imageTitle, @NotNull FragmentActivity fragmentActivity, @NotNull String projectID, @NotNull String userName, @NotNull String userDisplayName, boolean blockDownload) {
            Intrinsics.checkNotNullParameter(imageURL, "imageURL");
            Intrinsics.checkNotNullParameter(shortURL, "shortURL");
            Intrinsics.checkNotNullParameter(imageTitle, "imageTitle");
            Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
            Intrinsics.checkNotNullParameter(projectID, "projectID");
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(userDisplayName, "userDisplayName");
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "fragmentActivity.supportFragmentManager");
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "fragmentManager.beginTransaction()");
            Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(BeProjectShareContentLauncher.SHARE_IMAGE_FRAGMENT_TAG);
            if (findFragmentByTag != null) {
                beginTransaction.C(findFragmentByTag).r();
            }
            FragmentTransaction beginTransaction2 = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction2, "fragmentManager.beginTransaction()");
            beginTransaction2.p(null);
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLongUrlToShare(imageURL);
            shareContentData.setShortUrlToShare(shortURL);
            shareContentData.setTitle(imageTitle);
            shareContentData.setId(projectID);
            shareContentData.setOwnerName(userDisplayName);
            shareContentData.setOwnerUserName(userName);
            BottomSheetShareDialog.Companion.getInstance(shareContentData, blockDownload ? ShareContentType.IMAGE_RESTRICTIVE : ShareContentType.IMAGE).show(supportFragmentManager, BeProjectShareContentLauncher.SHARE_IMAGE_FRAGMENT_TAG);
        }

        public final void launchProjectShareContentDialog(@Nullable Project project, @NotNull FragmentActivity activity, @NotNull String fragmentTag) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
            if (project != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(fragmentTag);
                if (findFragmentByTag != null) {
                    supportFragmentManager.beginTransaction().C(findFragmentByTag).r();
                }
                ShareContentData shareContentData = new ShareContentData();
                shareContentData.setLongUrlToShare(project.getUrl());
                shareContentData.setTitle(project.getName());
                shareContentData.setOwnerName(((BehanceUser) project.getOwners().get(0)).getDisplayName());
                shareContentData.setTags(project.getTags());
                shareContentData.setDescription(project.getDescription());
                shareContentData.setId(String.valueOf(project.getId()));
                shareContentData.setOwnerProfileURL(((BehanceUser) project.getOwners().get(0)).getUrl());
                shareContentData.setCoverImageURL(project.getCovers().getBestCoverImage());
                shareContentData.setShortUrlToShare(project.getShortUrl());
                BottomSheetShareDialog.Companion.getInstance(shareContentData, ShareContentType.PROJECT).show(supportFragmentManager, fragmentTag);
            }
        }
    }
}
