/*
 * Opens the shared bottom-sheet share dialog for a single image or for a whole project. Each path
 * copies its inputs into a ShareContentData and shows the dialog under a fragment tag. Before
 * showing, it queues removal of any fragment already registered under that tag, so a repeat launch
 * replaces the earlier dialog instead of adding a second one. The image path always uses the fixed
 * tag below, while the project path uses a tag the caller supplies. The static methods on the
 * outer class delegate to the Companion.
 */
package com.telvono.beprojects.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvono.becore.data.ShareContentData;
import com.telvono.becore.data.ShareContentType;
import com.telvono.becore.ui.fragments.BottomSheetShareDialog;
import com.telvono.behancefoundation.data.project.Project;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BeProjectShareContentLauncher {
    public static final Companion Companion = new Companion(null);
    /**
     * This tag is used both to find a previous image dialog and to register the new one, so the
     * two lookups must use the same value.
     */
    private static final String SHARE_IMAGE_FRAGMENT_TAG = "SHARE_IMAGE_FRAGMENT_TAG";

    // Static forms of the Companion's methods, for Kotlin callers
    public static void launchImageShareContentDialog(@NotNull String imageURL, @NotNull String shortURL, @NotNull String imageTitle, @NotNull FragmentActivity fragmentActivity, @NotNull String projectID, @NotNull String userName, @NotNull String userDisplayName, boolean blockDownload) {
        Companion.launchImageShareContentDialog(imageURL, shortURL, imageTitle, fragmentActivity, projectID, userName, userDisplayName, blockDownload);
    }

    /**
     * A null project makes this a no-op.
     */
    public static void launchProjectShareContentDialog(@Nullable Project project, @NotNull FragmentActivity activity, @NotNull String fragmentTag) {
        Companion.launchProjectShareContentDialog(project, activity, fragmentTag);
    }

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
            FragmentTransaction removeTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(removeTransaction, "fragmentManager.beginTransaction()");
            Fragment existingFragment = supportFragmentManager.findFragmentByTag(BeProjectShareContentLauncher.SHARE_IMAGE_FRAGMENT_TAG);
            if (existingFragment != null) {
                // commit() schedules the removal rather than running it at once. Because it is
                // queued before the transaction that show() commits, the old dialog is removed
                // before the new one is added.
                removeTransaction.remove(existingFragment).commit();
            }
            FragmentTransaction backStackTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(backStackTransaction, "fragmentManager.beginTransaction()");
            backStackTransaction.addToBackStack(null);
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLongUrlToShare(imageURL);
            shareContentData.setShortUrlToShare(shortURL);
            shareContentData.setTitle(imageTitle);
            shareContentData.setId(projectID);
            // The display name becomes the owner name and the user name becomes the owner user
            // name, so the two must not be swapped by callers. The project id is stored as the
            // content id.
            shareContentData.setOwnerName(userDisplayName);
            shareContentData.setOwnerUserName(userName);
            // When blockDownload is true the dialog gets IMAGE_RESTRICTIVE; otherwise it gets
            // IMAGE.
            BottomSheetShareDialog.Companion.getInstance(shareContentData, blockDownload ? ShareContentType.IMAGE_RESTRICTIVE : ShareContentType.IMAGE).show(supportFragmentManager, BeProjectShareContentLauncher.SHARE_IMAGE_FRAGMENT_TAG);
        }

        public final void launchProjectShareContentDialog(@Nullable Project project, @NotNull FragmentActivity activity, @NotNull String fragmentTag) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
            // When the project is null, no dialog is shown and any fragment already under the tag
            // is left in place.
            if (project != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                Fragment existingFragment = supportFragmentManager.findFragmentByTag(fragmentTag);
                if (existingFragment != null) {
                    supportFragmentManager.beginTransaction().remove(existingFragment).commit();
                }
                ShareContentData shareContentData = new ShareContentData();
                shareContentData.setLongUrlToShare(project.getUrl());
                shareContentData.setTitle(project.getName());
                // The first owner is taken as the one to show. This requires at least one owner,
                // because an empty owners list fails at get(0) before any dialog is shown.
                shareContentData.setOwnerName(project.getOwners().get(0).getDisplayName());
                shareContentData.setTags(project.getTags());
                shareContentData.setDescription(project.getDescription());
                // The project's id is converted with String.valueOf, so a numeric id such as 123
                // becomes "123".
                shareContentData.setId(String.valueOf(project.getId()));
                shareContentData.setOwnerProfileURL(project.getOwners().get(0).getUrl());
                // The cover field takes whatever getBestCoverImage picks from the project's
                // covers.
                shareContentData.setCoverImageURL(project.getCovers().getBestCoverImage());
                shareContentData.setShortUrlToShare(project.getShortUrl());
                // The dialog is registered under the caller's tag, which lets the next launch with
                // the same tag find it and remove it.
                BottomSheetShareDialog.Companion.getInstance(shareContentData, ShareContentType.PROJECT).show(supportFragmentManager, fragmentTag);
            }
        }
    }
}
