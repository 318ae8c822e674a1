/*
 * A RecyclerView row that lets the user type the name of a new moodboard in place. Tapping the row
 * swaps the title for an edit field, focuses it and raises the keyboard. When the field loses
 * focus, the text is cleared, the title comes back and the keyboard is hidden. The keyboard's done
 * action passes the trimmed name to the constructor callback and reveals the check mark. None of
 * this works until bind has installed the listeners.
 */
package com.telvono.beprojects.moodboard.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvono.beprojects.R
import com.telvono.beprojects.databinding.ViewAddMoodboardBinding

class AddNewMoodboardViewHolder(
  var binding: ViewAddMoodboardBinding,
  val moodboardClickListener: (name: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  //region View Holder Methods

  private fun onFocused() {
    binding.root.findViewById<EditText>(R.id.new_moodboard_name_edit_text).visibility = View.VISIBLE
    binding.root.findViewById<TextView>(R.id.moodboard_title).visibility = View.GONE
    binding.root.findViewById<EditText>(R.id.new_moodboard_name_edit_text).requestFocus()

    // show keyboard
    val keyboard = (binding.root.context
      .getSystemService(Context.INPUT_METHOD_SERVICE)
        as InputMethodManager)
    keyboard.showSoftInput(binding.newMoodboardNameEditText, InputMethodManager.SHOW_IMPLICIT)
  }

  private fun hideKeyboard() {
    val keyboard = (binding.root.context
      .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    keyboard.hideSoftInputFromWindow(binding.newMoodboardNameEditText.windowToken,
                                     InputMethodManager.HIDE_NOT_ALWAYS)
  }

  private fun onUnfocused() {
    // Clearing here means a half-typed name is dropped whenever focus moves elsewhere.
    binding.root.findViewById<EditText>(R.id.new_moodboard_name_edit_text).setText(null)
    binding.root.findViewById<EditText>(R.id.new_moodboard_name_edit_text).visibility = View.GONE
    binding.root.findViewById<TextView>(R.id.moodboard_title).visibility = View.VISIBLE
    hideKeyboard()
  }

  fun bind() {

    // The whole row, not only the title, switches into edit mode.
    binding.root.setOnClickListener { onFocused() }

    with(binding.newMoodboardNameEditText) {
      setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
          onUnfocused()
        }
      }

      setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          hideKeyboard()
          // Trimming turns "  Travel " into "Travel"; an all-blank entry becomes an empty string
          // and is still passed on.
          val moodboardName = binding.newMoodboardNameEditText.text.trim().toString()
          moodboardClickListener.invoke(moodboardName)
          binding.checkMark.findViewById<ImageView>(R.id.check_mark).visibility = View.VISIBLE
          return@setOnEditorActionListener true
        }
        // Returning false leaves every action other than done to the default editor handling.
        return@setOnEditorActionListener false
      }
    }

  }
  //endregion
}
