package app.teacher.code.view.blank;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import app.teacher.code.datasource.entity.ExerciseOptionEntity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fill-in-the-blank text: each blank (a run of underscores or empty brackets) is shown as an
 * underlined gap, and showAnswers writes the chosen option's text into each gap in order.
 */
public class BlankView extends AppCompatTextView {
    private static final Pattern BLANK = Pattern.compile("_{2,}|\\(\\s*\\)|（\\s*）");
    private static final String GAP = "\u3000\u3000\u3000\u3000";
    private String content = "";

    public BlankView(Context context) {
        super(context);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content, List<ExerciseOptionEntity> options) {
        this.content = content == null ? "" : content;
        setText(fill(null, null));
    }

    /** answers[i] is the option number (op) put into blank i; text that is no option number is shown as it is. */
    public void showAnswers(List<ExerciseOptionEntity> options, String[] answers) {
        setText(fill(options, answers));
    }

    private CharSequence fill(List<ExerciseOptionEntity> options, String[] answers) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        Matcher m = BLANK.matcher(content);
        int last = 0, i = 0;
        while (m.find()) {
            sb.append(content, last, m.start());
            String word = answers != null && i < answers.length ? optionText(options, answers[i].trim()) : null;
            int start = sb.length();
            sb.append(word == null ? GAP : " " + word + " ");
            sb.setSpan(new UnderlineSpan(), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (word != null) {
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#2FB4A5")), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            last = m.end();
            i++;
        }
        sb.append(content, last, content.length());
        return sb;
    }

    private static String optionText(List<ExerciseOptionEntity> options, String answer) {
        if (options != null) {
            for (ExerciseOptionEntity option : options) {
                if (answer.equals(String.valueOf(option.getOp()))) {
                    return option.getCo();
                }
            }
        }
        return answer;
    }
}
