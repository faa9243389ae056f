/*
 * Turns the chat expression codes listed in EMOTIONS into pictures. getEmotions builds the panel's
 * list, getExpressionString swaps each known code in a text for its image, and getDeleteLength
 * tells the delete key how many characters to remove. All three look a picture up by name at run
 * time through getIdentifier, and a code with no matching resource is left as plain text.
 */
package rennelix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import rennelix.entity.Emotion;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat expressions: codes such as "[微笑]" in text, each drawn with the picture of the same name
 * (EMOTIONS: code and picture name).
 */
public class ExpressionUtils {
    public static final String[][] EMOTIONS = {{"[微笑]", "emotion_smile"}, {"[鼓掌]", "emotion_clap"}, {"[赞]", "emotion_good"}, {"[鲜花]", "emotion_flower"}};
    /**
     * Matches one bracketed run with no bracket inside it, so in "[[赞]" only "[赞]" is found.
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static List<Emotion> getEmotions(Context context, String resType) {
        List<Emotion> list = new ArrayList<>();
        for (String[] e : EMOTIONS) {
            // getIdentifier returns 0 when no resource of that name and type exists, and the
            // Emotion then has resId 0.
            list.add(new Emotion(e[0], context.getResources().getIdentifier(e[1], resType, context.getPackageName())));
        }
        return list;
    }

    public static CharSequence getExpressionString(Context context, String text, String resType) {
        SpannableString spannable = new SpannableString(text);
        Matcher m = CODE.matcher(text);
        while (m.find()) {
            int resId = resIdOf(context, m.group(), resType);
            // Codes that are not in EMOTIONS, or that have no picture, stay as text.
            if (resId == 0) continue;
            Drawable d = context.getResources().getDrawable(resId);
            // Images are 20dp square; at density 3 that is 60 pixels.
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            d.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Characters the delete key removes before selection: a whole expression code when one ends
     * there, otherwise one character.
     */
    public static int getDeleteLength(Context context, String text, int selection) {
        // selection must be between 0 and text.length(), otherwise substring throws.
        String before = text.substring(0, selection);
        if (before.endsWith("]")) {
            int start = before.lastIndexOf('[');
            // For "ab[赞]" with selection 5, start is 2 and the whole three-character code is
            // removed; for "a[x]" the code is unknown, so only 1 character goes. This lookup
            // always uses the mipmap type.
            if (start >= 0 && resIdOf(context, before.substring(start), "mipmap") != 0) {
                return selection - start;
            }
        }
        return selection > 0 ? 1 : 0;
    }

    private static int resIdOf(Context context, String code, String resType) {
        for (String[] e : EMOTIONS) {
            if (e[0].equals(code)) return context.getResources().getIdentifier(e[1], resType, context.getPackageName());
        }
        return 0;
    }
}
