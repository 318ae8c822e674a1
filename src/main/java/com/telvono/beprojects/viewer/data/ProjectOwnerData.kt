/*
 * Carries an owner's display name and avatar url through a Parcel, built from either a Project or
 * a ProjectDTO.
 */
package com.telvono.beprojects.viewer.data

import android.os.Parcel
import android.os.Parcelable
import com.telvono.behancefoundation.data.dto.ProjectDTO
import com.telvono.behancefoundation.data.project.Project

/** An owner's name and avatar, handed to the image lightbox in its arguments. */
class ProjectOwnerData(val fullName: String, val avatarUrl: String) : Parcelable {

    /**
     * Fields are written in the order createFromParcel reads them back; changing one side alone
     * would swap the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullName)
        dest.writeString(avatarUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProjectOwnerData> {
            // A null string read back becomes empty.
            override fun createFromParcel(source: Parcel) = ProjectOwnerData(source.readString() ?: "", source.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<ProjectOwnerData>(size)
        }

        /**
         * The avatar is the owner's image url for size 115.
         */
        fun generateListFromProject(project: Project): List<ProjectOwnerData> =
            project.owners.map { ProjectOwnerData(it.displayName, it.images.getImageUrlForSize(115)) }

        /**
         * A ProjectDTO gives no avatar, so the url stays empty.
         */
        fun generateListFromProject(project: ProjectDTO): List<ProjectOwnerData> =
            project.owners.map { ProjectOwnerData(it.displayName ?: "", "") }
    }
}
