/*
 * Two collaboration roles with lowercase wire names, turned into text by toString and parsed back
 * case-insensitively by fromString.
 */
package collaboration.models;

public enum CollaborationType
{
    ADOBE_COLLABORATION_TYPE_EDITOR,
    ADOBE_COLLABORATION_TYPE_VIEWER;

    @Override
    public String toString()
    {
        return this == ADOBE_COLLABORATION_TYPE_EDITOR ? "editor" :
                this == ADOBE_COLLABORATION_TYPE_VIEWER ? "viewer" :
                        "";
    }

    /**
     * Returns null for null, empty or unrecognised text, and CollaborationSummary then leaves the
     * role unset; for example, "Viewer" matches VIEWER.
     */
    public static CollaborationType fromString(String value)
    {
        if (value == null || value.length() == 0)
        {
            return null;
        }
        else if (value.equalsIgnoreCase(ADOBE_COLLABORATION_TYPE_EDITOR.toString()))
        {
            return ADOBE_COLLABORATION_TYPE_EDITOR;
        }
        else if (value.equalsIgnoreCase(ADOBE_COLLABORATION_TYPE_VIEWER.toString()))
        {
            return ADOBE_COLLABORATION_TYPE_VIEWER;
        }
        else
        {
            return null;
        }
    }
}
