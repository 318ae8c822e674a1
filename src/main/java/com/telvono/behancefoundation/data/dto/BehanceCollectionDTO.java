/*
 * A mutable bean with a getter and setter for each field and no checks. Until set, object fields
 * are null, numbers are 0 and the flag is false.
 */
package com.telvono.behancefoundation.data.dto;

import java.util.List;

/** A collection (moodboard) as the legacy SDK keeps it. */
public class BehanceCollectionDTO {

    private int id;
    private int creatorId;
    private String title;
    private String privacy;
    private int itemCount;
    private long createdTime;
    private long modifiedTime;
    private String url;
    /**
     * Stored by reference, so later changes to the caller's list show through getOwners.
     */
    private List<BehanceUserDTO> owners;
    /**
     * Nothing in this class keeps this list's size in step with itemCount.
     */
    private List<ProjectDTO> latestProjects;
    /**
     * Not adjusted when currentUserFollowing changes; each setter writes only its own field.
     */
    private int followersCount;
    private boolean currentUserFollowing;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCreatorId() { return creatorId; }
    public void setCreatorId(int creatorId) { this.creatorId = creatorId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPrivacy() { return privacy; }
    public void setPrivacy(String privacy) { this.privacy = privacy; }
    public int getItemCount() { return itemCount; }
    public void setItemCount(int itemCount) { this.itemCount = itemCount; }
    public long getCreatedTime() { return createdTime; }
    public void setCreatedTime(long createdTime) { this.createdTime = createdTime; }
    public long getModifiedTime() { return modifiedTime; }
    public void setModifiedTime(long modifiedTime) { this.modifiedTime = modifiedTime; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /**
     * Returns the stored list itself, so a caller that edits it changes this DTO.
     */
    public List<BehanceUserDTO> getOwners() { return owners; }
    public void setOwners(List<BehanceUserDTO> owners) { this.owners = owners; }
    public List<ProjectDTO> getLatestProjects() { return latestProjects; }
    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setLatestProjects(List<ProjectDTO> latestProjects) { this.latestProjects = latestProjects; }
    public int getFollowersCount() { return followersCount; }
    public void setFollowersCount(int followersCount) { this.followersCount = followersCount; }
    public boolean isCurrentUserFollowing() { return currentUserFollowing; }
    public void setCurrentUserFollowing(boolean currentUserFollowing) { this.currentUserFollowing = currentUserFollowing; }
}
