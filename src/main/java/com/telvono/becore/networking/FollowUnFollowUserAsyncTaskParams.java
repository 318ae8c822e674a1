/*
 * Holds the inputs for one follow or unfollow request: the target user, whether to follow or
 * unfollow, and a pos value. Callers fill it through the setters before handing it to the task.
 */
package com.telvono.becore.networking;

import com.telvono.behancefoundation.asynctasks.params.AbstractAsyncTaskParams;
import com.telvono.behancefoundation.data.dto.BehanceUserDTO;

public class FollowUnFollowUserAsyncTaskParams extends AbstractAsyncTaskParams{

    private BehanceUserDTO userDTO;
    /**
     * True makes the task send a POST (follow); false makes it send a DELETE (unfollow).
     */
    private boolean followUser;
    private int pos;

    public int getPos() {
        return pos;
    }

    public BehanceUserDTO getUserDTO() {
        return userDTO;
    }

    public boolean isFollowUser() {
        return followUser;
    }

    public void setFollowUser(boolean followUser) {
        this.followUser = followUser;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setUserDTO(BehanceUserDTO userDTO) {
        this.userDTO = userDTO;
    }

}
