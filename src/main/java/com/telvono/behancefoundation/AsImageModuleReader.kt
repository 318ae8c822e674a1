/*
 * Wraps AsImageModule.invoke as a function object, usable wherever a (ResponseReader) ->
 * AsImageModule lambda is expected.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.AsImageModule

object AsImageModuleReader :  (ResponseReader) -> AsImageModule  {
    override fun invoke(reader: ResponseReader): AsImageModule = AsImageModule.invoke(reader)
}
