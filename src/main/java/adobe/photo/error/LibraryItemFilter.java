/*
 * Pairs a set of LibraryItemType values with a FilterMode and resolves them into the set of types
 * to keep.
 */
package adobe.photo.error;

import java.util.EnumSet;

public class LibraryItemFilter {
		
		private EnumSet<LibraryItemType> filters;
		private FilterMode mode;
		
		public static LibraryItemFilter create(EnumSet<LibraryItemType> filters, FilterMode mode){
			LibraryItemFilter libraryItemFilter = new LibraryItemFilter();
			libraryItemFilter.filters = filters;
			libraryItemFilter.mode = mode;
			return libraryItemFilter;
		}

		public EnumSet<LibraryItemType> getFilters() {
			return filters;
		}

		public FilterMode getMode() {
			return mode;
		}
		
		public EnumSet<LibraryItemType> getResolvedFilters() {
			// Inclusion returns the stored set itself, null included; a null mode falls to the
			// exclusion branch.
			if (isInclusion()) {
				return filters;
			} else {
				// Exclusion mode: every item type except the listed ones
				EnumSet<LibraryItemType> result = EnumSet.allOf(LibraryItemType.class);
				// A null or empty list excludes nothing, so all 13 types are returned.
				if (filters != null && filters.size() != 0) {
					for(LibraryItemType filter : filters) {
						result.remove(filter);
					}
				} 
				return result;
			}
		}

		public boolean isInclusion() {
			return mode == FilterMode.ADOBE_ASSET_DESIGNLIBRARYITEM_FILTER_INCLUSION;
		}
}
