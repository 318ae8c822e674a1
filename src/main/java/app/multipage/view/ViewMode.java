package app.multipage.view;

/**
 * Enum for multpage views
 */
public enum ViewMode {
    // Grid aims to view all pages at once
    AdobeMultiPageGridView,
    // List of all pages vertically
    AdobeMultiPageListView,
    // Pager for nagivating individual pages
    AdobeMultiPageViewPager
}
