/*
 * Maps a quantity and a language to one of the plural categories zero, one, two, few, many and
 * other, and ruleNames gives each category's lowercase key. ruleForAppContext reads the long and
 * short language codes from a LanguageManager and passes them to ruleForLocale. For a two-letter
 * short code, ruleForLocale dispatches through ruleForLanguage to the matching language method;
 * for a three-letter code it uses the English rule. Each language method depends only on the int
 * quantity: some compare exact values, others look at the last one or two digits with % 10 and %
 * 100. Java's % keeps the sign, so negative quantities never match the positive remainders those
 * methods test.
 */
package com.sydalio.android;

import com.sydalio.android.Sydalio.PluralRule;
import app.localization.LanguageManager;

import java.util.HashMap;

public class PluralRules {

    /**
     * Double-brace initialisation fills an anonymous HashMap subclass once, at class load. The map
     * is public and mutable, and getRuleNames hands out this same instance.
     */
    public static final HashMap<PluralRule, String> ruleNames = new HashMap<PluralRule, String>() {{
        put(PluralRule.Zero, "zero");
        put(PluralRule.One, "one");
        put(PluralRule.Two, "two");
        put(PluralRule.Few, "few");
        put(PluralRule.Many, "many");
        put(PluralRule.Other, "other");
    }};


    /**
     * 0, 1 and 2 are matched exactly; every other value goes by its last two digits. 3–10 give Few
     * (103 → Few), 11–99 give Many (111 → Many), and 0–2 give Other (100 → Other, 102 → Other). A
     * negative quantity has a negative remainder, so it always lands in Other.
     */
    public static PluralRule arabicRule(int quantity) {
        switch (quantity) {
            case 0:
                return PluralRule.Zero;
            case 1:
                return PluralRule.One;

            case 2:
                return PluralRule.Two;

            default:
                int mod = quantity % 100;
                if (mod >= 3 && mod <= 10) {
                    return PluralRule.Few;
                } else if (mod >= 11) {
                    return PluralRule.Many;
                } else {
                    return PluralRule.Other;
                }
        }
    }

    /**
     * Only exactly 1 is One; everything else, including 0 and negative numbers, is Other.
     * danishRule through swedishRule repeat this shape wherever they switch only on 1.
     */
    public static PluralRule catalanRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;

