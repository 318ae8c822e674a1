/*
 * Invite-creation outcome mapped to and from integer codes, where 0 means failure and 1 means
 * success.
 */
package collaboration.models;

public enum CreateInviteStatus
{
    ADOBE_COLLABORATION_CREATE_INVITE_STATUS_SUCCESS,
    ADOBE_COLLABORATION_CREATE_INVITE_STATUS_FAILURE;

    /**
     * Any other code, such as 2, yields null rather than throwing.
     */
    public static CreateInviteStatus fromValue(int value)
    {
        // SUCCESS is declared first but maps to 1, so ordinal() cannot stand in for getValue.
        switch (value)
        {
            case 0:
                return ADOBE_COLLABORATION_CREATE_INVITE_STATUS_FAILURE;
            case 1:
                return ADOBE_COLLABORATION_CREATE_INVITE_STATUS_SUCCESS;
            default:
                return null;
        }
    }

    public int getValue()
    {
        switch (this)
        {
            case ADOBE_COLLABORATION_CREATE_INVITE_STATUS_FAILURE:
                return 0;
            case ADOBE_COLLABORATION_CREATE_INVITE_STATUS_SUCCESS:
                return 1;
            default:
                return 2;
        }
    }
}
