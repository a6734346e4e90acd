/*
 * A channel's id and name, made Parcelable by hand so that it can be put into a Bundle or an
 * Intent.
 */
package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

data class Channel(val channelId: Int = 0, val channelName: String = "") : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(channelId)
        dest.writeString(channelName)
    }

    companion object CREATOR : Parcelable.Creator<Channel> {
        /**
         * Reads the fields in the order writeToParcel wrote them; a null name becomes an empty
         * string.
         */
        override fun createFromParcel(source: Parcel): Channel = Channel(source.readInt(), source.readString() ?: "")
        override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
    }
}
