/*
 * Holds a project's appreciation, comment and view counts as int fields with plain accessors, and
 * is Serializable so it can be written with Java serialization.
 */
package com.telvono.behancefoundation.data.dto;

import java.io.Serializable;

public class ProjectStatsDTO implements Serializable{
    /**
     * A fixed version id keeps previously serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -7009138964437963110L;
    
    private int appreciationsCount;
    private int commentsCount;
    private int viewsCount;
    
    public int getAppreciationsCount() {
        return appreciationsCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }


    public int getViewsCount() {
        return viewsCount;
    }

    public void setAppreciationsCount(int appreciationsCount) {
        this.appreciationsCount = appreciationsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }
    
    
}
