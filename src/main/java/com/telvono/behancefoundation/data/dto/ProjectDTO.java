/*
 * Holds a project's id, name, owners and linked-asset details as mutable properties with plain
 * getters and setters; the owner list starts empty rather than null.
 */
package com.telvono.behancefoundation.data.dto;

import com.telvono.behancefoundation.data.LinkedAsset;

import java.util.ArrayList;
import java.util.List;

/** A project as the legacy SDK keeps it. */
public class ProjectDTO {

    private int id;
    private String name;
    /**
     * setOwners stores the caller's list itself, so later changes to that list show through
     * getOwners, and passing null makes getOwners return null.
     */
    private List<BehanceUserDTO> owners = new ArrayList<>();
    private LinkedAsset linkedAsset;
    /**
     * Each url is stored as given; nothing here ties it to linkedAsset.
     */
    private String linkedAssetExternalUrl;
    private String linkedAssetInternalUrl;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<BehanceUserDTO> getOwners() { return owners; }
    public void setOwners(List<BehanceUserDTO> owners) { this.owners = owners; }
    public LinkedAsset getLinkedAsset() { return linkedAsset; }
    public void setLinkedAsset(LinkedAsset linkedAsset) { this.linkedAsset = linkedAsset; }
    public String getLinkedAssetExternalUrl() { return linkedAssetExternalUrl; }
    public void setLinkedAssetExternalUrl(String url) { this.linkedAssetExternalUrl = url; }
    public String getLinkedAssetInternalUrl() { return linkedAssetInternalUrl; }
    public void setLinkedAssetInternalUrl(String url) { this.linkedAssetInternalUrl = url; }
}
