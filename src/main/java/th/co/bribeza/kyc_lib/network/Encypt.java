/*
 * Computes an HMAC-SHA256 of the builder's current text under the given key and returns the
 * 32-byte tag as 64 lowercase hex characters. Both strings become bytes in the platform default
 * charset. Any exception, including one from a null key or builder, is caught and printed, and the
 * method then returns an empty string.
 */
package th.co.bribeza.kyc_lib.network;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Encypt {
    public static String hmacSha256Hex(StringBuilder stringBuilder, String key) {
        String result = "";
        try {
            byte[] keyBytes = key.getBytes();
            byte[] messageBytes = stringBuilder.toString().getBytes();

            Mac hasher = Mac.getInstance("HmacSHA256");
            hasher.init(new SecretKeySpec(keyBytes, "HmacSHA256"));

            byte[] hash = hasher.doFinal(messageBytes);

            // to lowercase hexits
            char[] hexDigits = "0123456789abcdef".toCharArray();
            char[] hexChars = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                byte b = hash[i];
                int index = i * 2;
                // Masking with 0xff stops sign extension. Byte 0xA7 (-89) becomes 167, and 167 >>>
                // 4 = 10 gives 'a'; 0xA7 & 0xf = 7 gives '7', so the pair is "a7". Without the
                // mask, the shift would give an index far past 15.
                hexChars[index] = hexDigits[(b & 0xff) >>> 4];
                hexChars[index + 1] = hexDigits[b & 0xf];
            }
            result = new String(hexChars);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
