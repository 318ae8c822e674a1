package com.telvono.beprojects.moodboard

import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.telvono.becore.data.dto.UserMoodboard
import com.telvono.behancefoundation.UserMoodboardsWithItemQuery
import com.telvono.behancefoundation.networking.GraphQLClient
import com.telvono.behancefoundation.type.MoodboardContainsType

/** The signed-in user's moodboards, from the GraphQL API. */
class MoodboardDataRepository {

    /**
     * Every moodboard of the user, marked selected when it already holds the item. Throws
     * ApolloException when the server cannot be reached or answers with errors.
     */
    suspend fun getUserMoodboards(itemId: Int, type: MoodboardContainsType): List<UserMoodboard> {
        val response = GraphQLClient.apolloClient.query(UserMoodboardsWithItemQuery(itemId, type)).await()
        if (response.hasErrors()) {
            throw ApolloException(response.errors!!.joinToString { it.message })
        }
        val viewer = response.data?.viewer ?: return emptyList()
        val holding = viewer.moodboardsWithItemId?.nodes.orEmpty().mapNotNull { it?.id }.toSet()
        return viewer.allUserMoodboards?.nodes.orEmpty().filterNotNull().map { node ->
            val images = node.items?.nodes.orEmpty().firstOrNull()?.images
            val thumbnail = images?.asProjectCoverImageSizes?.size_202?.url ?: images?.asProjectModuleImageSizes?.size_max_158?.url
            UserMoodboard(node.id, node.name ?: "", thumbnail, node.id in holding)
        }
    }
}
