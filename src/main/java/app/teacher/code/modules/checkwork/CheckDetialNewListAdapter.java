/*
 * Fills one task-item row according to its type code, choosing the title, the count text and, for
 * types "1" and "1024", a theme label and a print badge. The end time given through setEndTime
 * must be set before rows bind. The badge appears only while the current time is not after that
 * end time and a stored print flag equals "1". The score message and average score are set for
 * every row before the type branch, and type "256" then overwrites the score text with its score
 * rate.
 */
package app.teacher.code.modules.checkwork;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.datasource.entity.TaskDetailEntity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

public class CheckDetialNewListAdapter extends BaseQuickAdapter<TaskDetailEntity, BaseViewHolder> {

    private int playingPosition = -1;
    private String endTime;

    public CheckDetialNewListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    public void addData(TaskDetailEntity checkPracticeDetialNewEntity) {
        super.addData(checkPracticeDetialNewEntity);
    }

    public void setPlayingPosition(int i){
        this.playingPosition = i;
    }
    @Override
    protected void convert(BaseViewHolder helper, TaskDetailEntity item) {
        TextView title_tv = (TextView)helper.getView(R.id.title_tv);
        TextView content_rv = (TextView)helper.getView(R.id.content_rv);
        TextView content_rv2 = (TextView)helper.getView(R.id.content_rv2);
        TextView type_tv = (TextView)helper.getView(R.id.type_tv);
        TextView avgscore_tv = (TextView)helper.getView(R.id.avgscore_tv);
        // The integral label is hidden when the score message is empty, so a recycled row cannot
        // keep an earlier row's message.
        if(!TextUtils.isEmpty(item.getScoreMsg())){
            helper.setVisible(R.id.tv_integral,true);
            helper.setText(R.id.tv_integral,""+item.getScoreMsg());
        }else{
            helper.setVisible(R.id.tv_integral,false);
        }

        String avgScore = item.getAvgScore();
        if(TextUtils.isEmpty(avgScore)){
            avgscore_tv.setText("");
        }else{
            avgscore_tv.setText(avgScore+"");
        }
        // The second content line and the print badge are reset for every row, because only types
        // "1" and "1024" turn them back on. INVISIBLE keeps the badge's layout space, while GONE
        // removes the second line entirely.
        content_rv2.setVisibility(View.GONE);
        helper.getView(R.id.iv_support_print).setVisibility(View.INVISIBLE);
        if("2".equals(item.getType())){
            type_tv.setText("");
            title_tv.setText(""+item.getChapterName()+""+item.getDetailNos()+"");
            content_rv.setText(""+item.getReadTimes());
        }else if("1".equals(item.getType())){
            type_tv.setText("语文主题学习");
            //是否支持快印
            String now = DateUtils.getCurrentTime();//当前时间
            //结束时间大于当前时间才显示
            if(!TextUtils.isEmpty(endTime)&&(!DateUtils.isAfter(now,endTime))) {
                // The print flag is read from SharedPrefs with an empty default, so a missing flag
                // leaves the badge invisible. When the end time is empty or already past, this
                // block is skipped and the badge keeps the INVISIBLE set above.
                String printState = SharedPrefs.getString(SubjectStudyPrefKeys.getCanPrintStateKey(), "");
                View iv_support_print = helper.getView(R.id.iv_support_print);
                if("1".equals(printState)){
                    iv_support_print.setVisibility(View.VISIBLE);
                }else{
                    iv_support_print.setVisibility(View.INVISIBLE);
                }
            }
            title_tv.setText(""+item.getBookName()+"》的以下文章");
            //显示书
            String courseNameStr = item.getCourseName();
            if(!TextUtils.isEmpty(courseNameStr)){
                content_rv2.setVisibility(View.VISIBLE);
                String msg_print = "";
                // Each ":" part becomes one line. Its first "," field ends with ":" and the
                // remaining fields are appended directly. For example, "A,x,y:B,z" becomes "A:xy"
                // and "B:z" on two lines.
                String[] split = courseNameStr.split(":");
                if(split!=null){
                    for(int i = 0; i<split.length;i++){
                        if(i>0){
                            msg_print+="\n";
                        }
                        String[] split1 = split[i].split(",");
                        for(int j=0;j<split1.length;j++){
                            if(j==0){
                                msg_print+=split1[j]+":";
                            }else if(j == (split1.length-1)){
                                msg_print+= ""+split1[j]+"";
                            }else{
                                msg_print+= ""+split1[j]+"";
                            }
                        }
                    }

                }
                content_rv2.setText(msg_print);
            }
            // Type "1" shows the item's world count as its count text, as type "1024" does below.
            content_rv.setText(""+item.getWorldCount()+"");
        }else if("8".equals(item.getType())){
            type_tv.setText("");
            title_tv.setText(""+item.getChapterName()+"》并完成练习");
            content_rv.setText(""+item.getQuestionCount()+"");
        }else if("16".equals(item.getType())){
            type_tv.setText("");
            title_tv.setText(""+item.getChapterName()+""+item.getDetailNos()+"");
            content_rv.setText(""+item.getReadTimes()+"");
        }else if("256".equals(item.getType())){//单词清熟度
            type_tv.setText("");
            title_tv.setText(""+item.getChapterName()+"");
            content_rv.setText("");

            // The word type shows its score rate in the average-score view, or empty text when the
            // rate is missing, replacing what was set before the branch.
            String scoreRate = item.getScoreRate();
            if(TextUtils.isEmpty(scoreRate)){
                avgscore_tv.setText("");
            }else{
                avgscore_tv.setText(scoreRate+"");
            }
        }else if("1024".equals(item.getType())){
            type_tv.setText("语文主题学习");

            //是否支持快印
            String now = DateUtils.getCurrentTime();//当前时间
            //结束时间大于当前时间才显示
            if(!TextUtils.isEmpty(endTime)&&(!DateUtils.isAfter(now,endTime))) {
                String printState = SharedPrefs.getString(SubjectStudyPrefKeys.getCanPrintStateKey(), "");
                View iv_support_print = helper.getView(R.id.iv_support_print);
                if("1".equals(printState)){
                    iv_support_print.setVisibility(View.VISIBLE);
                }else{
                    iv_support_print.setVisibility(View.INVISIBLE);
                }

            }

            // Type "1024" repeats the print-badge rule of type "1" but uses the course name
            // directly as the title, without splitting it.
            title_tv.setText(item.getCourseName());
            content_rv.setText(""+item.getWorldCount()+"");
        }else{
            // Unknown types fall back to a bare chapter-name title with no count or type label.
            type_tv.setText("");
            title_tv.setText(""+item.getChapterName());
            content_rv.setText("");
        }
    }

    /**
     * The stored end time is compared with DateUtils.getCurrentTime on every bind. A null or empty
     * value keeps the print badge hidden for all rows.
     */
    public void setEndTime(String endTime) {

        this.endTime = endTime;
    }
}
