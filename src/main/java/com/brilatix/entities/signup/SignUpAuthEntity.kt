/*
 * Holds a sign-up token and user and maps both into the data layer's SignUpAuth.
 */
package com.brilatix.entities.signup

import com.brilatix.app.data.signup.entities.SignUpAuth
import java.io.Serializable

data class SignUpAuthEntity(
    val token: String?,
    val user: SignUpAuthUserEntity?
): Serializable {

    fun toDataEntity(): SignUpAuth {
        // A null user stays null rather than being converted.
        return SignUpAuth(
            token = token,
            user = user?.toDataEntity()
        )
    }
}
