package com.telvono.becore.interfaces.listeners;

import com.telvono.becore.networking.FollowUnFollowUserAsyncTaskParams;

/** Told when a follow or unfollow request ends. */
public interface IFollowUserAsyncTaskListener {

    void onFollowUserAsyncTaskSuccess(Boolean result, FollowUnFollowUserAsyncTaskParams params);

    void onFollowUserAsyncTaskFailure(Exception exception, FollowUnFollowUserAsyncTaskParams params);
}
