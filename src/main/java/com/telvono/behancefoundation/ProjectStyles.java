package com.telvono.behancefoundation;

import android.graphics.Color;

import com.telvono.behancefoundation.data.dto.ProjectStylesDTO;
import com.telvono.behancefoundation.utils.DataFormatUtil;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.json.JSONObject;

public final class ProjectStyles {
   @Nullable
   private final ProjectStylesDTO data;
   @NotNull
   private final String jsonBody;
   private final float ProjectTextModuleCaptionDefaultFontSize = 13.0F;
   private final float ProjectTextModuleCaptionDefaultFontSizeV5 = 11.0F;
   private final float ProjectTextModuleDefaultFontSize = 12.0F;
   private final float ProjectTextModuleDefaultFontSizeV5 = 14.0F;
   private final String ProjectTextModuleDefaultLineHeight = "1.4";

   public ProjectStyles() {
      this((String)null, 1, (DefaultConstructorMarker)null);
   }

   public ProjectStyles(@NotNull String jsonBody) {
      Intrinsics.checkNotNullParameter(jsonBody, "jsonBody");
      this.jsonBody = jsonBody;
      this.data = this.buildProjectStyles(5);
   }

   // Default-argument constructor: an empty body when bit 0 of the mask is set
   public ProjectStyles(String jsonBody, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : jsonBody);
   }

   private final String buildCSSProperty(String name, JSONObject textStyleOb, float fallback, boolean forceBlock) {
      if (textStyleOb == null) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(name + " {\n");
         builder.append("font-family: " + textStyleOb.optString("font_family") + ";\n");
         builder.append("font-weight: " + textStyleOb.optString("font_weight") + ";\n");
         builder.append("color: " + textStyleOb.optString("color") + ";\n");
         if (!StringsKt.equals(textStyleOb.optString("text_align"), "left", true)) {
            builder.append("text-align: " + textStyleOb.optString("text_align") + ";\n");
         }

         String lineHeight = textStyleOb.optString("line_height");
         Intrinsics.checkNotNullExpressionValue(lineHeight, "textStyleOb.optString(\"line_height\")");
         if (!StringsKt.equals(StringsKt.replace(lineHeight, "em", "", false), this.ProjectTextModuleDefaultLineHeight, true)) {
            String lineHeightOrDefault = textStyleOb.optString("line_height", this.ProjectTextModuleDefaultLineHeight);
            Intrinsics.checkNotNullExpressionValue(lineHeightOrDefault, "textStyleOb.optString(\"l…tModuleDefaultLineHeight)");
            builder.append("line-height: " + StringsKt.replace(lineHeightOrDefault, "em", "", false) + ";\n");
         }

         if (!StringsKt.equals(textStyleOb.optString("font_size"), String.valueOf(fallback), true)) {
            builder.append("font-size: " + textStyleOb.optString("font_size", String.valueOf(fallback)) + ";\n");
         }

         return builder.append("text-decoration: " + textStyleOb.optString("text_decoration") + ";\n")
                 .append("font-style:" + textStyleOb.optString("font_style") + ";\n")
                 .append("display: ")
                 .append(forceBlock ? "block;\n" : textStyleOb.optString("display") + ";\n")
                 .append("}")
                 .toString();
      }
   }

   private final String buildCSSProperty(JSONObject textStyleOb, float fallback) {
      if (textStyleOb == null) {
         return null;
      } else {
         String fontFamily = "font-family: " + textStyleOb.optString("font_family") + ";\n";
         String fontWeight = "font-weight: " + textStyleOb.optString("font_weight") + ";\n";
         String color = "color: " + textStyleOb.optString("color") + ";\n";
         String textAlign = "text-align: " + textStyleOb.optString("text_align") + ";\n";
         String lineHeightValue = textStyleOb.optString("line_height", this.ProjectTextModuleDefaultLineHeight);
         Intrinsics.checkNotNullExpressionValue(lineHeightValue, "textStyleOb.optString(\"l…tModuleDefaultLineHeight)");
         String lineHeight = "line-height: " + StringsKt.replace(lineHeightValue, "em", "", false) + ";\n";
         String fontSize = "font-size: " + textStyleOb.optString("font_size", String.valueOf(fallback)) + ";\n";
         String textDecoration = "text-decoration: " + textStyleOb.optString("text_decoration") + ";\n";
         String fontStyle = "font-style: " + textStyleOb.optString("font_style") + ";\n";
         return fontFamily + fontWeight + color + textAlign + lineHeight + fontSize + textDecoration + fontStyle + "display: block;\n";
      }
   }

   private final String buildDividerCSS(JSONObject dividerOb) {
      String css;
      if (dividerOb != null && !StringsKt.equals(dividerOb.optString("display"), "none", true)) {
         css = (new StringBuilder()).append("font-size: ").append(dividerOb.optString("font_size")).append(";\n").toString() + (new StringBuilder()).append("line-height: ").append(dividerOb.optString("line_height")).append(";\n").toString() + (new StringBuilder()).append("height: ").append(dividerOb.optString("height")).append(";\n").toString() + (new StringBuilder()).append("border-color: ").append(dividerOb.optString("border_color")).append(";\n").toString() + (new StringBuilder()).append("margin: ").append(dividerOb.optString("margin")).append(";\n").toString() + (new StringBuilder()).append("position: ").append(dividerOb.optString("position")).append(";\n").toString() + (new StringBuilder()).append("border-width: ").append(dividerOb.optString("border_width")).append(";\n").toString() + (new StringBuilder()).append("border-style: ").append(dividerOb.optString("border_style")).append(" none none none;\n").toString();
         css = "p.divider {\n" + css + "}";
      } else {
         css = null;
      }

      return css;
   }

   private final ProjectStylesDTO buildProjectStyles(int editorVersion) {
      try {
         if (this.jsonBody.length() == 0) {
            return null;
         }

         JSONObject root = new JSONObject(this.jsonBody);
         ProjectStylesDTO dto = new ProjectStylesDTO();
         dto.setBgColor(Color.parseColor(DataFormatUtil.Companion.ensureHexStringForColorParse(root.optJSONObject("background").optString("color"))));
         JSONObject image = root.optJSONObject("background").optJSONObject("image");
         if (image != null) {
            dto.setBgImageUrl(image.optString("url"));
            dto.setBgImageRepeat(StringsKt.equals(image.optString("repeat"), "repeat", true));
            dto.setBgAlignment(image.optString("position"));
         }

         JSONObject text = root.optJSONObject("text");
         String customCSS;
         if (text != null) {
            float fontSize = editorVersion >= 5 ? this.ProjectTextModuleDefaultFontSizeV5 : this.ProjectTextModuleDefaultFontSize;
            float captionFontSize = editorVersion >= 5 ? this.ProjectTextModuleCaptionDefaultFontSizeV5 : this.ProjectTextModuleCaptionDefaultFontSize;
            customCSS = this.buildCSSProperty(".title", text.optJSONObject("title"), fontSize, true) + "\r\n"
                    + this.buildCSSProperty(".sub-title", text.optJSONObject("subtitle"), fontSize, true) + "\r\n"
                    + this.buildCSSProperty("div, p, .main-text", text.optJSONObject("paragraph"), fontSize, true) + "\r\n"
                    + this.buildCSSProperty(".caption", text.optJSONObject("caption"), captionFontSize, true) + "\r\n"
                    + this.buildCSSProperty("a", text.optJSONObject("link"), fontSize, false)
                    + "\r\n.underline {\ndisplay: inline;\ntext-decoration: underline;\n}\r\n.italic {\ndisplay: inline;\nfont-style: italic;\n}\r\n.bold {\ndisplay: inline;\nfont-weight: bold;\n}\r\nbody {\nmargin: 0;\n}";
            Intrinsics.checkNotNullExpressionValue(customCSS, "builder.toString()");
            dto.setTitleCSS(this.buildCSSProperty(text.optJSONObject("title"), fontSize));
            dto.setSubTitleCSS(this.buildCSSProperty(text.optJSONObject("subtitle"), fontSize));
            dto.setMainTextCSS(this.buildCSSProperty(text.optJSONObject("paragraph"), fontSize));
            dto.setCaptionCSS(this.buildCSSProperty(text.optJSONObject("caption"), captionFontSize));
            dto.setLinkCSS(this.buildCSSProperty(text.optJSONObject("link"), fontSize));
            dto.setUnderlineCSS("{\ndisplay: block;\ntext-decoration: underline;\n}");
         } else {
            customCSS = "";
         }

         dto.setCustomCSS(customCSS);
         dto.dividerCSS = this.buildDividerCSS(root.optJSONObject("dividers"));
         JSONObject spacing = root.optJSONObject("spacing");
         dto.setProjectMarginTop(spacing.optJSONObject("project").optInt("top_margin"));
         dto.moduleMarginBottom = spacing.optJSONObject("modules").optInt("bottom_margin");
         return dto;
      } catch (NullPointerException missingSection) {
         // Styles without their background or spacing section give no data.
         return null;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Nullable
   public final ProjectStylesDTO getData() {
      return this.data;
   }

   @NotNull
   public final String getJsonBody() {
      return this.jsonBody;
   }

   // Rethrows checked exceptions (such as JSONException) unchanged without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
