/*
 * Carries a featured project record: it extends FeaturedDTO with the project's URL and a featured
 * date held as a long, and exposes both only through plain getters and setters.
 */
package com.telvono.behancefoundation.data.dto;

public class ProjectFeaturedDTO extends FeaturedDTO {

    private String projectUrl;
    
    private long featuredDate;
    
    public long getFeaturedDate() {
        return featuredDate;
    }

    /**
     * <B>URL of a project.</B>
     * @return
     */
    public String getProjectUrl() {
        return projectUrl;
    }

    public void setFeaturedDate(long featuredDate) {
        this.featuredDate = featuredDate;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }
    
    
    
}
