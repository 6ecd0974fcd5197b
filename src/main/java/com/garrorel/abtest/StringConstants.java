package com.garrorel.abtest;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringConstants {
    /**
     * All constants here pass canUnescape as false, so no unescaping runs. They are decoded during
     * class initialization, so one malformed entry makes first use of the class fail with
     * ExceptionInInitializerError.
     */
    public static final String encodedStringLowerA = decode(new int[]{-93, -113, -110, -127, -116, -32},0xE0,false);
    public static final String encodedStringLowerB = decode(new int[]{-10, -13, -17, -20, -30, -25, -4, -25, -30, -9, -30, -4, -16, -25, -24, -93},0xA3,false);
    public static final String encodedStringLowerC = decode(new int[]{-101, -104, -114, -97, -119, -114, -44, -118, -108, -99, -6},0xFA,false);
    public static final String encodedStringLowerD = decode(new int[]{81, 114, 112, 120, 116, 97, 124, 102, 125, 119, 71, 123, 97, 118, 114, 119, 19},0x13,false);
    public static final String encodedStringLowerE = decode(new int[]{38, 41, 35, 53, 40, 46, 35, 14, 3, 103, 46, 52, 71},0x47,false);
    /**
     * A one-character key string supplies the same value as the terminator element, here 'M' = 77.
     * Its XOR with the last element is therefore 0.
     */
    public static final String encodedStringLowerF = decode(new int[]{24, 61, 33, 34, 44, 41, 14, 34, 35, 43, 36, 42, 77},"M".codePointAt(0),false);
    public static final String encodedStringLowerG = decode(new int[]{24, 27, 23, 21, 24, 84, 23, 27, 26, 18, 29, 19, 84, 29, 7, 84, 26, 1, 24, 24, 84, 21, 26, 16, 84, 19, 17, 0, 84, 18, 6, 27, 25, 84, 6, 17, 25, 27, 0, 17, 116},"t".codePointAt(0),false);
    public static final String encodedStringLowerH = decode(new int[]{19, 4, 12, 14, 21, 4, 65, 34, 14, 15, 7, 8, 6, 65, 8, 18, 65, 15, 14, 21, 65, 15, 20, 13, 13, 65, 0, 15, 5, 65, 18, 0, 23, 4, 97},"a".codePointAt(0),false);
    public static final String encodedStringLowerI = decode(new int[]{78, 105, 114, 118, 103, 114, 101, 110, 38, 99, 126, 101, 99, 118, 114, 111, 105, 104, 6},6,false);
    public static final String encodedStringLowerJ = decode(new int[]{-122, -127, -122, -101, -84, -128, -127, -119, -122, -120, -49, -104, -122, -101, -121, -17},0xEF,false);
    public static final String encodedStringLowerK = decode(new int[]{103, 98, 119, 98, 3},3,false);
    public static final String encodedStringLowerL = decode(new int[]{81, 79, 70, 116, 83, 77, 33},"!".codePointAt(0),false);
    public static final String encodedStringLowerM = decode(new int[]{-38, -49, -36, -55, -53, -38, -114, -34, -64, -55, -114, -53, -42, -57, -35, -38, -114, -35, -59, -57, -34, -114, -38, -63, -114, -54, -63, -39, -64, -62, -63, -49, -54, -82},0xAE,false);
    public static final String encodedStringLowerN = decode(new int[]{-89, -96, -94, -75, -82, -77, -72, -113, -96, -84, -92, -63},0xC1,false);

    public static final String encodedStringLowerO = decode(new int[]{-41, -48, -46, -59, -34, -61, -56, -9, -60, -33, -1, -48, -36, -44, -79},0xB1,false);
    public static final String encodedStringLowerP = decode(new int[]{85, 70, 81, 80, 74, 76, 77, 109, 66, 78, 70, 35},35,false);
    public static final String encodedStringLowerQ = decode(new int[]{-40, -33, -40, -59, -14, -34, -33, -41, -40, -42, -111, -58, -40, -59, -39, -111, -44, -61, -61, -34, -61, -79},"±".codePointAt(0),false);
    public static final String encodedStringLowerR = decode(new int[]{120, 122, 107, 63},"?".codePointAt(0),false);
    public static final String encodedStringLowerS = decode(new int[]{-27, -62, -54, -49, -58, -57, -125, -41, -52, -125, -64, -52, -51, -51, -58, -64, -41, -125, -41, -52, -125, -48, -58, -47, -43, -58, -47, -93},0xA3,false);
    public static final String encodedStringLowerT = decode(new int[]{-77, -72, -96, -71, -69, -72, -74, -77, -121, -71, -80, -111, -66, -69, -78, -9, -79, -66, -71, -66, -92, -65, -41},(-41 & 0xFF),false);
    public static final String encodedStringLowerU = decode(new int[]{59, 48, 40, 49, 51, 48, 62, 59, 15, 49, 56, 25, 54, 51, 58, 127, 60, 62, 43, 60, 55, 127, 26, 39, 60, 58, 47, 43, 54, 48, 49, 95},"_".codePointAt(0),false);
    public static final String encodedStringLowerV = decode(new int[]{-81, -96, -89, -83, -128, -89, -67, -84, -69, -81, -88, -86, -84, -120, -89, -83, -117, -84, -82, -96, -89, -23, -85, -84, -82, -96, -89, -55},0xC9,false);
    public static final String encodedStringLowerW = decode(new int[]{-117, -107, -100, -37, -99, -110, -105, -98, -37, -97, -108, -98, -120, -37, -107, -108, -113, -37, -98, -125, -110, -120, -113, -37, -120, -112, -110, -117, -37, -119, -98, -106, -108, -113, -98, -37, -117, -107, -100, -5},(-5 & 0xFF),false);
    public static final String encodedStringLowerX = decode(new int[]{-69, -76, -77, -71, -108, -77, -87, -72, -81, -69, -68, -66, -72, -100, -77, -71, -97, -72, -70, -76, -77, -3, -76, -77, -85, -78, -74, -72, -71, -3, -82, -88, -66, -66, -72, -82, -82, -69, -88, -79, -79, -92, -35},(-35 & 0xFF),false);
    public static final String encodedStringLowerY = decode(new int[]{-106, -110, -113, -109, -68, -109, -98, -116, -116, -80, -99, -107, -33, -106, -116, -33, -111, -118, -109, -109, -1},(-1 & 0xFF),false);
    public static final String encodedStringLowerZ = decode(new int[]{71, 72, 79, 69, 104, 79, 85, 68, 83, 71, 64, 66, 68, 96, 79, 69, 99, 68, 70, 72, 79, 1, 66, 64, 85, 66, 73, 1, 68, 89, 66, 68, 81, 85, 72, 78, 79, 33},"!".codePointAt(0),false);

    public static final String encodedStringUpperA = decode(new int[]{118, 119, 100, 123, 113, 119, 91, 118, 18},18,false);
    public static final String encodedStringUpperB = decode(new int[]{-117, -27},0xE5,false);
    public static final String encodedStringUpperC = decode(new int[]{-4, -2, -14, -97},0x9F,false);
    public static final String encodedStringUpperD = decode(new int[]{115, 109, 3},3,false);
    public static final String encodedStringUpperE = decode(new int[]{83, 79, 60},60,false);
    public static final String encodedStringUpperF = decode(new int[]{-73, -72, -78, -92, -71, -65, -78, -42},0xD6,false);
    public static final String encodedStringUpperG = decode(new int[]{12, 29, 29, 59, 8, 31, 30, 4, 2, 3, 109},"m".codePointAt(0),false);
    public static final String encodedStringUpperH = decode(new int[]{-103, -123, -123, -127, -126, -15},0xF1,false);
    public static final String encodedStringUpperI = decode(new int[]{38, 36, 53, 20, 49, 45, 46, 32, 37, 2, 46, 47, 39, 40, 38, 65},65,false);
    public static final String encodedStringUpperJ = decode(new int[]{115, 101, 110, 100, 32, 112, 111, 115, 116, 32, 73, 110, 116, 101, 114, 110, 97, 108, 0},0x100,false);
    public static final String encodedStringUpperK = decode(new int[]{-78, -82, -82, -86, -6, -65, -88, -88, -75, -88, -38},0xDA,false);
    public static final String encodedStringUpperL = decode(new int[]{-27, -6, -26, -31, -75},0xB5,false);
    public static final String encodedStringUpperM = decode(new int[]{-1, -45, -46, -56, -39, -46, -56, -111, -24, -59, -52, -39, -68},0xBC,false);
    public static final String encodedStringUpperN = decode(new int[]{114, 99, 99, 127, 122, 112, 114, 103, 122, 124, 125, 60, 121, 96, 124, 125, 40, 51, 112, 123, 114, 97, 96, 118, 103, 46, 70, 71, 85, 62, 43, 19},19,false);
    public static final String encodedStringUpperO = decode(new int[]{-114, -104, -109, -103, -35, -115, -110, -114, -119, -3},(-3 & 0xFF),false);
    public static final String encodedStringUpperP = decode(new int[]{-5, -6, -24, -93, -74, -114},(-114 & 0xFF),false);
    public static final String encodedStringUpperQ = decode(new int[]{5, 32, 60, 63, 49, 52, 22, 49, 51, 36, 63, 34, 41, 112, 51, 63, 62, 80},80,false);
    public static final String encodedStringUpperR = decode(new int[]{58, 56, 41, 20, 48, 45, 49, 93},93,false);
    public static final String encodedStringUpperS = decode(new int[]{-35, -102, -85},"«".codePointAt(0),false);
    public static final String encodedStringUpperT = decode(new int[]{35, 103, 85},"U".codePointAt(0),false);
    public static final String encodedStringUpperU = decode(new int[]{103, 57, 39, 46, 73},"I".codePointAt(0),false);
    public static final String encodedStringUpperV = decode(new int[]{-23, -9, -2, -103, -33, -48, -43, -36, -103, -41, -42, -51, -103, -33, -42, -52, -41, -35, -125, -71},0xB9,false);
    public static final String encodedStringUpperW = decode(new int[]{43, 42, 35, 46, 54, 122, 60, 79},"O".codePointAt(0),false);
    public static final String encodedStringUpperX = decode(new int[]{-60, -59, -18, -49, -58, -53, -45, -86},0xAA,false);
    public static final String encodedStringUpperY = decode(new int[]{88, 99, 102, 99, 98, 122, 99, 45, 120, 125, 97, 98, 108, 105, 76, 107, 121, 104, 127, 45, 108, 110, 121, 100, 98, 99, 55, 13},13,false);
    public static final String encodedStringUpperZ = decode(new int[]{-121, -112, -108, -111, -70, -101, -103, -116, -11},(-11 & 0xFF),false);




    /**
     * Reverses a one-byte XOR. Every element is XORed with key and only the low 8 bits are kept,
     * so only key & 0xFF matters: a key of 0x100 acts like 0, and -41 & 0xFF gives 0xD7. The array
     * needs at least two elements. An empty array fails at the allocation, and a single element
     * fails at the store into index 0.
     */
    public static String decode(int[] encodedBytes, int key,boolean canUnescape) {
        // One slot fewer than the input, because the last element is the terminator and is not
        // copied.
        byte[] decodedBytes = new byte[encodedBytes.length-1];
        decodedBytes[0]=0;
        // 逐个异或解码，最后一个为0时结束
        for (int i = 0; i < encodedBytes.length; i++) {
            // The masked XOR lets signed and unsigned encodings match. For example, -79 ^ 0xB1 is
            // 0xFFFFFF00, which masks to 0, and 77 ^ 'M' (77) is also 0.
            int routeChar = (((int) encodedBytes[i]) ^ key) & 0xFF;
            // The break only happens for a zero at the last position. A last element that does not
            // XOR to zero is stored at index length-1, which is past the end of the array and
            // throws. A zero earlier in the array is kept as a NUL character.
            if(routeChar == 0 && i == encodedBytes.length-1){
                break;
            }
            decodedBytes[i] = (byte) routeChar;
        }
        // Several elements can form one multi-byte UTF-8 character. Malformed sequences come out
        // as U+FFFD rather than throwing.
        String url = new String(decodedBytes, StandardCharsets.UTF_8);
        if(canUnescape){
            Pattern p = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
            Matcher m = p.matcher(url);
            // The matcher still scans the original text. After a replace, later matches of the
            // same sequence find nothing left to change.
            while (m.find()) {
                char ch = (char) Integer.parseInt(m.group(2), 16);
                url = url.replace(m.group(1), ch + "");// 注意要replace所有的而不是仅仅匹配到的
            }
        }
        return url;
    }
}
