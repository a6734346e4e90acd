/*
 * Wraps a cause in an exception carrying the localized network-error message.
 */
package com.selrevik.video.http.exception

import framework.Framework
import com.selrevik.video.ifun.R

class ErrorResponseException(cause: Throwable) : Exception(
    Framework.context.getString(R.string.network_error),
    cause
)
