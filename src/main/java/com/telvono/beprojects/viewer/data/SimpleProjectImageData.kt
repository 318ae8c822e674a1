package com.telvono.beprojects.viewer.data

import android.os.Parcel
import android.os.Parcelable

/** One image of a project for the lightbox: its url and the module or grid item it belongs to. */
class SimpleProjectImageData(val url: String, val itemId: Int, val isGridItem: Boolean) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(itemId)
        dest.writeInt(if (isGridItem) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleProjectImageData> {
            override fun createFromParcel(source: Parcel) =
                SimpleProjectImageData(source.readString() ?: "", source.readInt(), source.readInt() == 1)
            override fun newArray(size: Int) = arrayOfNulls<SimpleProjectImageData>(size)
        }
    }
}
