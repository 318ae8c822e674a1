/*
 * Writes a nullable list of Node2 values, one object per element, through each element's
 * marshaller; invoke only delegates to writeItems.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseWriter

object Node2ListWriter :
    Function2<List<UserMoodboardsWithItemQuery.Node2?>?, ResponseWriter.ListItemWriter, Unit> {
  fun writeItems(
      value: List<UserMoodboardsWithItemQuery.Node2?>?,
      listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes nothing, and a null element passes a null marshaller to writeObject.
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }

  override fun invoke(
      value: List<UserMoodboardsWithItemQuery.Node2?>?,
      listItemWriter: ResponseWriter.ListItemWriter
  ): Unit = writeItems(value, listItemWriter)
}
