package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state, so one shared instance serves as a plain function value.
 */
object ImagesMapper : (ResponseReader) -> UserMoodboardsWithItemQuery.Images {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.Images =
      UserMoodboardsWithItemQuery.Images.invoke(reader)
}
