/*
 * Collects a whole-star rating for a live session, plus optional tag choices and free text, then
 * hands them to an OnCommentListener. Each rating from 1 to 5 picks the entry at that position in
 * the star list given to the constructor, records its id and rebuilds the tag layout from that
 * entry's sub-list. Tag selections are kept as a comma-joined id string. The comment button
 * submits only when a rating is set and either a tag or some text is present; otherwise a centred
 * "请选择" toast is shown.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.teacher.code.datasource.entity.BaseDicInfoEntity;
import app.teacher.code.modules.subjectstudy.flowlayout.FlowLayout;
import app.teacher.code.modules.subjectstudy.flowlayout.TagAdapter;
import app.teacher.code.modules.subjectstudy.flowlayout.TagFlowLayout;

import com.elrira.yuwen.teacher.R;

import java.util.List;
import java.util.Set;

/**
 * 直播评价
 */
public class LiveCommentDialog extends LayoutDialog {

    private Context context;
    private TagFlowLayout tagLayout;
    private EditText contentEdit;
    private RatingBar ratingBar;
    private RelativeLayout rootLayout;
    /**
     * Id of the star entry for the current rating; it stays empty until the rating first changes.
     */
    private String selectedId = "";
    private TagAdapter adapter;
    /**
     * Comma-joined ids of the selected tags; it is replaced with a fresh builder whenever the tags
     * are rebuilt or the selection changes.
     */
    private StringBuilder selectedTags = new StringBuilder();
    /**
     * Indexed by rating minus one, so a rating of 5 needs at least five entries.
     */
    private List<BaseDicInfoEntity.StarInfoBean> starList;
    private OnCommentListener listener;

    public LiveCommentDialog(Context context, List<BaseDicInfoEntity.StarInfoBean> list) {
        super(context);
        this.context = context;
        this.starList = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_livecomment;
    }

    @Override
    public void initViews() {
        ratingBar = findViewById(R.id.ratingbar);
        rootLayout = findViewById(R.id.ll_root);
        TextView closeView = findViewById(R.id.close_iv);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog closes before onClose is called, and it still closes when no listener
                // is set.
                if (listener != null) listener.onClose();
            }
        });
        // With whole-star steps the rating is 0 to 5. A rating of 0 matches no branch in the
        // change listener and keeps the previous id and tags.
        ratingBar.setStepSize(1);
        ratingBar.setOnRatingBarChangeListener(ratingListener);
        tagLayout = findViewById(R.id.flowlayout);
        contentEdit = findViewById(R.id.et_content);
        findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratingBar.getRating() == 0) {
                    showSelectTip();
                } else {
                    // Even with a rating set, at least one tag or some non-empty text is required.
                    if (selectedTags.length() == 0 && TextUtils.isEmpty(contentEdit.getText().toString())) {
                        showSelectTip();
                    } else {
                        // Without a listener this click does nothing and the dialog stays open.
                        if (listener != null) {
                            dismiss();
                            // For example, a rating of 3 with tags 4 and 9 selected sends the
                            // third star entry's id, a string such as "4,9" and the typed text.
                            listener.onComment(selectedId + "", selectedTags.toString(), contentEdit.getText().toString());
                        }
                    }
                }
            }
        });
    }

    RatingBar.OnRatingBarChangeListener ratingListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
            // Ratings 1 to 5 map to starList indexes 0 to 4.
            if (v == 1) {
                selectedId = starList.get(0).getId();
                setupTags(starList.get(0).getSubList());
            } else if (v == 2) {
                selectedId = starList.get(1).getId();
                setupTags(starList.get(1).getSubList());
            } else if (v == 3) {
                selectedId = starList.get(2).getId();
                setupTags(starList.get(2).getSubList());
            } else if (v == 4) {
                selectedId = starList.get(3).getId();
                setupTags(starList.get(3).getSubList());
            } else if (v == 5) {
                selectedId = starList.get(4).getId();
                setupTags(starList.get(4).getSubList());
            }
        }
    };
    private void showSelectTip() {
        Toast toast = Toast.makeText(context, "请选择", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void setListener(OnCommentListener listener) {
        this.listener = listener;
    }

    private void setupTags(final List<BaseDicInfoEntity.StarInfoBean.SubListBeanX> tags) {
        // Building tags for a new rating drops any tags chosen under the previous rating.
        selectedTags = new StringBuilder("");
        adapter = new TagAdapter(tags) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView textView = (TextView) View.inflate(getContext(), R.layout.tv_living_comment, null);
                textView.setText(tags.get(position).getName());
                return textView;
            }
        };
        tagLayout.setAdapter(adapter);
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The id string is rebuilt from the whole selection set on every change, so
                // deselected tags fall out; ids follow the set's iteration order.
                selectedTags = new StringBuilder("");
                for (Integer position : selectPosSet) {
                    if (selectedTags.length() > 0) selectedTags.append(",");
                    selectedTags.append(tags.get(position).getId());
                }
            }
        });
    }

    /**
     * 点击评价的回调
     */
    public interface OnCommentListener {
        void onComment(String alumnusId, String missionModularId, String content);

        void onClose();
    }
}
