package com.selrevik.video.model

/** The common type of the items that paged lists hold. */
open class BaseItem
