/*
 * Lists unit comments with avatar, author, content, time and a praise count, and lets the user
 * toggle praise on each comment. Tapping the count calls addUnitCommentPraise or
 * deleteUnitCommentPraise, depending on the item's current isPraise flag, and plays a scale pop.
 * When the server call succeeds, the item is changed in place and the whole list is rebound, so
 * convert runs again and recolors the icon and count.
 */
package app.teacher.code.modules.subjectstudy;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.ResultConsumer;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.CommentResultResult;
import app.teacher.code.datasource.entity.UnitCommentEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

import java.util.Date;

public class SubjectCommentAdapter extends BaseQuickAdapter<UnitCommentEntity.CommentListBean, BaseViewHolder> {

    Context context;
    public SubjectCommentAdapter(Context context) {
        super(R.layout.item_subject_commit);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitCommentEntity.CommentListBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        // An isPraise value of 1 selects the highlighted icon and blue text, and any other value
        // selects the grey pair; both branches set both, so recycled rows are reset.
        if (item.getIsPraise() == 1){
            ((TextView)helper.getView(R.id.tv_zanshu)).setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.thematicstudy_audiomanuscripts_praise), null, null, null);
            ((TextView) helper.getView(R.id.tv_zanshu)).setTextColor(context.getResources().getColor(R.color.C3BB0ED));
        }else {
            ((TextView)helper.getView(R.id.tv_zanshu)).setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.thematicstudy_audiomanuscripts_praise_grey), null, null, null);
            ((TextView) helper.getView(R.id.tv_zanshu)).setTextColor(context.getResources().getColor(R.color.A2A2A2));
        }
        // Appending an empty string passes text rather than an int, which the holder's setText
        // would treat as a string resource id.
        helper.setText(R.id.tv_zanshu, item.getPraiseCount()+"");
        ImageLoader.loadCircle(context, item.getUserAvatar(), R.color.default_circle_indicator_page_color, (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUserName());
        // A time that fails to parse or format is swallowed, and tv_time keeps whatever text it
        // already held.
        try {
            Date date = DateUtils.parseDateTimeOrNow(item.getCreatedTime());
            helper.setText(R.id.tv_time, DateUtils.formatDate(date, "M月dd日 HH:mm"));
        } catch (Exception e){

        }
        helper.setOnClickListener(R.id.tv_zanshu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch reads the item's flag at the moment of the click; the animation runs
                // at once, before the server replies and whatever the reply is.
                if (item.getIsPraise()==1){
                    deleteUnitCommentPraise(item);
                }else {
                    addUnitCommentPraise(item);
                }
                zanAnimation(view);
            }
        });
    }

    private void zanAnimation(View target){
        // Width grows from 0 while height starts at 1; both peak at 1.2 and settle at 1 together
        // over 300 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }


    void addUnitCommentPraise(UnitCommentEntity.CommentListBean item){
        TeacherDataSource.getInstance().addUnitCommentPraise(item.getId()+"")
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new ResultConsumer<CommentResultResult>() {
                    @Override
                    public void onSuccess(CommentResultResult result) {
                        if (result!=null){
                            // The new flag comes from the server response, while the count is
                            // adjusted locally by one, so 7 becomes 8.
                            item.setIsPraise(result.getData().getIsPraise());
                            item.setPraiseCount(item.getPraiseCount()+1);
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    void deleteUnitCommentPraise(UnitCommentEntity.CommentListBean item){
        TeacherDataSource.getInstance().deleteUnitCommentPraise(item.getId()+"")
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new ResultConsumer<CommentResultResult>() {
                    @Override
                    public void onSuccess(CommentResultResult result) {
                        if (result!=null){
                            item.setIsPraise(result.getData().getIsPraise());
                            // The decrement is skipped at zero, so the count never goes negative.
                            if (item.getPraiseCount()>0){
                                item.setPraiseCount(item.getPraiseCount()-1);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
    }
}
