/*
 * Wraps the signed-in user; entity is null when data omits it.
 */
package com.selrevik.video.http.response.login

import com.selrevik.video.model.session.UserInfo

data class LoginResponse(val entity: UserInfo? = null)
