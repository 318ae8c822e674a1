/*
 * Sends image-search GraphQL queries to API_HOST plus /graphql on WebServiceGenerator's client, so
 * its interceptors (host rewrite, gallery header, token) apply. The ApolloClient is built on first
 * access and then kept, holding the client it got at that moment, so interceptors added later
 * never reach it.
 */
package com.telvono.behancefoundation.networking

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Input
import com.telvono.behancefoundation.ImageSearchQuery
import com.telvono.behancefoundation.networking.serviceInterfaces.SingleImageInterface
import com.telvono.behancefoundation.type.SearchResultFilter
import com.telvono.behancefoundation.type.SearchType

/** The GraphQL client of the community API, on the REST services' HTTP client; made on first use. */
object GraphQLClient : SingleImageInterface {

    val apolloClient: ApolloClient by lazy {
        ApolloClient.builder()
            .serverUrl(WebServiceGenerator.API_HOST + "/graphql")
            .okHttpClient(WebServiceGenerator.getClient())
            .build()
    }

    /**
     * Only builds the query; the returned call is not yet sent.
     */
    override fun getImageSearch(
        query: Input<Any>,
        searchType: SearchType,
        searchFilter: Input<SearchResultFilter>,
        first: Int,
        after: Input<String>
    ): ApolloQueryCall<ImageSearchQuery.Data> =
        apolloClient.query(ImageSearchQuery(query, searchType, searchFilter, first, after))
}
