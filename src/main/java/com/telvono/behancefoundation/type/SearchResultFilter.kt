/*
 * Describes a search filter as a GraphQL input object for Apollo requests. Each constructor
 * property wraps its value in Input, and the marshaller walks them in a fixed order, handing each
 * defined one to the InputFieldWriter under its field name. All but imageIds go through
 * writeCustom with a matching CustomType entry, so a registered adapter serializes them.
 */
package com.telvono.behancefoundation.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Every property defaults to Input.absent(), so a caller sets only the filters it needs; for
 * example, SearchResultFilter(gif = Input.fromNullable(true)) results in a single "gif" field
 * being written.
 */
data class SearchResultFilter(
  val exif_lens: Input<Any> = Input.absent(),
  val exif_zoom: Input<Any> = Input.absent(),
  val exif_make: Input<Any> = Input.absent(),
  val exif_make_exact: Input<Any> = Input.absent(),
  val exif_aperture: Input<Any> = Input.absent(),
  val exif_shutter_speed: Input<Any> = Input.absent(),
  val exif_focal_length: Input<Any> = Input.absent(),
  val exif_iso: Input<Any> = Input.absent(),
  val exif_flash: Input<Any> = Input.absent(),
  val tools: Input<Any> = Input.absent(),
  val imageIds: Input<String> = Input.absent(),
  val color_hex: Input<Any> = Input.absent(),
  val sort: Input<Any> = Input.absent(),
  val creative_fields: Input<Any> = Input.absent(),
  val gif: Input<Any> = Input.absent()
) : InputType {
  // Writes only the fields that were explicitly set.
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    // The check is on defined, not on the value: an Input that is defined but holds null still
    // reaches the writer, while an absent one is skipped.
    override fun marshal(writer: InputFieldWriter) {
      if (exif_lens.defined) {
        // The key string and the CustomType constant are paired per field; the constant picks the
        // adapter used for the value.
        writer.writeCustom("exif_lens", CustomType.EXIF_LENS, exif_lens.value)
      }
      if (exif_zoom.defined) {
        writer.writeCustom("exif_zoom", CustomType.EXIF_ZOOM, exif_zoom.value)
      }
      if (exif_make.defined) {
        writer.writeCustom("exif_make", CustomType.EXIF_MAKE, exif_make.value)
      }
      if (exif_make_exact.defined) {
        writer.writeCustom("exif_make_exact", CustomType.EXIF_MAKE_EXACT, exif_make_exact.value)
      }
      if (exif_aperture.defined) {
        writer.writeCustom("exif_aperture", CustomType.EXIF_APERTURE, exif_aperture.value)
      }
      if (exif_shutter_speed.defined) {
        writer.writeCustom("exif_shutter_speed", CustomType.EXIF_SHUTTER_SPEED, exif_shutter_speed.value)
      }
      if (exif_focal_length.defined) {
        writer.writeCustom("exif_focal_length", CustomType.EXIF_FOCAL_LENGTH, exif_focal_length.value)
      }
      if (exif_iso.defined) {
        writer.writeCustom("exif_iso", CustomType.EXIF_ISO, exif_iso.value)
      }
      if (exif_flash.defined) {
        writer.writeCustom("exif_flash", CustomType.EXIF_FLASH, exif_flash.value)
      }
      if (tools.defined) {
        writer.writeCustom("tools", CustomType.TOOLS, tools.value)
      }
      if (imageIds.defined) {
        // imageIds is typed as String, so it is written directly without a custom adapter.
        writer.writeString("imageIds", imageIds.value)
      }
      if (color_hex.defined) {
        writer.writeCustom("color_hex", CustomType.COLOR_HEX, color_hex.value)
      }
      if (sort.defined) {
        writer.writeCustom("sort", CustomType.SORT, sort.value)
      }
      if (creative_fields.defined) {
        writer.writeCustom("creative_fields", CustomType.CREATIVE_FIELDS, creative_fields.value)
      }
      if (gif.defined) {
        // A property added to the constructor also needs its own block here, or it is never
        // written.
        writer.writeCustom("gif", CustomType.GIF, gif.value)
      }
    }
  }
}
