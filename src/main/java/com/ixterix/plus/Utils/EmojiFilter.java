/*
 * Detects or removes characters flagged by isEmoji. It works on code points, so a surrogate pair
 * is tested and dropped as one character.
 */
package com.ixterix.plus.Utils;

/**
 * 过滤 emoji 等四字节字符
 */
public class EmojiFilter {

    public static boolean containsEmoji(String source) {
        // A null source counts as containing no emoji.
        return source != null && source.codePoints().anyMatch(EmojiFilter::isEmoji);
    }

    public static String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        source.codePoints().filter(c -> !isEmoji(c)).forEach(builder::appendCodePoint);
        return builder.toString();
    }

    private static boolean isEmoji(int codePoint) {
        // Flags every code point above U+FFFF, the U+2600 to U+27BF symbol blocks, the variation
        // selectors and the zero-width joiner. Chinese text passes, while U+2764 and any astral
        // character are removed.
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
