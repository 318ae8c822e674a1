/*
 * A function value that builds the AsProjectModuleImageSizes form from a response reader by
 * passing the reader to that type's invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object ProjectModuleImageSizesReader :
    Function1<ResponseReader, UserMoodboardsWithItemQuery.AsProjectModuleImageSizes> {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.AsProjectModuleImageSizes =
      UserMoodboardsWithItemQuery.AsProjectModuleImageSizes.invoke(reader)
}
