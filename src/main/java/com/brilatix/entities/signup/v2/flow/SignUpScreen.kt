/*
 * Lists every screen a sign-up flow may show; SignUpFlow arranges them into each flow's ordered
 * sequence.
 */
package com.brilatix.entities.signup.v2.flow

enum class SignUpScreen {
    SELECT_PRIMARY_BUILDING,
    CHOOSE_PROVIDER,
    PROVIDER_AUTH,
    ENTER_NAME,
    CREATE_PASSWORD_WITH_TERMS_CONDITIONS,
    CREATE_PASSWORD,
    ACCEPT_TERMS_CONDITIONS,
    VERIFY_ACCOUNT,
    ENTER_CODE,
    CONGRATS
}
