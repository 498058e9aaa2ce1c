/*
 * Maps the integer status from the SDK's download callback to named results. -1 marks a finished
 * download, and 1 to 16 name errors.
 */
package com.ixtarex.stidcontroller.entities

enum class StidStatusCode(val type: Int) {
    CODE_DOWNLOAD_COMPLETE(-1),
    CODE_BAD_UUID(1),
    CODE_ERROR_LINK_EXPIRED(2),
    CODE_ERROR_KEY_MISMATCH(3),
    CODE_ERROR_BAD_DATA(4),
    CODE_ERROR_CSN_ALREADY_UPDATED(5),
    CODE_ERROR_MISMATCH_CARD_TYPE(6),
    CODE_ERROR_BAD_JSON(7),
    CODE_ERROR_INSUFFICIENT_CREDITS(8),
    CODE_ERROR_SHARED_KEY_MISMATCH(9),
    CODE_ERROR_HASH_SIGNATURE_MISMATCH(10),
    CODE_SERVER_SIDE_ERROR(11),
    CODE_ERROR_NO_REVOKED_CARD(12),
    CODE_ERROR_UNKNOWN(13),
    CODE_ERROR_DOMAIN_NOT_ALLOWED(14),
    CODE_ERROR_UPDATE_FAILURE(15),
    CODE_ERROR_INCOMPATIBLE_VCARD(16);

    companion object {
        /**
         * Scans the entries in order and returns the first whose type matches, so 7 gives
         * CODE_ERROR_BAD_JSON. first throws NoSuchElementException when nothing matches, for
         * example with 0.
         */
        fun from(searchValue: Int): StidStatusCode =
            values().first { code ->
                code.type == searchValue
            }
    }
}
