/*
 * Lets Apollo build the query's Images value from a response reader by passing the reader to that
 * type's own invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImagesFieldMapper : ResponseFieldMapper<UserMoodboardsWithItemQuery.Images> {
  override fun map(responseReader: ResponseReader): UserMoodboardsWithItemQuery.Images =
      UserMoodboardsWithItemQuery.Images.invoke(responseReader)
}
