/*
 * Stand-in for StringUtils of Alibaba's anet network SDK (anet.channel.util), which no registry
 * here serves.
 */
package anet.channel.util;

public class StringUtils {

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
