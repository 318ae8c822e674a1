package assets.browser.events;

/**
 * Browser action events that allow for dispatching and binding listeners
 */
public enum BrowserAction {
    /**
     * Each constant is a key in ListenerRegistry. ActionDispatcher iterates its EnumSet in
     * declaration order, so reordering here changes the order in which listeners are added.
     */
    ACTION_MENU_SWITCH_TO_LIST_VIEW,
    ACTION_MENU_SWITCH_TO_GRID_VIEW,
    ACTION_MENU_SORT_ALPHA,
    ACTION_MENU_SORT_TIME,
    ACTION_MENU_SHOW_MY_ACCOUNT,
    ACTION_ASSETVIEW_OPEN_SELECTED_FILES,
    ACTION_ASSETVIEW_OPEN_SELECTED_PHOTOS,
    /**
     * Uploads come in asset view, library and photo forms. Each has a camera variant and a cancel
     * action further down.
     */
    ACTION_ASSETVIEW_UPLOAD_FILES,               //File Upload
    ACTION_ASSETVIEW_UPLOAD_IMAGES,              //Image Upload
    ACTION_LIBRARY_UPLOAD_FILES,               //Library File Upload
	ACTION_PHOTO_UPLOAD_FILES,               //Photo File Upload
    ACTION_ASSETVIEW_UPLOAD_PHOTO_FROM_CAMERA,   //Photo upload from asset views
    ACTION_LIBRARY_UPLOAD_FILES_FROM_CAMERA, // from library
    ACTION_PHOTO_UPLOAD_FILES_FROM_CAMERA, // from photo
    ACTION_ASSETVIEW_CANCEL_UPLOAD,
    ACTION_CANCEL_LIBRARY_UPLOAD,
    ACTION_CANCEL_PHOTO_UPLOAD,
    ACTION_ASSETVIEW_UPLOAD_SHOW_ERROR_DETAILS,
    /**
     * Each menu creation action is paired with the *_CREATED constant that follows it.
     */
    ACTION_MENU_CREATE_NEWFOLDER,                //Create New Folder
    ACTION_ASSETVIEW_NEWFOLDER_CREATED,
    ACTION_MENU_CREATE_NEWLIBRARY,               //Create New Library
    ACTION_ASSETVIEW_LIBRARY_CREATED,
    ACTION_MENU_CREATE_NEW_PHOTOCOLLECTION,               // Create photo collection
    ACTION_ASSETVIEW_PHOTOCOLLECTION_CREATED,
    ACTION_MENU_NOTIFICATION,
    ACTION_MENU_COLLABORATION,
    ASSETVIEW_LISTVIEW_SCROLL_DIRECTION_CHANGE,
    NAVIGATE_TO_COLLECTION,                      //Navigate into collection
    NAVIGATE_TO_PHOTO_COLLECTION,                  //Navigate into photo collection
    NAVIGATE_TO_DESIGNLIBRARY_COLLECTION,        //Navigate into design library collection
    NAVIGATE_TO_MOBILECREATION_COLLECTION,       //Navigate into mobile creation collection
    NAVIGATE_BACK,
    NAVIGATE_TO_COLLECTION_DOC_PROVIDER,
    ASSET_BROWSER_USER_SIGNOUT,                  //Sign out
    ASSETVIEW_BROWSER_CCFILES_FORCE_REFRESH_LIST, //force refresh asset views
    ACTION_SHOW_CC_DATASOURCE_MYASSETS,          //show my assets view
    ACTION_SHOW_CC_DATASOURCE_MYLIBRARIES,       //show my library view
    ACTION_ASSET_EDIT_MOVE_OPERATION,            //Move operation
    ACTION_ASSET_EDIT_COPY_OPERATION,            //Copy operation
    ACTION_ASSET_EDIT_OPEN_MULTI_SELECT_EDIT_WINDOW,//Open Multi-Select edit window
    ACTION_ASSET_EDIT_OPEN_MOVE_CCFILES_BROWSER,    //Open Move Multi-Select edit window
    ACTION_ASSET_EDIT_OPEN_COPY_CCFILES_BROWSER,    //Open COPY Multi-Select edit window
    ACTION_ASSETVIEW_EDIT_SHOW_ERROR_DETAILS,
    ACTION_ASSETVIEW_EDIT_COMPLETED,
    /**
     * Edit actions come in started/completed pairs per area. The constant names are used as they
     * stand.
     */
    ACTION_ASSETVIEW_EDIT_STARTED,
    ACTION_ASSET_VIEW_COLLABORATOR_SELF_DELETE,
    ACTION_LIBRARY_ELEMENT_EDIT_MOVE_OPERATION,//Move Operation for Library
    ACTION_LIBRARY_ITEM_EDIT_COMPLETED,
    ACTION_PHOTOVIEW_EDIT_COMPLETED,
    ACTION_LIBRARY_ITEM_EDIT_STARTED,
    ACTION_LIBRARY_COMP_EDIT_STARTED,
    ACTION_LIBRARY_COMP_EDIT_COMPLTED,
    ACTION_LIBRARY_COLLECTION_REFRESH_DUE_TO_ITEM_EDIT,
    ACTION_LIBRARY_COLLECTION_REFRESH_DUE_TO_SHARE_MODIFY,
    ACTION_ASSET_VIEW_CC_SHARE_ADVANCE,
    ACTION_ASSETVIEW_LEAVE_FOLDER,
    ACTION_PROVIDE_FILE_ASSETS,
    ACTION_UPLOAD_DRAG_DROP_CONTENT,
    ACTION_REFRESH_AFTER_DELETE_OFFLINE_CONTAINER_FRAGMENT
}
