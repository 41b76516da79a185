package com.zenritia.lemonmarket.widgets;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a phrase by its separators: with separator "{}", "日供{36}元" becomes "日供36元" with
 * "36" in the inner colour and "日供" and "元" in the outer colour. The separators are removed; an
 * opening separator without a closing one colours the rest of the text as inner.
 */
public class ColorPhrase {

    private final CharSequence pattern;
    private char openSeparator = '{';
    private char closeSeparator = '}';
    private int innerColor = 0xFFE6454A;
    private int outerColor = 0xFF666666;

    private ColorPhrase(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    /**
     * Two characters: the opening and the closing separator, e.g. "{}" or "[]".
     */
    public ColorPhrase withSeparator(String separator) {
        if (separator == null || separator.length() != 2) {
            throw new IllegalArgumentException("separator must be two characters: " + separator);
        }
        openSeparator = separator.charAt(0);
        closeSeparator = separator.charAt(1);
        return this;
    }

    public ColorPhrase innerColor(int color) {
        innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        outerColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean inner = false;
        int runStart = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (!inner && c == openSeparator) {
                colour(builder, runStart, outerColor);
                runStart = builder.length();
                inner = true;
            } else if (inner && c == closeSeparator) {
                colour(builder, runStart, innerColor);
                runStart = builder.length();
                inner = false;
            } else {
                builder.append(c);
            }
        }
        colour(builder, runStart, inner ? innerColor : outerColor);
        return builder;
    }

    private static void colour(SpannableStringBuilder builder, int start, int color) {
        if (start < builder.length()) {
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
