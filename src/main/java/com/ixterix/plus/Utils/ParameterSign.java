/*
 * Builds a request signature by SHA-1 hashing the sorted parameters with the secret appended, and
 * returns it as lowercase hex.
 */
package com.ixterix.plus.Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 参数签名: 参数名排序 (除 ParSign), 以 name=value 用 & 连接, 末尾拼接密钥, 取 SHA-1
 */
public class ParameterSign {
    private static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    public static String GetSign(Map<String, Object> map) {
        StringBuilder builder = new StringBuilder();
        // TreeMap sorts keys in case-sensitive String order, so uppercase comes before lowercase.
        // A null key throws NullPointerException, and a null value is written as null. For
        // example, {b=2, a=1, ParSign=x} gives a=1&b=2.
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            if (entry.getKey().equals("ParSign")) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // Returns null when no parameters remain, for example in a map holding only ParSign.
        if (builder.length() == 0) {
            return null;
        }
        return getSha1(builder.append(SIGN_SECRET).toString());
    }

    public static String getSha1(String str) {
        try {
            // SHA-1 gives 20 bytes, so the result is 40 hex characters.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so a byte of 10 becomes 0a and not a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A null str throws on getBytes and also ends here, returning null.
            return null;
        }
    }
}
