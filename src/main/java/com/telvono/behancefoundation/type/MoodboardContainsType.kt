package com.telvono.behancefoundation.type

/** The kind of item a moodboard query asks about. */
enum class MoodboardContainsType(val rawValue: String) {
  PROJECT("PROJECT"),
  MODULE("MODULE"),
  GRID_ITEM("GRID_ITEM"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): MoodboardContainsType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
