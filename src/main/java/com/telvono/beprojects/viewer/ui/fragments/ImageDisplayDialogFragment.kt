/*
 * Shows a project's images in a full-screen dialog with a pager, plus the project title, the
 * owners with the first owner's avatar, a button that adds the current image to a moodboard and an
 * optional button that opens a linked asset. The companion factories pack all inputs into the
 * arguments Bundle, and onCreateView reads them back to build the views. Two ConstraintSets are
 * copied from the inflated layout: one as shown and one with the header and buttons gone. The
 * pager callbacks showUI and toggleShowUI switch between them and use the avatar's visibility as
 * the current state. onCreateView unlocks the screen orientation, and onDestroyView sets phones
 * back to portrait.
 */
package com.telvono.beprojects.viewer.ui.fragments

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.telvono.becore.ui.views.HackyViewPager
import com.telvono.behancefoundation.data.LinkedAsset
import com.telvono.behancefoundation.data.dto.ProjectDTO
import com.telvono.behancefoundation.data.project.Project
import com.telvono.beprojects.BeProjects
import com.telvono.beprojects.R
import com.telvono.beprojects.moodboard.ui.AddToMoodboardBottomSheet
import com.telvono.beprojects.viewer.data.ProjectOwnerData
import com.telvono.beprojects.viewer.data.SimpleProjectImageData
import com.telvono.beprojects.viewer.ui.ImagePagerCallback
import com.telvono.beprojects.viewer.ui.adapters.DisplayImagePagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ImageDisplayDialogFragment : DialogFragment(), ImagePagerCallback {
    /**
     * Set only at the end of onCreateView; it is the layout that both ConstraintSets are applied
     * to.
     */
    private var rootView: ConstraintLayout? = null
    /**
     * Its visibility is the only record of whether the UI is shown, since both sets switch it
     * along with the header and buttons.
     */
    private var avatarView: View? = null
    private var pager: HackyViewPager? = null

    /**
     * Starts as a copy of the inflated layout; processLinkedAssetInfo later marks the linked-asset
     * button visible here, so restoring the UI brings that button back only when an asset exists.
     */
    private val defaultConstraintSet = ConstraintSet()
    /**
     * Same copy with the avatar, title, owners and both buttons set to GONE.
     */
    private val hiddenUI = ConstraintSet()

    /**
     * Clones take a snapshot of the layout's current constraints, so this must run after inflation
     * and before processLinkedAssetInfo changes defaultConstraintSet.
     */
    private fun configureConstraintSets(v: ConstraintLayout) {
        defaultConstraintSet.clone(v)
        hiddenUI.clone(v)

        hiddenUI.apply {
            setVisibility(R.id.user_avatar_circular, View.GONE)
            setVisibility(R.id.project_name, View.GONE)
            setVisibility(R.id.project_owners, View.GONE)
            setVisibility(R.id.add_to_collection_button, View.GONE)
            setVisibility(R.id.open_linked_asset_button, View.GONE)
        }
    }

    /**
     * Reads owners[0] without a check, so an empty array throws. With one owner the result is just
     * that name; with two it appends the "more_one" string with "1"; with three it appends the
     * "more" string with "2".
     */
    private fun getOwnersString(resources: Resources, owners: Array<ProjectOwnerData>): String {
        var ownersString: String = owners[0].fullName
        if (owners.size == 2) {
            ownersString += resources.getString(R.string.project_detail_fragment_multiple_owners_more_one, (owners.size - 1).toString())
        } else if (owners.size > 2) {
            ownersString += resources.getString(R.string.project_detail_fragment_multiple_owners_more, (owners.size - 1).toString())
        }
        return ownersString
    }

    /**
     * Shows the icon's parent container at once, but the button itself is only marked visible in
     * defaultConstraintSet, so it appears when that set is applied; hiddenUI still hides it.
     */
    private fun processLinkedAssetInfo(asset: LinkedAsset, view: View) {
        val icon = view.findViewById<ImageView>(R.id.linkedAssetIcon)
        (icon.parent as FrameLayout).visibility = View.VISIBLE
        icon.setImageDrawable(resources.getDrawable(asset.iconDrawableId, null))
        defaultConstraintSet.setVisibility(R.id.open_linked_asset_button, View.VISIBLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.ImageDisplayDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs on the dialog from super before any content is set, which a window feature request
        // needs.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Let the images be viewed in any orientation while the dialog is shown
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER

        val v = inflater.inflate(R.layout.be_projects_fragment_image_display, container, false) as ConstraintLayout

        avatarView = v.findViewById(R.id.user_avatar_circular)

        // Called before the linked-asset step so that both sets start from the unchanged layout.
        configureConstraintSets(v)


        // getInt gives 0 when the key is missing, so the pager starts at the first image.
        val startingImageIndex= requireArguments().getInt(ARG_STARTING_IMAGE_NUMBER)
        val imageUrls: List<SimpleProjectImageData> = requireArguments().getParcelableArrayList<SimpleProjectImageData>(ARG_IMAGE_DATA_ARRAY) ?: emptyList()

        val adapter = DisplayImagePagerAdapter(childFragmentManager, imageUrls)

        val viewPager = v.findViewById<HackyViewPager>(R.id.imageDisplayViewPager)
        viewPager.adapter = adapter
        // Passing false jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(startingImageIndex, false)


        val title = v.findViewById<TextView>(R.id.project_name)
        val titleString = requireArguments().getString(ARG_PROJECT_NAME)
        if (titleString != null) {
            title.text = titleString
        }

        // The safe cast yields null when the key is missing, and then the owners text and avatar
        // keep their layout defaults.
        val ownersString = requireArguments().getParcelableArray(ARG_OWNER_DATA_LIST) as? Array<ProjectOwnerData>
        ownersString?.let { owners ->
            val ownerDisplayString = v.findViewById<TextView>(R.id.project_owners)
            ownerDisplayString.text = getOwnersString(requireContext().resources, owners)

            val avatarView = v.findViewById<ImageView>(R.id.user_avatar_circular)

            // The avatar is always that of the first owner, matching the name that getOwnersString
            // puts first.
            Glide.with(requireContext())
                    .load(Uri.parse(owners[0].avatarUrl))
                    .apply(RequestOptions.circleCropTransform())
                    .into(avatarView)
        }

        // Add the currently shown image to a moodboard
        v.findViewById<FrameLayout>(R.id.add_to_collection_button).setOnClickListener {
            // The pager's adapter is built from this same list, so the pager's current index picks
            // the matching image data.
            val current = viewPager.currentItem
            // Grid items and modules use separate moodboard dialogs, both keyed by the item's id.
            if (imageUrls[current].isGridItem) {
                AddToMoodboardBottomSheet.launchAddGridItemToMoodboardDialog(imageUrls[current].itemId, childFragmentManager)
            } else {
                AddToMoodboardBottomSheet.launchAddModuleToMoodboardDialog(imageUrls[current].itemId, childFragmentManager)
            }
        }

        // A missing type name falls back to an empty string. If parsing yields UNKNOWN, none of
        // the linked-asset UI is set up.
        val linkedAssetTypeName = requireArguments().getString(ARG_LINKED_ASSET_TYPE_NAME) ?: ""
        val linkedAssetType = LinkedAsset.parseStringName(linkedAssetTypeName)
        if (linkedAssetType != LinkedAsset.UNKNOWN) {


            processLinkedAssetInfo(linkedAssetType, v)

            // check if we're dealing with an internal or external asset
            val mKey = if(linkedAssetType.useInternalLink){ ARG_LINKED_ASSET_INTERNAL_LINK }else{ ARG_LINKED_ASSET_EXTERNAL_LINK }

            // The asset type decides which key is read; if the Bundle has no link under that key,
            // the text defaults to empty.
            val linkText = requireArguments().getString(mKey, "")

            val linkedAssetButton = v.findViewById<FrameLayout>(R.id.open_linked_asset_button)
            linkedAssetButton.setOnClickListener {

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(linkText)

                val packageManager = requireActivity().packageManager
                // resolveActivity returns null when no app can handle the intent, so the click
                // then does nothing instead of throwing.
                if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }


        rootView = v

        return v
    }

    override fun onDestroyView() {
        // A local copy of the dialog property, checked for null below.
        val dialog = dialog
        // Restore orientation on phone devices only
        if (!BeProjects.isTablet()) {
            // Tablets keep the orientation set in onCreateView; phones are forced back to
            // portrait.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        // For a retained instance, clearing the dismiss message stops the dialog from reporting a
        // dismissal when only its view is destroyed.
        if (dialog != null && retainInstance) {
            dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    /**
     * Each check applies a set only when the avatar shows the opposite state, so repeated calls
     * with the same value do nothing.
     */
    override fun showUI(showUI: Boolean) {
        avatarView?.run {
            if (showUI && visibility == View.GONE) {
                this@ImageDisplayDialogFragment.defaultConstraintSet.applyTo(this@ImageDisplayDialogFragment.rootView)
            }

            if (!showUI && visibility == View.VISIBLE) {
                this@ImageDisplayDialogFragment.hiddenUI.applyTo(this@ImageDisplayDialogFragment.rootView)
            }
        }
    }

    /**
     * Visible avatar means the UI is shown, so it hides it; otherwise it restores the default set.
     */
    override fun toggleShowUI() {
        avatarView?.run {
            (if (visibility == View.VISIBLE) this@ImageDisplayDialogFragment.hiddenUI
            else this@ImageDisplayDialogFragment.defaultConstraintSet).applyTo(this@ImageDisplayDialogFragment.rootView)
        }
    }


    companion object {
        /**
         * Keys shared by the factories, which write the Bundle, and onCreateView, which reads it.
         */
        private const val ARG_IMAGE_DATA_ARRAY = "ARG_IMAGE_DATA_ARRAY"
        private const val ARG_OWNER_DATA_LIST = "ARG_OWNER_DATA_LIST"
        private const val ARG_PROJECT_NAME = "ARG_PROJECT_NAME"
        private const val ARG_LINKED_ASSET_TYPE_NAME = "ARG_LINKED_ASSET_TYPE_NAME"
        private const val ARG_LINKED_ASSET_EXTERNAL_LINK = "ARG_LINKED_ASSET_EXTERNAL_LINK"
        private const val ARG_LINKED_ASSET_INTERNAL_LINK = "ARG_LINKED_ASSET_INTERNAL_LINK"
        private const val ARG_STARTING_IMAGE_NUMBER = "ARG_STARTING_IMAGE_NUMBER"

        /**
         * Return a new instance of `ImageDisplayDialogFragment`.
         *
         * @param imageUrlsArray: the images to display.
         * @param startingImageNumber: the index of the image shown first.
         * @return a new instance of `ImageDisplayDialogFragment`.
         */
        fun getInstance(imageUrlsArray: java.util.ArrayList<SimpleProjectImageData>, project: ProjectDTO, startingImageNumber: Int): ImageDisplayDialogFragment {
            // Factory for a ProjectDTO; the owner list and name come straight from the project.
            val fragment = ImageDisplayDialogFragment()
            val args = Bundle().apply {
                putParcelableArray(ARG_OWNER_DATA_LIST, ProjectOwnerData.generateListFromProject(project).toTypedArray())
                putString(ARG_PROJECT_NAME, project.name)
                val linkedAsset = project.linkedAsset
                // The type label is stored only for a known asset, so an UNKNOWN or missing asset
                // leaves the key absent.
                if (linkedAsset != null && linkedAsset != LinkedAsset.UNKNOWN) {
                    putString(ARG_LINKED_ASSET_TYPE_NAME, linkedAsset.label)
                }
                // Both links are stored when present; onCreateView later chooses one by the asset
                // type.
                if (project.linkedAssetExternalUrl != null) {
                    putString(ARG_LINKED_ASSET_EXTERNAL_LINK, project.linkedAssetExternalUrl)
                }
                if (project.linkedAssetInternalUrl != null) {
                    putString(ARG_LINKED_ASSET_INTERNAL_LINK, project.linkedAssetInternalUrl)
                }
                // The image list is stored as given, and the starting index is not checked against
                // its size.
                putParcelableArrayList(ARG_IMAGE_DATA_ARRAY, imageUrlsArray)
                putInt(ARG_STARTING_IMAGE_NUMBER, startingImageNumber)
            }

            fragment.arguments = args
            return fragment
        }

        /**
         * Return a new instance of `ImageDisplayDialogFragment`.
         *
         * @param imageUrlsArray     : the images to display.
         * @param startingImageNumber: the index of the image shown first.
         * @return a new instance of `ImageDisplayDialogFragment`.
         */
        fun getInstance(imageUrlsArray: java.util.ArrayList<SimpleProjectImageData>, project: Project, startingImageNumber: Int): ImageDisplayDialogFragment {
            // Factory for a Project; unlike the DTO variant, it stores linkedAssetType as given,
            // and onCreateView parses it into a LinkedAsset.
            return ImageDisplayDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray(ARG_OWNER_DATA_LIST, ProjectOwnerData.generateListFromProject(project).toTypedArray())
                    putString(ARG_PROJECT_NAME, project.name)

                    if (project.linkedAssetType != null) {
                        putString(ARG_LINKED_ASSET_TYPE_NAME, project.linkedAssetType)
                    }
                    if (project.linkedAssetExternalUrl != null) {
                        putString(ARG_LINKED_ASSET_EXTERNAL_LINK, project.linkedAssetExternalUrl)
                    }
                    if (project.linkedAssetInternalUrl != null) {
                        putString(ARG_LINKED_ASSET_INTERNAL_LINK, project.linkedAssetInternalUrl)
                    }
                    putParcelableArrayList(ARG_IMAGE_DATA_ARRAY, imageUrlsArray);
                    putInt(ARG_STARTING_IMAGE_NUMBER, startingImageNumber);
                }
            }
        }
    }
}
