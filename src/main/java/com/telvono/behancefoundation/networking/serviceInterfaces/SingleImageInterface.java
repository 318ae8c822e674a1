/*
 * Declares a single call that returns an Apollo GraphQL query call for ImageSearchQuery, given a
 * query, search type, optional filter, page size and paging cursor.
 */
package com.telvono.behancefoundation.networking.serviceInterfaces;

import com.telvono.behancefoundation.ImageSearchQuery;
import com.telvono.behancefoundation.type.SearchResultFilter;
import com.telvono.behancefoundation.type.SearchType;

import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.Input;


import org.jetbrains.annotations.NotNull;

public interface SingleImageInterface {
    /**
     * The Input wrappers let query, filter and cursor be left absent. first and after follow
     * GraphQL cursor paging: how many results to fetch, and the cursor after which to begin.
     */
    @NotNull
    ApolloQueryCall<ImageSearchQuery.Data> getImageSearch(@NotNull Input<Object> query, @NotNull SearchType searchType, @NotNull Input<SearchResultFilter> searchFilter, int first, @NotNull Input<String> after);
}
