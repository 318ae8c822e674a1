/*
 * A function value that builds the AsProjectCoverImageSizes form from a response reader by passing
 * the reader to that type's invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object ProjectCoverImageSizesReader :
    Function1<ResponseReader, UserMoodboardsWithItemQuery.AsProjectCoverImageSizes> {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.AsProjectCoverImageSizes =
      UserMoodboardsWithItemQuery.AsProjectCoverImageSizes.invoke(reader)
}
