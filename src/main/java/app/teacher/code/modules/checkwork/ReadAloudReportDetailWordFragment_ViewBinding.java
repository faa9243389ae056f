/*
 * Binds views of a ReadAloudReportDetailWordFragment layout to the fragment's fields and clears
 * them again. The constructor looks up each id in the source view, with a typed lookup for image
 * and text views, and stores the result in the target's fields; unbind sets every one of those
 * fields back to null. A binding can be cleared only once.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReadAloudReportDetailWordFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private ReadAloudReportDetailWordFragment target;

    public ReadAloudReportDetailWordFragment_ViewBinding(ReadAloudReportDetailWordFragment target, View source) {
        this.target = target;

        // findRequiredView fails when an id is missing from source, naming the quoted field in its
        // message. The four containers stay plain View.
        target.word_ll = Utils.findRequiredView(source, R.id.word_ll, "field 'word_ll'");
        target.text_ll = Utils.findRequiredView(source, R.id.text_ll, "field 'text_ll'");
        target.word_rl = Utils.findRequiredView(source, R.id.word_rl, "field 'word_rl'");
        target.my_voice_ll = Utils.findRequiredView(source, R.id.my_voice_ll, "field 'my_voice_ll'");
        // findRequiredViewAsType also checks the found view against the given class, so a layout
        // with another widget type under these ids fails here rather than at first use.
        target.word_gif_iv = Utils.findRequiredViewAsType(source, R.id.word_gif_iv, "field 'word_gif_iv'", ImageView.class);
        target.play_iv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'play_iv'", ImageView.class);
        target.my_voice_iv = Utils.findRequiredViewAsType(source, R.id.my_voice_iv, "field 'my_voice_iv'", ImageView.class);
        target.level_iv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'level_iv'", ImageView.class);
        target.pinyin_tv = Utils.findRequiredViewAsType(source, R.id.pinyin_tv, "field 'pinyin_tv'", TextView.class);
        target.struct_tv = Utils.findRequiredViewAsType(source, R.id.struct_tv, "field 'struct_tv'", TextView.class);
        target.radicals_tv = Utils.findRequiredViewAsType(source, R.id.radicals_tv, "field 'radicals_tv'", TextView.class);
        target.words_tv = Utils.findRequiredViewAsType(source, R.id.words_tv, "field 'words_tv'", TextView.class);
        target.strokeOrder_tv = Utils.findRequiredViewAsType(source, R.id.strokeOrder_tv, "field 'strokeOrder_tv'", TextView.class);
        target.text_no_tv = Utils.findRequiredViewAsType(source, R.id.text_no_tv, "field 'text_no_tv'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.just_word_tv = Utils.findRequiredViewAsType(source, R.id.just_word_tv, "field 'just_word_tv'", TextView.class);
        target.result_tv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'result_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        ReadAloudReportDetailWordFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer refers to the fragment.
        this.target = null;

        // Nulls the same seventeen fields bound in the constructor, so the fragment keeps no
        // references to these views.
        target.word_ll = null;
        target.text_ll = null;
        target.word_rl = null;
        target.my_voice_ll = null;
        target.word_gif_iv = null;
        target.play_iv = null;
        target.my_voice_iv = null;
        target.level_iv = null;
        target.pinyin_tv = null;
        target.struct_tv = null;
        target.radicals_tv = null;
        target.words_tv = null;
        target.strokeOrder_tv = null;
        target.text_no_tv = null;
        target.content_tv = null;
        target.just_word_tv = null;
        target.result_tv = null;
    }
}
