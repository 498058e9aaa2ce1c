/*
 * Fixes, for each sign-up flow, the ordered list of screens it shows, and resolves a flow from its
 * name through forFlowName. Several flows reuse another flow's list, so STANDARD, GUEST and
 * SSO_OPTIONAL_CHOSEN_EMAIL share one order, as do CSV and CSV_SSO_OPTIONAL_CHOSEN_EMAIL, and SCIM
 * and CSV_SSO_REQUIRED.
 */
package com.brilatix.entities.signup.v2.flow

import com.brilatix.entities.signup.v2.flow.SignUpScreen.*

enum class SignUpFlow(val screens: List<SignUpScreen>) {
    // An entry may reuse the screens of an entry declared above it only, since entries are built
    // in declaration order.
    STANDARD(
        listOf(
            SELECT_PRIMARY_BUILDING,
            ENTER_NAME,
            CREATE_PASSWORD,
            ACCEPT_TERMS_CONDITIONS,
            VERIFY_ACCOUNT,
            ENTER_CODE,
            CONGRATS
        )
    ),
    SCIM(
        listOf(
            CHOOSE_PROVIDER,
            PROVIDER_AUTH,
            ACCEPT_TERMS_CONDITIONS,
            SELECT_PRIMARY_BUILDING,
            CONGRATS
        )
    ),
    SSO_DOMAIN_REQUIRED(
        listOf(
            CHOOSE_PROVIDER,
            PROVIDER_AUTH,
            ENTER_NAME,
            ACCEPT_TERMS_CONDITIONS,
            SELECT_PRIMARY_BUILDING,
            CONGRATS
        )
    ),
    SSO_OPTIONAL_CHOSEN_PROVIDER(
        listOf(
            CHOOSE_PROVIDER,
            PROVIDER_AUTH,
            ACCEPT_TERMS_CONDITIONS,
            ENTER_NAME,
            SELECT_PRIMARY_BUILDING,
            CONGRATS
        )
    ),
    SSO_OPTIONAL_CHOSEN_EMAIL(STANDARD.screens),
    CSV(
        listOf(
            VERIFY_ACCOUNT,
            ENTER_CODE,
            CREATE_PASSWORD,
            ACCEPT_TERMS_CONDITIONS,
            CONGRATS
        )
    ),
    CSV_SSO_REQUIRED(SCIM.screens),
    CSV_SSO_OPTIONAL(listOf(CHOOSE_PROVIDER)),
    CSV_SSO_OPTIONAL_CHOSEN_PROVIDER(listOf(PROVIDER_AUTH, ACCEPT_TERMS_CONDITIONS, SELECT_PRIMARY_BUILDING, CONGRATS)),
    CSV_SSO_OPTIONAL_CHOSEN_EMAIL(CSV.screens),
    GUEST(STANDARD.screens);

    companion object {
        /**
         * Matches the exact, case-sensitive constant name, so "SCIM" gives SCIM while "scim", an
         * unknown name or null gives null.
         */
        fun forFlowName(name: String?): SignUpFlow? {
            return values().find { it.name == name }
        }
    }
}
