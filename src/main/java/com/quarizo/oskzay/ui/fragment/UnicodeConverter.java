package com.quarizo.oskzay.ui.fragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts Myanmar text from Unicode to the Zawgyi encoding, which the app shows under the
 * language code "33". Zawgyi stores glyphs in visual order: the E vowel sign and the medial RA
 * come before the consonant, the kinzi comes after it, and stacked consonants and medials use
 * their own code points.
 */
public final class UnicodeConverter {

    private static final String CONSONANT = "[\u1000-\u1021]";

    /** Kinzi (NGA + ASAT + VIRAMA) before a consonant; Zawgyi draws it after the consonant. */
    private static final Pattern KINZI = Pattern.compile("\u1004\u103A\u1039(" + CONSONANT + ")");

    /**
     * One consonant cluster in Unicode order: consonant (with kinzi already moved behind it), an
     * optional stacked consonant, the medials YA, RA, WA, HA and an optional E vowel sign.
     */
    private static final Pattern CLUSTER = Pattern.compile("(" + CONSONANT + "\u1064?(?:\u1039" + CONSONANT + ")?)"
            + "(\u103B?)(\u103C?)(\u103D?)(\u103E?)(\u1031?)");

    private static final Pattern STACKED = Pattern.compile("\u1039(" + CONSONANT + ")");

    private UnicodeConverter() {
    }

    /**
     * Returns the Zawgyi form of the given Unicode text; null gives "". Text without Myanmar
     * letters comes back unchanged.
     */
    public static String unicodeToZwagi(String input) {
        if (input == null) {
            return "";
        }
        String text = KINZI.matcher(input).replaceAll("$1\u1064");
        text = reorderClusters(text);
        text = replaceStacked(text);
        text = mapSigns(text);
        return text;
    }

    /** Moves the E vowel sign and the medial RA in front of their consonant. */
    private static String reorderClusters(String text) {
        Matcher m = CLUSTER.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String consonant = m.group(1);
            String ya = m.group(2);
            String ra = m.group(3);
            String wa = m.group(4);
            String ha = m.group(5);
            String e = m.group(6);
            String cluster = e + ra + consonant + ya + wa + ha;
            m.appendReplacement(out, Matcher.quoteReplacement(cluster));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A virama followed by a consonant becomes the Zawgyi subscript form of that consonant. */
    private static String replaceStacked(String text) {
        Matcher m = STACKED.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            char lower = m.group(1).charAt(0);
            m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(subscript(lower))));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static char subscript(char consonant) {
        switch (consonant) {
            case '\u1000': return '\u1060';
            case '\u1001': return '\u1061';
            case '\u1002': return '\u1062';
            case '\u1003': return '\u1063';
            case '\u1005': return '\u1065';
            case '\u1006': return '\u1066';
            case '\u1007': return '\u1068';
            case '\u1008': return '\u1069';
            case '\u100B': return '\u106C';
            case '\u100C': return '\u106D';
            case '\u100F': return '\u1070';
            case '\u1010': return '\u1071';
            case '\u1011': return '\u1073';
            case '\u1012': return '\u1075';
            case '\u1013': return '\u1076';
            case '\u1014': return '\u1077';
            case '\u1015': return '\u1078';
            case '\u1016': return '\u1079';
            case '\u1017': return '\u107A';
            case '\u1018': return '\u107B';
            case '\u1019': return '\u107C';
            case '\u101C': return '\u1085';
            default: return consonant;
        }
    }

    /**
     * Medials and the asat sit one code point lower in Zawgyi than in Unicode; a few vowel
     * combinations have ligatures of their own.
     */
    private static String mapSigns(String text) {
        text = text.replace("\u102D\u1036", "\u108E")
                .replace("\u103D\u103E", "\u108A");
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\u103A': out.append('\u1039'); break;
                case '\u103B': out.append('\u103A'); break;
                case '\u103C': out.append('\u103B'); break;
                case '\u103D': out.append('\u103C'); break;
                case '\u103E': out.append('\u103D'); break;
                case '\u103F': out.append('\u1086'); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
