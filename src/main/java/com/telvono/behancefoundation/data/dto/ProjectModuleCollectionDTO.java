/*
 * Models a project module that groups several collection components, along with caption text and
 * alignment, a full-bleed flag, a collection type and a sort type. The enum-typed fields are set
 * from strings: each setter converts its argument with the enum's own parsing method, so callers
 * pass raw values and read back enum constants. The component list is created lazily on first
 * access. It can be grown with addCollectionComponent or replaced outright.
 */
package com.telvono.behancefoundation.data.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * <B>Modules of this type hold several {@link ProjectModuleCollectionComponentDTO} components</B>
 *
 */
public class ProjectModuleCollectionDTO extends AbstractProjectModuleDTO{
    
    private List<ProjectModuleCollectionComponentDTO> collectionComponents;

    private ProjectCollectionModuleType collectionType;
    
    private ProjectModuleAlignment captionAlignment;    
    private String captionFormattedText;
    private boolean fullBleed;
    
    private ProjectCollectionModuleSortType sortType;
    
    /**
     * Goes through getCollectionComponents so adding works even before any list was set.
     */
    public void addCollectionComponent(ProjectModuleCollectionComponentDTO collection){
        getCollectionComponents().add(collection);
    }
    

    public ProjectModuleAlignment getCaptionAlignment() {
        return captionAlignment;
    }

    public String getCaptionFormattedText() {
        return captionFormattedText;
    }

    /**
     * Creates an empty list the first time it is read, so callers never receive null, even after
     * setCollectionComponents(null).
     */
    public List<ProjectModuleCollectionComponentDTO> getCollectionComponents() {
        if(collectionComponents == null){
            collectionComponents= new ArrayList<ProjectModuleCollectionComponentDTO>();
        }
        return collectionComponents;
    }
    
    public ProjectCollectionModuleType getCollectionType() {
        return collectionType;
    }
    

    public ProjectCollectionModuleSortType getSortType() {
        return sortType;
    }

    /**
     * {@inheritDoc} 
     */
    @Override
    public ProjectModuleType getType() {
        // Always reports MEDIA_COLLECTION, whatever the collection type field holds.
        return ProjectModuleType.MEDIA_COLLECTION;
    }

    /**
     * <B>Whether the collection should cover the entire page width.</B>
     * @return <code><b>true</b></code> - yes<br/>
     * <code><b>false</b></code> - no
     */
    public boolean isFullBleed() {
        return fullBleed;
    }

    public void setCaptionAlignment(String captionAlignment) {
        this.captionAlignment = ProjectModuleAlignment.fromString(captionAlignment);
    }

    public void setCaptionFormattedText(String captionFormattedText) {
        this.captionFormattedText = captionFormattedText;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setCollectionComponents(
            List<ProjectModuleCollectionComponentDTO> collectionComponents) {
        this.collectionComponents = collectionComponents;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = ProjectCollectionModuleType.fromString(collectionType);
    }

    public void setFullBleed(boolean fullBleed) {
        this.fullBleed = fullBleed;
    }
    
    /**
     * Parsed by sort id rather than by name, unlike the other string setters.
     */
    public void setSortType(String sortType) {
        this.sortType = ProjectCollectionModuleSortType.fromSortId(sortType);
    }

}
