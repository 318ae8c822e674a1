package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseWriter

object NodeListWriter :
    Function2<List<UserMoodboardsWithItemQuery.Node?>?, ResponseWriter.ListItemWriter, Unit> {
  fun writeNodes(
      value: List<UserMoodboardsWithItemQuery.Node?>?,
      listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes nothing; null elements are not skipped but still get one writeObject call
    // each.
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }

  override fun invoke(
      value: List<UserMoodboardsWithItemQuery.Node?>?,
      listItemWriter: ResponseWriter.ListItemWriter
  ): Unit = writeNodes(value, listItemWriter)
}
