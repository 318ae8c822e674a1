/*
 * Exposes Items.invoke as a stateless function value, so the reader-to-Items parser can be passed
 * wherever a function is expected.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object ItemsMapper : (ResponseReader) -> UserMoodboardsWithItemQuery.Items {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.Items =
      UserMoodboardsWithItemQuery.Items.invoke(reader)
}
