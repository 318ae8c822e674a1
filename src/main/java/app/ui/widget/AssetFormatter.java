/*
 * Turns asset metadata into display values: an icon chosen by file type, a coarse relative age in
 * days, weeks, months or years, and a readable file size. Each label comes from string resources
 * through the given context, and numbers are formatted by String.format in the default locale.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Date;

import app.core.sdk.base.res.ResourceIds.DrawableIds;
import app.core.sdk.base.res.ResourceIds.StringId;

public class AssetFormatter {

  // Returns the difference between 2 dates in days
  private static long daysBetween(Date date, Calendar now) {
    // Integer division truncates before the absolute value is taken, so 36 hours gives 1, and a
    // future date counts the same as a past one.
    return Math.abs((now.getTime().getTime() - date.getTime()) / (24 * 60 * 60 * 1000));
  }

  // Figures out the appropriate icon for the given type and returns it
  public static Drawable iconForType(Context ctx, String type) {
    Drawable image = null;
    String pfm = ctx.getResources().getString(StringId.typePfm);
    String nef = ctx.getResources().getString(StringId.typeNef);
    String cr2 = ctx.getResources().getString(StringId.typeCr2);
    String arw = ctx.getResources().getString(StringId.typeArw);
    String png = ctx.getResources().getString(StringId.typePng);
    String jpeg = ctx.getResources().getString(StringId.typeJpeg);
    String jpg = ctx.getResources().getString(StringId.typeJpg);
    String tiff = ctx.getResources().getString(StringId.typeTiff);
    String tif = ctx.getResources().getString(StringId.typeTif);
    String heic = ctx.getResources().getString(StringId.typeHeic);
    String dng = ctx.getResources().getString(StringId.typeDng);
    // Matching is case-insensitive against the resource strings, so "JPG" and "jpg" both match.
    // tiff and tif share one icon, an unmatched type keeps the default icon, and type must not be
    // null.
    int drawableId = DrawableIds.iconDefault;
    if (type.equalsIgnoreCase(pfm)) {
      drawableId = DrawableIds.iconPfm;
    } else if (type.equalsIgnoreCase(nef)) {
      drawableId = DrawableIds.iconNef;
    } else if (type.equalsIgnoreCase(cr2)) {
      drawableId = DrawableIds.iconCr2;
    } else if (type.equalsIgnoreCase(arw)) {
      drawableId = DrawableIds.iconArw;
    } else if (type.equalsIgnoreCase(png)) {
      drawableId = DrawableIds.iconPng;
    } else if (type.equalsIgnoreCase(jpeg)) {
      drawableId = DrawableIds.iconJpeg;
    } else if (type.equalsIgnoreCase(jpg)) {
      drawableId = DrawableIds.iconJpg;
    } else if (type.equalsIgnoreCase(tiff) || type.equalsIgnoreCase(tif)) {
      drawableId = DrawableIds.iconTiff;
    } else if (type.equalsIgnoreCase(heic)) {
      drawableId = DrawableIds.iconHeic;
    } else if (type.equalsIgnoreCase(dng)) {
      drawableId = DrawableIds.iconDng;
    }
    image = ContextCompat.getDrawable(ctx, drawableId);
    return image;
  }

  public static Drawable defaultIcon(Context ctx) {
    return ContextCompat.getDrawable(ctx, DrawableIds.iconDefault);
  }

  public static String relativeDate(Context ctx, Date date) {
    Calendar today = Calendar.getInstance();
    int thisYear = today.get(Calendar.YEAR);
    int thisMonth = today.get(Calendar.MONTH);
    int thisWeek = today.get(Calendar.WEEK_OF_MONTH);
    int thisDay = today.get(Calendar.DAY_OF_MONTH);

    long daysAgo = daysBetween(date, today);

    // The day count and the current fields are read before setTime reuses this Calendar for the
    // asset date. Reading them afterwards would give the asset's own values.
    today.setTime(date);
    int astThisWeek = today.get(Calendar.WEEK_OF_MONTH);
    int astThisMonth = today.get(Calendar.MONTH);
    int astThisYear = today.get(Calendar.YEAR);

    int monthsAgo = thisMonth - astThisMonth;
    int yearsAgo = thisYear - astThisYear;

    if (daysAgo < 7) {
      if (daysAgo == 0)
        return ctx.getResources().getString(StringId.today);
      if (daysAgo == 1)
        return ctx.getResources().getString(StringId.oneDayAgo);
      return String.format(ctx.getResources().getString(StringId.daysAgo), daysAgo);
    }
    else if (daysAgo < 31) {
      // Example: 20 days gives 20/7 = 2, so "two weeks ago" is returned. Any count from 7 to 13
      // days gives the one-week string.
      int weeksAgo = (int)(daysAgo/7);
      if (daysAgo < weeksAgo * 7)
        --weeksAgo;
      if (weeksAgo == 1)
        return ctx.getResources().getString(StringId.oneWeekAgo);
      return String.format(ctx.getResources().getString(StringId.weeksAgo), weeksAgo);
    }
    else if (daysAgo < 365) {
      // monthsAgo is a calendar-month difference, moved into 1..12 when it is not positive, then
      // lowered by one if fewer than 31 days per month have passed. Example: today March 10 and
      // asset January 25 give 44 days and 2 months; 44 < 62, so one month ago.
      if (monthsAgo <= 0)
        monthsAgo += 12;
      if (daysAgo < monthsAgo * 31)
        --monthsAgo;
      if (monthsAgo == 1)
        return ctx.getResources().getString(StringId.oneMonthAgo);
      return String.format(ctx.getResources().getString(StringId.monthsAgo), monthsAgo);
    }
    else {
      // yearsAgo compares calendar years only, so a date at least 365 days away but in the current
      // year maps to the thisYear string.
      if (yearsAgo == 0)
        return ctx.getResources().getString(StringId.thisYear);
      if (yearsAgo == 1)
        return ctx.getResources().getString(StringId.oneYearAgo);
      return String.format(ctx.getResources().getString(StringId.yearsAgo), yearsAgo);
    }
  }

  public static String formatFileSize(Context ctx, long fileSize) {
    // Exact multiples of 1024 print as whole numbers in the largest unit that exact division
    // reaches; other sizes get two decimals. Examples: 2048 gives "2 " plus kilobytes, 3145728
    // gives "3 " plus megabytes, 1536 gives "1.50 " plus kilobytes, and 0 gives "0 " plus
    // kilobytes.
    if ((fileSize % 1024) == 0) {
      fileSize /= 1024;
      if (fileSize < 1024) {
        return String.format("%d ", fileSize) + ctx.getResources().getString(StringId.kilobytes);
      }

      if ((fileSize % 1024) == 0) {
        fileSize /= 1024;
        if (fileSize < 1024) {
          return String.format("%d ", fileSize) + ctx.getResources().getString(StringId.megabytes);
        }

        if ((fileSize % 1024) == 0) {
          fileSize /= 1024;
          // No larger unit exists, so an exact gigabyte count prints as a whole number however
          // large it is.
          return String.format("%d ", fileSize) + ctx.getResources().getString(StringId.gigabytes);
        }
        else {
          float gigaBytes = (float) fileSize / 1024.0f;
          return String.format("%.2f ", gigaBytes) + ctx.getResources().getString(StringId.gigabytes);
        }
      }
      else {
        // The kilobyte count is not a multiple of 1024, so megabytes are shown with two decimals,
        // switching to gigabytes from 1024 MB.
        float megaBytes = (float) fileSize / 1024.0f;
        if (megaBytes < 1024.0f) {
          return String.format("%.2f ", megaBytes) + ctx.getResources().getString(StringId.megabytes);
        }
        else {
          float gigaBytes = megaBytes / 1024.0f;
          return String.format("%.2f ", gigaBytes) + ctx.getResources().getString(StringId.gigabytes);
        }
      }
    }
    else {
      float kiloBytes = (float) fileSize / 1024.0f;
      if (kiloBytes < 1024.0f) {
        return String.format("%.2f ", kiloBytes) + ctx.getResources().getString(StringId.kilobytes);
      }
      else {
        float megaBytes = kiloBytes / 1024.0f;
        if (megaBytes < 1024.0f) {
          return String.format("%.2f ", megaBytes) + ctx.getResources().getString(StringId.megabytes);
        }
        else {
          float gigaBytes = megaBytes / 1024.0f;
          return String.format("%.2f ", gigaBytes) + ctx.getResources().getString(StringId.gigabytes);
        }
      }
    }
  }


}
