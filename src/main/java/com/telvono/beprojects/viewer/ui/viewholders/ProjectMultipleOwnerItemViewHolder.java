package com.telvono.beprojects.viewer.ui.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvono.becore.utils.GlideApp;
import com.telvono.behancefoundation.BehanceUserManager;
import com.telvono.behancefoundation.data.BaseApiResponse;
import com.telvono.behancefoundation.data.dto.BehanceUserDTO;
import com.telvono.behancefoundation.data.user.BehanceUser;
import com.telvono.behancefoundation.networking.FoundationRestApi;
import com.telvono.beprojects.R;
import com.telvono.beprojects.databinding.BeProjectsViewHolderProjectMultipleOwnerItemBinding;
import com.telvono.beprojects.utils.ProjectsIntentUtil;
import com.telvono.beprojects.viewer.repositories.ProjectsRepository;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProjectMultipleOwnerItemViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    private final BeProjectsViewHolderProjectMultipleOwnerItemBinding binding;

    public ProjectMultipleOwnerItemViewHolder(@NotNull BeProjectsViewHolderProjectMultipleOwnerItemBinding beProjectsViewHolderProjectMultipleOwnerItemBinding) {
        super(beProjectsViewHolderProjectMultipleOwnerItemBinding.getRoot());
        this.binding = beProjectsViewHolderProjectMultipleOwnerItemBinding;
    }

    public final void bind(@NotNull final ProjectsRepository projectsRepository, final int position) {
        Intrinsics.checkParameterIsNotNull(projectsRepository, "repo");
        final BehanceUser behanceUser = projectsRepository.getProject().getOwners().get(position);
        TextView ownerName = this.binding.ownerName;
        Intrinsics.checkExpressionValueIsNotNull(ownerName, "binding.ownerName");
        ownerName.setText(behanceUser.getDisplayName());
        Uri avatarUri = Uri.parse(behanceUser.getImages().getImageUrlForSize(115));
        int placeholderId = R.drawable.adobe_place_holder_image;
        TextView avatarContextView = this.binding.ownerName;
        Intrinsics.checkExpressionValueIsNotNull(avatarContextView, "binding.ownerName");
        GlideApp.with(avatarContextView.getContext()).load(avatarUri).placeholder(placeholderId).apply(RequestOptions.circleCropTransform()).into(this.binding.ownerAvatarView);
        String rootExpression = "binding.root";
        this.binding.ownerAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View root = ProjectMultipleOwnerItemViewHolder.this.getBinding().getRoot();
                Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
                ProjectsIntentUtil.sendOpenProfileIntentIfHandlerExists(root.getContext(), behanceUser.getId());
            }
        });
        BehanceUserManager instance = BehanceUserManager.getInstance();
        String instanceExpression = "BehanceUserManager.getInstance()";
        Intrinsics.checkExpressionValueIsNotNull(instance, instanceExpression);
        if (!instance.isUserAuthenticatedWithAdobe()) {
            TextView hiddenFollowButton = this.binding.followButton;
            Intrinsics.checkExpressionValueIsNotNull(hiddenFollowButton, "binding.followButton");
            hiddenFollowButton.setVisibility(8);
            return;
        }
        TextView visibleFollowButton = this.binding.followButton;
        Intrinsics.checkExpressionValueIsNotNull(visibleFollowButton, "binding.followButton");
        visibleFollowButton.setVisibility(0);
        if (behanceUser.isFollowedByCurrentUser()) {
            TextView followingButton = this.binding.followButton;
            Intrinsics.checkExpressionValueIsNotNull(followingButton, "binding.followButton");
            View root = this.binding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, rootExpression);
            followingButton.setText(root.getResources().getString(R.string.following));
        } else {
            TextView followButton = this.binding.followButton;
            Intrinsics.checkExpressionValueIsNotNull(followButton, "binding.followButton");
            View root = this.binding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, rootExpression);
            followButton.setText(root.getResources().getString(R.string.follow));
        }
        int id = behanceUser.getId();
        BehanceUserManager userManager = BehanceUserManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(userManager, instanceExpression);
        BehanceUserDTO userDTO = userManager.getUserDTO();
        if (userDTO != null && id == userDTO.getId()) {
            TextView ownFollowButton = this.binding.followButton;
            Intrinsics.checkExpressionValueIsNotNull(ownFollowButton, "binding.followButton");
            ownFollowButton.setVisibility(8);
        }
        TextView clickableFollowButton = this.binding.followButton;
        Intrinsics.checkExpressionValueIsNotNull(clickableFollowButton, "binding.followButton");
        clickableFollowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Call<BaseApiResponse> request;
                Callback<BaseApiResponse> callback;
                if (behanceUser.isFollowedByCurrentUser()) {
                    TextView followButton = ProjectMultipleOwnerItemViewHolder.this.getBinding().followButton;
                    Intrinsics.checkExpressionValueIsNotNull(followButton, "binding.followButton");
                    View root = ProjectMultipleOwnerItemViewHolder.this.getBinding().getRoot();
                    Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
                    followButton.setText(root.getResources().getString(R.string.follow));
                    request = FoundationRestApi.Companion.userService().unfollowUser(behanceUser.getId());
                    callback = new Callback<BaseApiResponse>() {
                        @Override
                        public void onFailure(@NotNull Call<BaseApiResponse> call, @NotNull Throwable t) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(t, "t");
                            TextView failedButton = ProjectMultipleOwnerItemViewHolder.this.getBinding().followButton;
                            Intrinsics.checkExpressionValueIsNotNull(failedButton, "binding.followButton");
                            View failedRoot = ProjectMultipleOwnerItemViewHolder.this.getBinding().getRoot();
                            Intrinsics.checkExpressionValueIsNotNull(failedRoot, "binding.root");
                            failedButton.setText(failedRoot.getResources().getString(R.string.following));
                        }

                        @Override
                        public void onResponse(@NotNull Call<BaseApiResponse> call, @NotNull Response<BaseApiResponse> response) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(response, "response");
                            if (response.isSuccessful()) {
                                projectsRepository.getProject().getOwners().get(position).setCurrentUserFollowing(0);
                                projectsRepository.getFollowingAllProjectOwners().setValue(projectsRepository.getProject().isFollowingAllOwners());
                            } else {
                                TextView revertedButton = ProjectMultipleOwnerItemViewHolder.this.getBinding().followButton;
                                Intrinsics.checkExpressionValueIsNotNull(revertedButton, "binding.followButton");
                                View revertedRoot = ProjectMultipleOwnerItemViewHolder.this.getBinding().getRoot();
                                Intrinsics.checkExpressionValueIsNotNull(revertedRoot, "binding.root");
                                revertedButton.setText(revertedRoot.getResources().getString(R.string.following));
                            }
                        }
                    };
                } else {
                    TextView followButton = ProjectMultipleOwnerItemViewHolder.this.getBinding().followButton;
                    Intrinsics.checkExpressionValueIsNotNull(followButton, "binding.followButton");
                    View root = ProjectMultipleOwnerItemViewHolder.this.getBinding().getRoot();
                    Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
                    followButton.setText(root.getResources().getString(R.string.following));
                    request = FoundationRestApi.Companion.userService().followUser(behanceUser.getId());
                    callback = new Callback<BaseApiResponse>() {
                        @Override
                        public void onFailure(@NotNull Call<BaseApiResponse> call, @NotNull Throwable t) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(t, "t");
                            TextView failedButton = ProjectMultipleOwnerItemViewHolder.this.getBinding().followButton;
                            Intrinsics.checkExpressionValueIsNotNull(failedButton, "binding.followButton");
                            View failedRoot = ProjectMultipleOwnerItemViewHolder.this.getBinding().getRoot();
                            Intrinsics.checkExpressionValueIsNotNull(failedRoot, "binding.root");
                            failedButton.setText(failedRoot.getResources().getString(R.string.follow));
                        }

                        @Override
                        public void onResponse(@NotNull Call<BaseApiResponse> call, @NotNull Response<BaseApiResponse> response) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(response, "response");
                            if (response.isSuccessful()) {
                                projectsRepository.getProject().getOwners().get(position).setCurrentUserFollowing(1);
                                projectsRepository.getFollowingAllProjectOwners().setValue(projectsRepository.getProject().isFollowingAllOwners());
                            } else {
                                TextView revertedButton = ProjectMultipleOwnerItemViewHolder.this.getBinding().followButton;
                                Intrinsics.checkExpressionValueIsNotNull(revertedButton, "binding.followButton");
                                View revertedRoot = ProjectMultipleOwnerItemViewHolder.this.getBinding().getRoot();
                                Intrinsics.checkExpressionValueIsNotNull(revertedRoot, "binding.root");
                                revertedButton.setText(revertedRoot.getResources().getString(R.string.follow));
                            }
                        }
                    };
                }
                request.enqueue(callback);
            }
        });
    }

    @NotNull
    public final BeProjectsViewHolderProjectMultipleOwnerItemBinding getBinding() {
        return this.binding;
    }
}
