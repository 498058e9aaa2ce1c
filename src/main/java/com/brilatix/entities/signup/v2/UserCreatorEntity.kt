/*
 * Names who created a user; toDataEntity maps each value onto the same-named UserCreator, and its
 * exhaustive when must cover any value added here.
 */
package com.brilatix.entities.signup.v2

import com.brilatix.app.data.signup.entities.v2.UserCreator

enum class UserCreatorEntity {
    USER,
    SSO,
    SCIM,
    UPLOAD,
    DNE;

    fun toDataEntity(): UserCreator {
        return when (this) {
            USER -> UserCreator.USER
            SSO -> UserCreator.SSO
            SCIM -> UserCreator.SCIM
            UPLOAD -> UserCreator.UPLOAD
            DNE -> UserCreator.DNE
        }
    }
}
