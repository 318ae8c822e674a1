package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvono.behancefoundation.ImageSearchQuery.Project

/**
 * Adapts Project.invoke to ResponseFieldMapper; all parsing happens in invoke.
 */
class ProjectMapper: ResponseFieldMapper<Project> {
    override fun map(responseReader: ResponseReader): Project {
        return Project.invoke(responseReader)
    }
}
