/*
 * Checks that Utils.sortMapByKey turns a parameter map into a request signature that ignores
 * insertion order, changes when any value changes, and equals an MD5 hex digest computed
 * independently here. The params helper builds the input maps and md5 builds the expected digest.
 */
package com.zenritia.lemonmarket.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The request sign: MD5 of the parameters sorted by key, written key=value and joined with '&',
 * without "sign" itself.
 */
public class UtilsTest {

    /**
     * Reads the varargs as alternating key, value pairs into a LinkedHashMap, so the order tests
     * really present different orders; a repeated key keeps its last value, and an odd count fails
     * on the final key.
     */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the digest positive, and %032x restores leading zero nibbles, so every
        // result is 32 lowercase hex characters.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signDoesNotDependOnInsertionOrder() {
        String a = Utils.sortMapByKey(params("mobile", "13812345678", "clientVersion", "1.0", "clientSource", "android"));
        String b = Utils.sortMapByKey(params("clientSource", "android", "mobile", "13812345678", "clientVersion", "1.0"));
        assertEquals(a, b);
    }

    @Test
    public void signChangesWithAValue() {
        String a = Utils.sortMapByKey(params("pageIndex", "1", "clientVersion", "1.0"));
        String b = Utils.sortMapByKey(params("pageIndex", "2", "clientVersion", "1.0"));
        assertNotEquals(a, b);
    }

    @Test
    public void signIsMd5OfSortedJoinedPairsWithoutSign() throws Exception {
        Map<String, String> map = params("token", "t0k", "clientVersion", "1.0", "clientSource", "android", "sign", "old");
        // The expected text is sorted lexicographically: "clientSource" comes before
        // "clientVersion" because 'S' sorts before 'V', and both come before "token"; the "sign"
        // pair is absent.
        assertEquals(md5("clientSource=android&clientVersion=1.0&token=t0k"), Utils.sortMapByKey(map));
        // The caller's map must still hold its sign entry after signing.
        assertEquals("old", map.get("sign"));
    }
}
