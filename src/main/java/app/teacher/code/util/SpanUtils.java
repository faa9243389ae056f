/*
 * Builds Android spannable text with colored ranges for regex hits, digits or listed keywords;
 * digits are also resized. Each public method wraps the input in a new spannable, attaches
 * exclusive-bound spans and returns it. The regex variant walks its matches recursively through
 * highlightMatches.
 */
package app.teacher.code.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功    能：文字提示高亮
 */
public class SpanUtils {

    /**
     * 高亮正则匹配到的关键字（忽略大小写）
     */
    public static SpannableString highlightRegex(int color, String allText, String regex) throws Exception {
        // Pattern.compile throws PatternSyntaxException for a malformed regex, and that exception
        // escapes through the declared throws Exception.
        SpannableString spanString = new android.text.SpannableString(allText);
        highlightMatches(color, spanString, Pattern.compile(regex, Pattern.CASE_INSENSITIVE), 0);
        return spanString;
    }

    /**
     * 高亮字符串中数字
     */
    public static SpannableStringBuilder highlightDigits(String strTemp, int colorNum, float relativeSizeSpan) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(strTemp);
        // Only ASCII '0' to '9' count as digits, and each one gets its own one-character spans;
        // "共12人" gets spans at [1,2) and [2,3).
        for (int i = 0; i < strTemp.length(); i++) {
            char s = strTemp.charAt(i);
            if (s >= '0' && s <= '9') {
                spannable.setSpan(new ForegroundColorSpan(colorNum), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(relativeSizeSpan), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * 高亮特定的多个关键字
     */
    public static SpannableString highlightKeywords(int color, String content, String keywords[]) {
        SpannableString spannableString = new SpannableString(content);
        for (int i = 0; i < keywords.length; i++) {
            // indexOf finds only the first occurrence of each keyword, so later repeats stay
            // uncolored.
            int start = spannableString.toString().indexOf(keywords[i]);
            if (start != -1) {
                spannableString.setSpan(new ForegroundColorSpan(color), start,
                        start + keywords[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * @param color           关键字高亮的颜色
     * @param pattern         正则表达式匹配规则
     * @param findStartPos    开始查找的位置
     */
    private static void highlightMatches(int color, SpannableString spannableString,
                                         Pattern pattern, int findStartPos) throws Exception {
        // Colors the first match that starts at or after findStartPos, recurses from its end, then
        // breaks out of the loop, so each recursion level handles one match. With "ab" on "abcab":
        // level one colors 0 to 2 and recurses from 2. Level two rescans from 0, skips the match
        // at 0, and colors 3 to 5. Since 5 equals the length, it stops.
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            String keyword = matcher.group();
            if (matcher.start() < findStartPos) {
                continue;
            }
            int start = matcher.start();
            int end = start + keyword.length();
            spannableString.setSpan(new ForegroundColorSpan(color), matcher.start(), end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (end < spannableString.length()) {
                highlightMatches(color, spannableString, pattern, end);
            }
            break;
        }
    }
}
