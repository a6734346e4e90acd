/*
 * The signed-in user's id, name, email and session token.
 */
package com.selrevik.video.model.session

data class UserInfo(val userId: Int = 0, val username: String = "", val email: String = "", val token: String = "")
