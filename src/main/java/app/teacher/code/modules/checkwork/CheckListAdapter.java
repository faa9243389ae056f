/*
 * Fills each list row from one homework record: class name, done/sent counts, one block per
 * homework type, a date header and a start–end range. The record's chapterNames string packs
 * several entries separated by colons. Each entry is a comma list whose first field is a type
 * code; the remaining fields are names or numbers used by that code's branch. Rows are recycled,
 * so convert first hides every type label and content block and then reveals only those the
 * current record needs. The date header is hidden when the row above has the same date, which is
 * read from getData().
 */
package app.teacher.code.modules.checkwork;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

public class CheckListAdapter extends BaseQuickAdapter<CheckListEntity.Entity, BaseViewHolder> {

    /**
     * Fixed at construction. It is true on the pending-publish screen, where rows register delete
     * taps and hide the right arrow.
     */
    private boolean isWillPublishPage;


    public CheckListAdapter(int layoutResId,boolean isWillPublishPage) {
        super(layoutResId);
        this.isWillPublishPage=isWillPublishPage;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckListEntity.Entity item) {
        helper.setText(R.id.grade_class_tv, item.getClassName());

        // Resets recycled views: every type label starts hidden and is shown again only by a
        // matching branch below.
        helper.setVisible(R.id.theme_tv, false).setVisible(R.id.read_aloud_tv, false).setVisible(R.id.exercise_tv, false).setVisible(R.id.total_book_tv, false).setVisible(R.id.qimo_tv, false).setVisible(R.id.hanjia_tv, false);
        View total_book_ll,theme_ll,read_aloud_ll,exercise_ll;
        TextView total_book_content,theme_content,read_aloud_content,exercise_content;
        total_book_ll=helper.getView(R.id.total_book_ll);
        theme_ll=helper.getView(R.id.theme_ll);
        read_aloud_ll=helper.getView(R.id.read_aloud_ll);
        exercise_ll=helper.getView(R.id.exercise_ll);
        total_book_content=(TextView)helper.getView(R.id.total_book_content);
        theme_content=(TextView)helper.getView(R.id.theme_content);
        read_aloud_content=(TextView)helper.getView(R.id.read_aloud_content);
        exercise_content=(TextView)helper.getView(R.id.exercise_content);

        TextView done_num, send_num;
        done_num = (TextView) helper.getView(R.id.done_num);
        send_num = (TextView) helper.getView(R.id.send_num);
        // A send count of zero or less hides both counters. Otherwise they read done over sent;
        // for example, 3 and 10 give "3" and "/10".
        int numSend = item.getSendNum();
        if (numSend <= 0) {
            done_num.setVisibility(View.GONE);
            send_num.setVisibility(View.GONE);
        } else {
            done_num.setVisibility(View.VISIBLE);
            send_num.setVisibility(View.VISIBLE);
            done_num.setText(item.getDoneNum() + "");
            send_num.setText("/" +numSend);
        }
        read_aloud_ll.setVisibility(View.GONE);
        theme_ll.setVisibility(View.GONE);
        total_book_ll.setVisibility(View.GONE);
        exercise_ll.setVisibility(View.GONE);
        total_book_ll.setVisibility(View.GONE);
        // Example: "1,A,B:8,C" splits into "1,A,B" and "8,C". The first fills the theme block with
        // 《A》《B》 and the second fills the exercise block with 《C》.
        if (!TextUtils.isEmpty(item.getChapterNames())) {
            String itemChapterType[] = item.getChapterNames().split(":");
            int itemChapterTypeLength = itemChapterType.length;
            for(int i=0;i<itemChapterTypeLength;i++) {
                String eachWork[] = itemChapterType[i].split(",");
                StringBuilder sb = new StringBuilder();
                String qimoMsg = "";
                // Field 0 is the type code and is skipped. Fields from index 3 on are also
                // gathered, each followed by a comma, into qimoMsg for the type-64 branch.
                for (int j = 1; j < eachWork.length; j++) {
                    sb.append("\u300A");
                    sb.append(eachWork[j]);
                    sb.append("\u300B");

                    if (j >= 3) {
                        qimoMsg =  qimoMsg+eachWork[j]+",";
                    }
                }
                // Each branch sets its block's text rather than appending to it. If two entries
                // map to the same block, the later entry's text replaces the earlier one's.
                if ("2".equals(eachWork[0]) || "16".equals(eachWork[0])) {
                    //朗读课文
                    helper.setVisible(R.id.read_aloud_tv, true).setText(R.id.read_aloud_tv, "朗读课文");
                    read_aloud_ll.setVisibility(View.VISIBLE);
                    read_aloud_content.setText("朗读课文" + sb);
                }else if("1".equals(eachWork[0])){//语文主题
                    helper.setVisible(R.id.theme_tv, true).setText(R.id.theme_tv, "语文主题学习");
                    theme_ll.setVisibility(View.VISIBLE);
                    theme_content.setText("阅读"+sb+"并测评");
                }else if ("4".equals(eachWork[0])) {
                    helper.setVisible(R.id.total_book_tv, true).setText(R.id.total_book_tv, "阅读经典名著");
                    total_book_ll.setVisibility(View.VISIBLE);
                    total_book_content.setText( "阅读" + sb);
                } else if ("8".equals(eachWork[0])) {
                    helper.setVisible(R.id.exercise_tv, true).setText(R.id.exercise_tv, "同步练习");
                    exercise_ll.setVisibility(View.VISIBLE);
                    exercise_content.setText( "学习" + sb + "并完成练习");
                } else if ("32".equals(eachWork[0])){
                    // Fields are read by position: 1 is the chapter count, 2 the question count, 3
                    // the book title and 4 the chapter name. A count of "1" drops the "等…章" part.
                    // An entry too short for these indexes throws, and the catch shows the generic
                    // text instead.
                    helper.setVisible(R.id.total_book_tv, true).setText(R.id.total_book_tv, "整本书阅读");
                    StringBuilder msg = new StringBuilder();
                    try{
                        if ("1".equals(eachWork[1] + "")) {
                            msg.append("阅读" + "《" + eachWork[3] + "》" + eachWork[4] + "并完成" + eachWork[2] + "道题目");
                        } else {
                            msg.append("阅读" + "《" + eachWork[3] + "》" + eachWork[4] + "等" + eachWork[1] + "章" + "并完成" + eachWork[2] + "道题目");
                        }
                    }catch (Exception e){
                        msg.append("阅读并完成题目");
                    }

                    total_book_ll.setVisibility(View.VISIBLE);
                    total_book_content.setText(msg + "");
                } else if ("64".equals(eachWork[0])) {
                    helper.setVisible(R.id.qimo_tv, true).setText(R.id.qimo_tv, "期末专项复习");
                    exercise_ll.setVisibility(View.VISIBLE);
                    // Example: "64,5,2,X,Y" gives qimoMsg "X,Y,", which is trimmed to "X,Y". The
                    // counters are forced visible and overwritten with day 2 of 5, replacing any
                    // done/sent numbers set above.
                    done_num.setVisibility(View.VISIBLE);
                    send_num.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(qimoMsg)&&qimoMsg.length()>0)
                        qimoMsg=qimoMsg.substring(0,qimoMsg.length()-1);
                    exercise_content.setText("完成专项练习："+qimoMsg);
                    done_num.setText("第" + eachWork[2] + "天");
                    send_num.setText("/共" + eachWork[1] + "天");


                } else if ("128".equals(eachWork[0])) {
                    helper.setVisible(R.id.hanjia_tv, true).setText(R.id.hanjia_tv, "假期练习");
                    exercise_ll.setVisibility(View.VISIBLE);
                    // Field 1 is the number of exercises, and fields 2 and 3 are inserted as the
                    // two items they contain.
                    exercise_content.setText("完成" + eachWork[1] + "份练习，含" + eachWork[2] + "和" + eachWork[3]);
                }else {
                    // Any unrecognised code, including an empty one, shows an upgrade prompt in
                    // the total-book block.
                    total_book_ll.setVisibility(View.VISIBLE);
                    total_book_content.setText("不支持的类型，请升级到最新版本");
                }
            }
        }
        if(TextUtils.isEmpty(item.getTime())){//如果时间数据后台没有给，就让终端显示
            // The formatted start date is written back into the item. This row's comparison below,
            // and the next row's comparison against this one, then see the same value.
            String formaTime=DateUtils.formatDateString(item.getStartTime(), "MM月dd日");
            item.setTime(formaTime);
            helper.setText(R.id.time_tv, item.getTime());
        }else {
            helper.setText(R.id.time_tv, item.getTime());
        }
        //如果当前条目和上一条目时间冲突，就隐藏时间
        if (helper.getLayoutPosition() >= 1 && item.getTime().equals(getData().get(helper.getLayoutPosition() - 1).getTime())) {
            // Same date as the row above: the date is hidden and a 6dp top margin is applied
            // instead.
            helper.setVisible(R.id.time_tv, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dpToPx(mContext,6.0F), 0, 0);
            helper.itemView.setLayoutParams(layoutParams);
        }else
        {
            // The margin is reset to 0 and the date shown again, because a recycled row may still
            // carry the 6dp margin and hidden date from an earlier bind.
            helper.setVisible(R.id.time_tv,true);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dpToPx(mContext,0.0F), 0, 0);
            helper.itemView.setLayoutParams(layoutParams);
        }

        // Both ends of the range show month, day, hour and minute, so a range spanning two days
        // reads correctly.
        helper.setText(R.id.from_to_time_tv, DateUtils.formatDateString(item.getStartTime(), "MM月dd日 HH:mm") + ""
                + " - " + DateUtils.formatDateString(item.getEndTime(), "MM月dd日 HH:mm"));
        if(isWillPublishPage){//如果是待发布作业，显示删除按钮，隐藏右边箭头
            // Sends taps on delete_iv to the adapter's item-child click listener. Since the flag
            // is fixed per adapter, right_iv is never shown again on recycled rows and needs no
            // reset.
            helper.addOnClickListener(R.id.delete_iv);
            helper.setVisible(R.id.right_iv, false);
        }
        //先把删除按钮隐藏了
        helper.setVisible(R.id.delete_iv, false);
    }
}
