package com.example.myapplication.bonyadealmahdi.AppClass;

/**
 * Writes the ASCII digits of a text as Persian digits (U+06F0 to U+06F9); other characters stay.
 * A text that was never set (null) gives an empty text.
 */
public class FarsiNamber {

    public String convert(String s) {
        StringBuilder farsi = new StringBuilder();
        for (char c : (s == null ? "" : s).toCharArray()) {
            farsi.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
        }
        return farsi.toString();
    }
}
