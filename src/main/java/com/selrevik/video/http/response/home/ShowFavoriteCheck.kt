package com.selrevik.video.http.response.home

/** favorite is 1 when the show is among the user's favourites. */
data class ShowFavoriteCheck(val favorite: Int = 0)
