package com.telvono.sdk;

import com.telvono.sdk.dto.BehanceSDKTagDTO;

/**
 * <p/>This class contains the options for the project editor: a default tool tag and the id
 * of the project to edit.
 */
public class BehanceSDKProjectEditorOptions extends BehanceSDKAbstractPublishOptions {
    
    
    /**
     * Both fields stay null until their setters run.
     */
    private String projectId;
    private BehanceSDKTagDTO defaultTool;

    
    public BehanceSDKProjectEditorOptions() {
        super();
        projectId = null;
    }
    
    /**
     * To set a default tag for the project editor.
     * 
     * @param defaultTool
     *            , BehanceSDKTagDTO object should be set
     */
    public void setDefaultTool(BehanceSDKTagDTO defaultTool) {
        // Stored as given. Null is accepted and matches the unset state.
        this.defaultTool = defaultTool;
    }
    
    /**
     * To get the default tag for the project editor
     * @return , default tag which is configured
     */
    public BehanceSDKTagDTO getDefaultTool() {
        return defaultTool;
    }
    
    public void setProjectId(String projectId) {
        // Stored as given. Null is allowed and is also the value after construction.
        this.projectId = projectId;
    }
    
    public String getProjectId() {
        return projectId;
    }
}
