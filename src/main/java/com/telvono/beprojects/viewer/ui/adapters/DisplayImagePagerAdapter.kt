/*
 * Builds one ImagePageFragment per image and passes only the url through its arguments, so
 * FragmentStatePagerAdapter can recreate the page from them. Only the current page is resumed.
 * Tapping an image calls toggleShowUI on the parent fragment when that parent implements
 * ImagePagerCallback.
 */
package com.telvono.beprojects.viewer.ui.adapters

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bumptech.glide.Glide
import com.telvono.beprojects.viewer.data.SimpleProjectImageData
import com.telvono.beprojects.viewer.ui.ImagePagerCallback

/** One lightbox page per image; tapping a page toggles the controls of the lightbox. */
class DisplayImagePagerAdapter(fm: FragmentManager, private val images: List<SimpleProjectImageData>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = images.size

    override fun getItem(position: Int): Fragment = ImagePageFragment().apply {
        // Only the url reaches the page; the image's itemId and isGridItem are not passed.
        arguments = Bundle().apply { putString(ARG_URL, images[position].url) }
    }

    class ImagePageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // A missing argument gives an empty url.
            val url = requireArguments().getString(ARG_URL) ?: ""
            return ImageView(requireContext()).apply {
                // The url doubles as the content description.
                contentDescription = url
                Glide.with(this@ImagePageFragment).load(Uri.parse(url)).into(this)
                // Nothing happens when the fragment has no parent fragment, as when it is hosted
                // by an activity's FragmentManager, or when the parent does not implement
                // ImagePagerCallback.
                setOnClickListener { (parentFragment as? ImagePagerCallback)?.toggleShowUI() }
            }
        }
    }

    companion object {
        private const val ARG_URL = "ARG_URL"
    }
}
