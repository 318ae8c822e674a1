/*
 * Builds a Size_1400_opt_1 from a response reader by handing the reader straight to that type's
 * invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Size1400Opt1Mapper : ResponseFieldMapper<ImageSearchQuery.Size_1400_opt_1> {
  override fun map(reader: ResponseReader): ImageSearchQuery.Size_1400_opt_1 = ImageSearchQuery.Size_1400_opt_1.invoke(reader)
}
