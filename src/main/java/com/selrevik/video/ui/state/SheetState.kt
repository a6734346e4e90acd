package com.selrevik.video.ui.state

import androidx.lifecycle.ViewModel

/** Gives a bottom sheet a viewModelScope for its requests. */
class SheetState : ViewModel()
