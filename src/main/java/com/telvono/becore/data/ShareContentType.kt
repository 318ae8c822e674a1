package com.telvono.becore.data

/** What is shared; a restrictive image may not be downloaded. */
enum class ShareContentType { PROJECT, IMAGE, IMAGE_RESTRICTIVE }
