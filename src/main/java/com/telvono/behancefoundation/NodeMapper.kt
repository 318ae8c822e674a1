/*
 * Adapts Node.invoke to Apollo's ResponseFieldMapper interface; map forwards the reader and
 * returns whatever Node.invoke builds.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.Node

class NodeMapper: ResponseFieldMapper<Node> {
    override fun map(responseReader: ResponseReader): Node {
        return Node.invoke(responseReader)
    }
}
