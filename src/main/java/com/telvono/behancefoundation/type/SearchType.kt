/*
 * Search targets as GraphQL raw values; safeValueOf maps any unrecognized string to UNKNOWN__.
 */
package com.telvono.behancefoundation.type

/** What a search looks through. */
enum class SearchType(val rawValue: String) {
  IMAGES("IMAGES"),
  PROJECTS("PROJECTS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): SearchType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
