package app.sdk.listeners;

/**
 * This interface contains all the intent extra keys which will be used to provide publish project
 * data when SDK publish interface is launched
 */
public interface PublishProjectExtras {

    /***
     * KEY to be used to get the boolean specifying if publishing was successful and =true, project was published successfully, else unsuccessful
     */
    public static final String EXTRA_PUBLISHED_SUCCESSFULLY = "BEHANCE_SDK_PUBLISH_PROJECT_INTENT_BOOL_EXTRA_PUBLISHED_PROJECT_SUCCESSFULLY";

    /**
     * KEY to be used to get the published project ID in case of success
     **/
    public static final String EXTRA_PUBLISHED_PROJECT_ID = "BEHANCE_SDK_PUBLISH_PROJECT_INTENT_STR_EXTRA_PUBLISHED_PROJECT_ID";

    /**
     * KEY to be used to get the published project Title in case of success
     **/
    public static final String EXTRA_PUBLISHED_PROJECT_TITLE = "BEHANCE_SDK_PUBLISH_PROJECT_INTENT_STR_EXTRA_PUBLISHED_PROJECT_TITLE";

    /***
     * KEY to be used to get the detail message (in-case of failure in publish project) for the publish failure reason
     */
    public static final String EXTRA_PUBLISH_FAILURE_MSG = "BEHANCE_SDK_PUBLISH_PROJECT_INTENT_STR_EXTRA_PUBLISH_PROJECT_FAILURE_MSG";
}
