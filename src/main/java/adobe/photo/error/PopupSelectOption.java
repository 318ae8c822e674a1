/*
 * Options that switch popup list behaviour, such as multi-select, list view and sorting.
 */
package adobe.photo.error;

public enum PopupSelectOption
{
	ENABLE_MULTI_SELECT ,
	SHOW_MULTI_SELECT_ON_POPUP,
	SHOW_LIST_VIEW_ON_POPUP,
	SORT_ALPHABETICALLY_ON_POPUP,
	ENABLE_MYACCOUNT_OPTION;

}
