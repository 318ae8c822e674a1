/*
 * Reads one list item as a nested object and builds an ImageSearchQuery.Node from that object's
 * reader.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object NodeResponseMapper : Function1<ResponseReader.ListItemReader, ImageSearchQuery.Node> {
  override fun invoke(reader: ResponseReader.ListItemReader): ImageSearchQuery.Node =
      reader.readObject { nodeReader -> ImageSearchQuery.Node.invoke(nodeReader) }
}