            default:
                return PluralRule.Other;
        }
    }

    /**
     * Tests the last digit first, then rules out the teens using the last two digits. A last digit
     * of 1 gives One unless the number ends in 11, a last digit of 2–4 gives Few unless it ends in
     * 12–14, and every other ending gives Many.
     */
    public static PluralRule croatianRule(int quantity) {
        // Example: 21 is One, 11 is Many, 22 is Few, 12 is Many, and 5 or 0 is Many.
        int mod = quantity % 10;
        int i = quantity % 100;

        PluralRule result;

        if (mod == 1) {
            if (i == 11) {
                result = PluralRule.Many;
                return result;
            }
            return PluralRule.One;
        }

        if (mod == 2 || mod == 3 || mod == 4) {
            switch (i) {
                case 12:
                case 13:
                case 14:
                    return PluralRule.Many;

                default:
                    return PluralRule.Few;
            }
        }

        result = PluralRule.Many;
        return result;
    }

    /**
     * Compares exact values only: 1 → One, 2 to 4 → Few, and anything else, such as 0, 5 or 22, →
     * Other. The last digits are never examined.
     */
    public static PluralRule czechRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            case 2:
            case 3:
            case 4:
                return PluralRule.Few;
            default:
                return PluralRule.Other;
        }
    }

    public static PluralRule danishRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    public static PluralRule dutchRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    public static PluralRule englishRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    public static PluralRule finnishRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    /**
     * 0 and 1 both give One, so a count of zero uses the singular form; 2 and above give Other.
     */
    public static PluralRule frenchRule(int quantity) {
        switch (quantity) {
            case 0:
            case 1:
                return PluralRule.One;

            default:
                return PluralRule.Other;
        }
    }

    public static PluralRule germanRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    public static PluralRule greekRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    /**
     * 1 and 2 give One and Two, and 3 to 10 give Other. Above that, multiples of ten give Many (20
     * → Many, 21 → Other). 0 reaches the default branch with a remainder of 0, so it is Many.
     */
    public static PluralRule hebrewRule(int quantity) {
        int mod = quantity % 10;

        switch (quantity) {
            case 1:
                return PluralRule.One;

            case 2:
                return PluralRule.Two;

            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return PluralRule.Other;

            default:
                return mod == 0 ? PluralRule.Many : PluralRule.Other;
        }
    }

    public static PluralRule hungarianRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    public static PluralRule italianRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    /**
     * 0 → Zero and 1 → One by exact match. Otherwise a last digit of 1 outside the teens gives One
     * (21 → One, 111 → Many), and everything else, including 2 and 10, gives Many.
     */
    public static PluralRule latvianRule(int quantity) {
        int mod = quantity % 10;
        int mod100 = quantity % 100;

        switch (quantity) {
            case 0:
                return PluralRule.Zero;
            case 1:
                return PluralRule.One;
            default:
                return mod == 1 && mod100 != 11 ? PluralRule.One : PluralRule.Many;
        }
    }

    public static PluralRule norwegianBokmalRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    public static PluralRule norwegianNynorskRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    /**
     * Exactly 1 is One, but 21 and 101 are Many because the digit test looks only for 2–4. Those
     * endings give Few except after 12–14 (22 → Few, 112 → Many); 0 and 5 are Many.
     */
    public static PluralRule polishRule(int quantity) {
        int mod = quantity % 10;
        int mod100 = quantity % 100;

        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                if (mod == 2 || mod == 3 || mod == 4) {
                    switch (mod100) {
                        case 12:
                        case 13:
                        case 14:
                            return PluralRule.Many;

                        default:
                            return PluralRule.Few;
                    }
                }
                return PluralRule.Many;
        }
    }

    public static PluralRule portugueseRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    /**
     * 0 is Few and 1 is One; otherwise the last two digits decide. Endings 2–19 give Few (119 →
     * Few), while 20–99, 00 and 01 give Other (120 → Other, 101 → Other).
     */
    public static PluralRule romanianRule(int quantity) {
        int mod100 = quantity % 100;

        switch (quantity) {
            case 0:
                return PluralRule.Few;
            case 1:
                return PluralRule.One;
            default:
                if (mod100 > 1 && mod100 <= 19) {
                    return PluralRule.Few;
                } else
                    return PluralRule.Other;
        }
    }

    /**
     * The teen test on the last two digits runs first, so 11–14 and 111–114 are Many before the
     * last digit is looked at. After that, 1 is One (21 → One), 2–4 are Few (22 → Few), and 0 or
     * 5–9 are Many. Negative quantities match nothing and end as Many.
     */
    public static PluralRule russianRule(int quantity) {
        int mod = quantity % 10;
        int mod100 = quantity % 100;

        switch (mod100) {
            case 11:
            case 12:
            case 13:
            case 14:
                return PluralRule.Many;
            default:
                switch (mod) {
                    case 1:
                        return PluralRule.One;

                    case 2:
                    case 3:
                    case 4:
                        return PluralRule.Few;

                    default:
                        return PluralRule.Many;
                }
        }
    }

    public static PluralRule spanishRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    public static PluralRule swedishRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;
            default:
                return PluralRule.Other;
        }
    }

    /**
     * Same digit logic as russianRule: 11 → Many, 31 → One, 43 → Few, 50 → Many.
     */
    public static PluralRule ukrainianRule(int quantity) {
        int mod = quantity % 10;
        int mod100 = quantity % 100;

        switch (mod100) {
            case 11:
            case 12:
            case 13:
            case 14:
                return PluralRule.Many;

            default:
                switch (mod) {
                    case 1:
                        return PluralRule.One;

                    case 2:
                    case 3:
                    case 4:
                        return PluralRule.Few;

                    default:
                        return PluralRule.Many;

                }
        }
    }

    /**
     * Returns Other for every quantity.
     */
    public static PluralRule indonesianRule(int quantity) {
        return PluralRule.Other;
    }

    public static PluralRule japaneseRule(int quantity) {
        return PluralRule.Other;
    }

    /**
     * Returns Other whatever the code is. languageCode must not be null, since startsWith is
     * called on it.
     */
    public static PluralRule chineseRule(int quantity, String languageCode) {
        if (languageCode.startsWith("zh-") || languageCode.equals("zh")) {
        }
        return PluralRule.Other;
    }

    public static PluralRule koreanRule(int quantity) {
        return PluralRule.Other;
    }

    public static PluralRule malayRule(int quantity) {
        return PluralRule.Other;
    }

    public static PluralRule fallbackRule(int quantity) {
        return PluralRule.Other;
    }

    public static PluralRule thaiRule(int quantity) {
        return PluralRule.Other;
    }

    public static PluralRule turkishRule(int quantity) {
        return PluralRule.Other;
    }

    public static PluralRule defaultRule(int quantity) {
        return PluralRule.Other;
    }

    public static PluralRule vietnameseRule(int quantity) {
        return PluralRule.Other;
    }

    /**
     * Ignores locale and returns englishRule's result.
     */
    public static PluralRule englishFallbackRule(int quantity, String locale) {
        return englishRule(quantity);
    }

    /**
     * Matches langCode case-sensitively against two-letter lowercase codes. An unknown or
     * upper-case code such as "EN" reaches the final else and gets englishRule. Branches that
     * return at once and branches that assign result give the same answer, because result is
     * returned unchanged at the end. langCode must be non-null.
     */
    public static PluralRule ruleForLanguage(int quantity, String langCode) {

        PluralRule result = PluralRule.Other;

        if (langCode.equals("ar"))
            result = arabicRule(quantity);
        else if (langCode.equals("ca"))
            result = catalanRule(quantity);
        else if (langCode.equals("hr"))
            result = croatianRule(quantity);
        else if (langCode.equals("cs"))
            result = czechRule(quantity);
        else if (langCode.equals("da"))
            result = danishRule(quantity);
        else if (langCode.equals("nl"))
            result = dutchRule(quantity);
        else if (langCode.equals("en"))
            result = englishRule(quantity);
        else if (langCode.equals("fr"))
            return frenchRule(quantity);
        else if (langCode.equals("de"))
            return germanRule(quantity);
        else if (langCode.equals("fi"))
            return finnishRule(quantity);
        else if (langCode.equals("el"))
            return greekRule(quantity);
        else if (langCode.equals("he"))
            return hebrewRule(quantity);
        else if (langCode.equals("hu"))
            return hungarianRule(quantity);
        else if (langCode.equals("id"))
            result = PluralRule.Other;
        else if (langCode.equals("it"))
            return italianRule(quantity);
        else if (langCode.equals("ja"))
            result = PluralRule.Other;
        else if (langCode.equals("ko"))
            result = PluralRule.Other;
        else if (langCode.equals("lv"))
            return latvianRule(quantity);
        else if (langCode.equals("ms"))
            result = PluralRule.Other;
        else if (langCode.equals("nb"))
            return norwegianBokmalRule(quantity);
        else if (langCode.equals("nn"))
            return norwegianNynorskRule(quantity);
        else if (langCode.equals("pl"))
            return polishRule(quantity);
        else if (langCode.equals("pt"))
            return portugueseRule(quantity);
        else if (langCode.equals("ro"))
            return romanianRule(quantity);
        else if (langCode.equals("ru"))
            return russianRule(quantity);
        else if (langCode.equals("es"))
            return spanishRule(quantity);
        else if (langCode.equals("sk"))
            return slovakRule(quantity);
        else if (langCode.equals("sv"))
            return swedishRule(quantity);
        else if (langCode.equals("th"))
            result = PluralRule.Other;
        else if (langCode.equals("tr"))
            result = PluralRule.Other;
        else if (langCode.equals("uk"))
            return ukrainianRule(quantity);
        else if (langCode.equals("vi"))
            result = PluralRule.Other;
        else
            result = englishRule(quantity);

        return result;
    }

    /**
     * Same as czechRule: only exact 2 to 4 give Few, so 22 is Other.
     */
    public static PluralRule slovakRule(int quantity) {
        switch (quantity) {
            case 1:
                return PluralRule.One;

            case 2:
            case 3:
            case 4:
                return PluralRule.Few;

            default:
                return PluralRule.Other;
        }
    }

    public static PluralRule ruleForAppContext(LanguageManager languageManager, int quantity) {
        // Both language fields of languageManager must be non-null, since ruleForLocale calls a
        // method on each.
        return ruleForLocale(quantity, languageManager.longLanguage, languageManager.shortLanguage);
    }

    public static HashMap<PluralRule, String> getRuleNames() {
        // Returns the shared map itself, so a change made by one caller is seen by every other
        // caller.
        return ruleNames;
    }

    public static PluralRule ruleForLocale(int quantity, String longLanguage, String shortLanguage) {
        PluralRule result;

        result = chineseRule(quantity, longLanguage);
        if (result != PluralRule.Other) return result;

        // The length of the short code picks the path. "pl" goes through ruleForLanguage, so 22 →
        // Few; a three-letter code uses English, so 22 → Other. Any other length, including an
        // empty code, keeps the Other from chineseRule.
        if (shortLanguage.length() == 2) {

            result = ruleForLanguage(quantity, shortLanguage);

        } else if (shortLanguage.length() == 3) {

            result = englishRule(quantity);

        }

        return result;
    }

}
