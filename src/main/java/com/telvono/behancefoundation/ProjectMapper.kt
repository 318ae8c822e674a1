/*
 * Exposes ImageSearchQuery.Project's invoke as a function object, so it can be passed as a
 * reader-to-Project lambda.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

public object ProjectMapper : (ResponseReader) -> ImageSearchQuery.Project {
  override fun invoke(reader: ResponseReader):
      ImageSearchQuery.Project = ImageSearchQuery.Project.invoke(reader)
}
