/*
 * One playable entry: its id, displayed name and media url.
 */
package com.selrevik.video.model

data class PlayItem(val playIdCode: String = "", val displayName: String = "", val url: String = "")
