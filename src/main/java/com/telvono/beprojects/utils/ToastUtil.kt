/*
 * Builds a toast with a dark custom layout from a string or a string resource id, and returns it
 * without showing it, so callers must call show().
 */
package com.telvono.beprojects.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.telvono.beprojects.R

import kotlin.math.roundToInt

fun darkToast(context: Context, int: Int): Toast {
  return darkToast(context, context.resources.getText(int).toString())
}

fun darkToast(context: Context, text: String): Toast {
  val toast = Toast(context.applicationContext)
  val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
  val layout = inflater.inflate(R.layout.toast_custom_black_bg, null)
  val toastText = layout.findViewById<TextView>(R.id.text)
  toastText.text = text
  toast.setGravity(toast.gravity or Gravity.FILL_HORIZONTAL, toast.xOffset,
                   (context.resources.displayMetrics.heightPixels * 0.4f).roundToInt())
  toast.view = layout
  return toast
}
