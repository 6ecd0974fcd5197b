/*
 * Turns an int array into a string by XORing each value with the key, keeping the low byte and
 * decoding the bytes as UTF-8. The last value must decode to zero, which ends the loop, because
 * the output array has room for every value except that one. When requested, a second pass
 * replaces each escape made of a backslash, a "u" and two to four hex digits with the character it
 * names.
 */
package com.qualanix.wormholeandroidsdk;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringDecoder {
    public static String decodeString(int[] b, int keyInt, boolean decodeUnicodeBase) {
        byte[] d = new byte[b.length - 1];
        d[0] = '\0';
        for (int i = 0; i < b.length; i++) {
            int c = b[i] ^ keyInt;
            c = c & 0xff;
            if (c == 0 && i == b.length - 1) {
                break;
            }
            d[i] = (byte) c;
        }
        String s = new String(d, StandardCharsets.UTF_8);
        if (decodeUnicodeBase) {
            String regex = "(\\\\u(\\p{XDigit}{2,4}))";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(s);
            while (m.find()) {
                // The hex digits are read as a char code, so hex 41 becomes "A"; replace then
                // swaps every copy of that escape in the string at once.
                char c = (char) Integer.parseInt(m.group(2), 16);
                s = s.replace(m.group(1), c + "");
            }

        }
        return s;
    }
}
