/*
 * Collects the integer error codes of the kind BAException carries, one constant per failure case,
 * grouped by feature area. Each area takes its own thousands block, for example 1xxx common, 3xxx
 * file handling, 9xxx user details and 14xxx collections, so a code's leading digits show its
 * area. Every value below is distinct, so callers can tell failures apart by comparing ints.
 */
package com.telvono.behancefoundation.exceptions;

public class BAErrorCodes {
    // common
    public static int ARGUMENT_MISSING = 1001;
    public static int RUNTIME_ERROR = 1002;
    public static int UNEXPECTED_HTTP_RESPONSE_CODE = 1003;

    //File Handler
    public static int PROBLEM_DETECTING_STORAGE = 3001;
    /**
     * This is listed ahead of 3002 but has the value 3005. The value, not the position, identifies
     * a code, so a new file code needs an unused number such as 3007.
     */
    public static int FILE_DOWNLOAD_EXCEPTION = 3005;
    public static int NOT_ENOUGH_SPACE = 3002;
    public static int UNABLE_TO_CREATE_FILE_DIR = 3003;
    public static int FILE_NOT_FOUND = 3004;
    public static int UNKNOWN_ERROR_WHILE_SAVING_FILE = 3006;

    //Actual Project Downloader
    public static int UNKNOWN_ERROR_WHILE_DOWNLOADING_PROJECT = 4001;

    //Project Downloader Fix Modules
    public static int UNABLE_TO_FIX_HTML_MODULES = 5001;

    //Project APPRECIATE Errors
    public static int PROJECT_APPRECIATE_UNEXPECTED_RESPONSE_CODE = 2002;
    /**
     * Project codes use the 2xxx block even though they are listed after 3xxx to 5xxx. The
     * appreciate and comment codes share it as 2001 to 2004.
     */
    public static int PROJECT_NOT_FOUND = 2001;

    //Project COMMENTS Errors
    public static int PROJECT_COMMENT_NOT_FOUND = 2003;
    public static int PROJECT_COMMENT_DELETE_UNEXPECTED_RESPONSE_CODE = 2004;

    //USER AUTH Errors
    public static final int USER_AUTH_NOT_OK_HTTP_CODE_ERROR = 6001;

    // IMAGE Loader ERRORS
    public static final int IMAGE_LOADING_CANCELLED = 7001;
    public static final int IMAGE_LOADING_FAILED = 7002;
    public static final int IMAGE_LOADING_EXCEPTION = 7003;

    //Curated Gallery Errors
    public static final int CURATED_GALLERY_NOT_FOUND_ERROR = 10001;

    //Tumblr Errors
    public static int TUMBLR_USER_AUTHENTICATION_ERROR = 11001;
    /**
     * Tumblr codes run from 11001 to 11004 in the order listed.
     */
    public static int TUMBLR_USER_AUTHENTICATION_ERROR_2 = 11002;
    public static int TUMBLR_GET_AUTH_URL_UNEXPECTED_ERROR = 11003;
    public static int TUMBLR_GET_USER_TOKEN_FOR_USER_UNEXPECTED_ERROR = 11004;

    // Adobe ID related errors
    public static int RETRIEVE_ACCESS_TOKEN_FROM_IMS_NOT_OK_ERROR = 12001;
    /**
     * Adobe ID failures are split across two blocks: 12xxx for the IMS access-token step and 13xxx
     * for the Behance lookup.
     */
    public static int RETRIEVE_BEHANCE_USING_ADOBE_ID_NOT_LINKED_ERROR = 13001;
    public static int RETRIEVE_BEHANCE_USING_ADOBE_ID_NOT_OK_ERROR = 13002;
    public static int RETRIEVE_BEHANCE_USING_ADOBE_ID_NOT_LINKED_HEADER_VALUE_NULL_ERROR = 13003;

    // User Details Errors
    public static final int USER_NOT_FOUND = 9001;
    /**
     * User details codes skip 9003, and 9005 is listed before 9004, so the order of lines here
     * says nothing about value.
     */
    public static final int GET_USER_DETAILS_UNEXPECTED_RESPONSE_CODE = 9002;
    public static final int FOLLOW_UNFOLLOW_USER_UNEXPECTED_RESPONSE_CODE = 9005;
    public static final int GET_USER_DETAILS_GET_ADDITIONAL_DETAILS_UNEXPECTED_RESPONSE_CODE = 9004;

    /**
     * Project list codes continue the 9xxx user block as 9006 to 9008 instead of opening a block
     * of their own.
     */
    public static final int GET_USER_PROJECT_LIST_GET_PROJECTS_UNEXPECTED_RESPONSE_CODE = 9006;
    public static final int GET_USER_PROJECT_LIST_UNKNOWN_EXCEPTION = 9007;

    public static final int GET_USER_DRAFT_PROJECT_LIST_GET_PROJECTS_UNEXPECTED_RESPONSE_CODE = 9008;

    // User Stats Errors
    public static final int GET_USER_STATS_USER_STATS_NOT_FOUND = 15001;
    public static final int GET_USER_STATS_UNEXPECTED_RESPONSE_CODE = 15002;
    public static final int GET_USER_STATS_UNKNOWN_EXCEPTION = 15003;

    // Organization Project List Errors
    public static final int GET_ORGANIZATIONS_PROJECTS_ORGANIZATION_SERVED_SITES_EMPTY = 17001;
    public static final int GET_ORGANIZATIONS_PROJECTS_UNEXPECTED_RESPONSE_CODE = 17002;

    // Served Sites Project List Errors
    public static final int GET_SERVED_SITES_PROJECTS_ORGANIZATION_SERVED_SITES_EMPTY = 18001;
    public static final int GET_SERVED_SITES_PROJECTS_UNEXPECTED_RESPONSE_CODE = 18002;

    // Partner CCN & Galleries Errors
    public static final int GET_PARTNER_CCN_AND_GALLERIES_PARSING_EXCEPTION = 16001;
    public static final int GET_PARTNER_CCN_AND_GALLERIES_UNEXPECTED_RESPONSE_CODE = 16002;
    public static final int GET_PARTNER_CCN_AND_GALLERIES_UNKNOWN_EXCEPTION = 16003;
    public static final int GET_PARTNER_CCN_AND_GALLERIES_NOT_FOUND_EXCEPTION = 16004;

    // Collection Errors
    public static final int COLLECTION_NOT_FOUND_ERROR = 14004;
    public static final int GET_USER_CREATED_COLLECTIONS_UNEXPECTED_RESPONSE_CODE = 14001;
    public static final int GET_COLLECTION_LIST_PROJECT_APPEARS_IN_UNEXPECTED_RESPONSE_CODE = 14002;
    public static final int GET_USER_CREATED_COLLECTIONS_RUNTIME_ERROR = 14003;
    public static final int ADD_PROJECTS_TO_COLLECTION_UNEXPECTED_RESPONSE_CODE = 14005;
    public static final int DELETE_COLLECTION_UNEXPECTED_RESPONSE_CODE = 14006;
    public static final int FOLLOW_UNFOLLOW_COLLECTION_UNEXPECTED_RESPONSE_CODE = 14007;

    // Team Errors
    public static final int TEAM_NOT_FOUND = 20001;
    public static final int FOLLOW_UNFOLLOW_TEAM_UNEXPECTED_RESPONSE_CODE = 20002;

    // MessageThread Errors
    public static final int MESSAGE_THREAD_NOT_FOUND = 19001;
    public static final int DELETE_MESSAGE_THREAD_UNEXPECTED_RESPONSE_CODE = 19002;
}
