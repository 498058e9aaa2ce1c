package com.brilatix.core.entities.localization

/**
 * Two codes per language: languageCode is the full region tag, while sydalioLanguageCode may be
 * shorter and need not match it.
 */
enum class Language(
    val displayName: String,
    val languageCode: String,
    val localizedStringKey: String,
    val sydalioLanguageCode: String
) {
    /**
     * Here sydalioLanguageCode drops the region ("en" against "en-US"), unlike most other
     * entries.
     */
    ENGLISH("English", "en-US", "settings_English", "en"),
    ENGLISH_UNITED_KINGDOM(
        "English (United Kingdom)",
        "en-GB",
        "settings_English_United_Kingdom",
        "en-GB"
    ),
    FRENCH("French", "fr-FR", "settings_French", "fr-FR"),
    FRENCH_CANADIAN("French-Canadian", "fr-CA", "settings_French_Canadian", "fr-CA"),
    DUTCH("Dutch", "nl-NL", "settings_Dutch", "nl-NL"),
    GERMAN("German", "de-DE", "settings_German", "de-DE"),
    SPANISH("Spanish", "es-ES", "settings_Spanish", "es-ES"),
    ITALY("Italy", "it-IT", "settings_Italy", "it-IT"),
    /**
     * Polish also uses the bare "pl" for the sydalio code.
     */
    POLISH("Polish", "pl-PL", "settings_Polish", "pl"),
    NORWEGIAN("Norwegian", "nb-NO", "settings_Norwegian", "nb-NO")
}
