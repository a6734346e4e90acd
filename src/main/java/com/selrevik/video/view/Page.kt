package com.selrevik.video.view

/**
 * The state a PageLoadingView shows over its screen.
 */
enum class Page {
    LOADING,
    CONTENT,
    EMPTY,
    ERROR
}
