/*
 * Screen showing the questions made for one chapter of a book. initViewsAndEvents reads the book
 * and chapter from the intent extras and sets the title and the bottom button from the "from"
 * mode. The presenter then calls back through the View2 methods: it hands over the question list,
 * builds the pager of MyQuestionFragment pages, may switch the mode through setFrom, and may lock
 * editing through setChangeUnClickable. onClick decides what the bottom button does by reading its
 * current label, so the label text set in initViewsAndEvents, setFrom and initViewpager also
 * serves as state.
 */
package app.teacher.code.modules.makequestion;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.MyQuestionListDialogResult;
import app.teacher.code.datasource.entity.MyQuestionListEntity;
import app.teacher.code.modules.arrangehw.TotalBookChapterListFragment;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.view.ScollUnEnableViewPager;
import app.teacher.code.view.dialog.OutQuestionOrderDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyQuestionListActivity extends BaseTeacherActivity<MyQuestionContract.Presenter> implements MyQuestionContract.View2
{
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.mine_tv)
    TextView mine_tv;
    @BindView(R.id.other_tv)
    TextView other_tv;
    @BindView(R.id.done_button)
    TextView done_button;
    @BindView(R.id.mine_ll)
    View mine_ll;
    @BindView(R.id.other_ll)
    View other_ll;
    @BindView(R.id.mviewpager)
    ScollUnEnableViewPager mviewpager;
    @BindView(R.id.top_tab_ll)
    View top_tab_ll;
    @BindView(R.id.mine_type)
    View mine_type;
    @BindView(R.id.other_type)
    View other_type;
    @BindView(R.id.feedback_iv)
    View feedback_iv;
    @BindView(R.id.done_rl)
    View done_rl;
    @BindView(R.id.body_ll)
    View body_ll;
    @BindView(R.id.empty_ll)
    View empty_ll;
    @BindView(R.id.make_question_tv)
    View make_question_tv;
    private String from;
    private String chapterId;
    private String bookId;
    private String bookName;
    private String chapterName;
    private String actualFrom;
    /**
     * Becomes true only through setChangeUnClickable, and only in "FailureAudit" mode. Once true,
     * the edit branch of onClick shows a toast instead of opening the editor.
     */
    private boolean isChangeUnClickable=false;
    /**
     * Filled by setMyQuestionList and null until then. While it is null or empty, the edit branch
     * of onClick does nothing.
     */
    private List<MyQuestionListEntity> getMyQuestionList;
    private OutQuestionOrderDialog outQuestionOrderDialog;

    @Override
    public int defaultThemeId()
    {
        return R.drawable.shape_black;
    }


    @Override
    protected MyQuestionContract.Presenter createPresenter()
    {
        return new MyQuestionPresenter();
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.my_question_list;
    }

    @Override
    protected View getLoadingTargetView()
    {
        return body_ll;

    }

    @Override
    protected void initViewsAndEvents()
    {
        // Without extras, every field stays null and the title and button keep their layout
        // defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            from = extras.getString("from");
            chapterId = extras.getString("chapterId");
            bookId = extras.getString("bookId");
            bookName = extras.getString("bookName");
            chapterName = extras.getString("chapterName");
            // A missing chapterName appears inside the brackets as "null", because string
            // concatenation turns null into that text.
            title_tv.setText("《" + chapterName + "》");
            actualFrom = extras.getString("actualFrom");
            // Appending "" turns a null from into the text "null", so the switch never throws.
            // "null" and "" both reach default, which only records the analytics event.
            // "FailureAudit" relabels the button "修改", and that label later selects the edit
            // branch in onClick.
            switch (from + "")
            {
                case "FailureAudit":
                    done_button.setText("修改");
                    AnalyticsTracker.trackCheckQuestion(bookId, bookName, chapterName);
                    break;
                case "submitNetSuccess":
                    done_rl.setVisibility(View.GONE);
                    break;
                case "":
                default:
                    AnalyticsTracker.trackCheckQuestion(bookId, bookName, chapterName);
                    break;
            }
        }
    }

    @OnClick({R.id.back_iv, R.id.feedback_iv, R.id.make_question_tv, R.id.done_button, R.id.mine_ll, R.id.other_ll})
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.make_question_tv:
                finish();
                break;
            case R.id.feedback_iv:
                Bundle bundle = new Bundle();
                // The rules page opens in WebViewActivity, using a url that TeacherUtils.apiUrl
                // builds from a relative path.
                bundle.putString("url", TeacherUtils.apiUrl("webapp/teacherPaidUp/lookRule"));
                gotoActivity(WebViewActivity.class, bundle);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.done_button:
                // The button's label chooses the action. "修改" opens the editor for rejected
                // questions, "立即出题" returns result code 1 and closes, and any other label opens
                // the book's chapter list.
                if ("修改".equals(done_button.getText() + ""))
                {
                    if (isChangeUnClickable)
                    {
                        showToast("此章您已修改过三次，不能继续修改了");
                    } else
                    {
                        if (!ListUtils.isEmpty(getMyQuestionList))
                        {
                            List<MyQuestionListEntity> list = new ArrayList<>();
                            for (MyQuestionListEntity myQuestionListEntity : getMyQuestionList)
                            {
                                // Only questions whose audit state is "2" go to the editor. For
                                // example, with states "1", "2", "2", the last two questions are
                                // passed on.
                                if ("2".equals(myQuestionListEntity.getAuditState()))
                                {
                                    list.add(myQuestionListEntity);
                                }
                            }
                            Bundle editBundle = new Bundle();
                            editBundle.putString("from", "ERRORQUESTION");
                            editBundle.putString("bookId", bookId);
                            editBundle.putString("bookName", bookName);
                            editBundle.putString("chapterId", chapterId);
                            editBundle.putString("chapterName", chapterName);
                            editBundle.putString("forwardPath", "修改错题");
                            // The cast is needed because putSerializable takes a Serializable.
                            // ArrayList implements it, and each entity must be Serializable as
                            // well when the bundle is written out.
                            editBundle.putSerializable("list", (Serializable) list);
                            editBundle.putString("changeFrom", "submitNetSuccess");
                            editBundle.putString("actualFrom", "FailureAudit");
                            gotoActivity(MakeQuestionActivity.class, editBundle);
                            // The editor receives "submitNetSuccess" as changeFrom and
                            // "FailureAudit" as actualFrom. This screen finishes right after
                            // starting the editor, so the editor takes its place in the back
                            // stack.
                            finish();
                        }
                    }
                } else if ("立即出题".equals("" + done_button.getText()))
                {
                    // Result code 1 goes back to the activity that started this screen, and then
                    // the screen closes.
                    setResult(1);
                    finish();
                } else
                {
                    Bundle chapterListBundle = new Bundle();
                    chapterListBundle.putString("bookId", bookId);
                    chapterListBundle.putString("bookName", bookName);
                    chapterListBundle.putString("forwardPath", "有偿出题查看题目");
                    gotoFragmentActivity(TotalBookChapterListFragment.class.getName(), chapterListBundle);
                }
                break;
            case R.id.mine_ll:
                // The two tab handlers mirror each other. Each selects page 0 or 1, colours the
                // chosen label blue (#35b9ff) and the other grey (#333333), and shows only the
                // chosen underline view. Page 1 exists only when initViewpager received two or
                // more fragments.
                mviewpager.setCurrentItem(0);
                mine_tv.setTextColor(Color.parseColor("#35b9ff"));
                other_tv.setTextColor(Color.parseColor("#333333"));
                mine_type.setVisibility(View.VISIBLE);
                other_type.setVisibility(View.GONE);
                break;
            case R.id.other_ll:
                mviewpager.setCurrentItem(1);
                other_tv.setTextColor(Color.parseColor("#35b9ff"));
                mine_tv.setTextColor(Color.parseColor("#333333"));
                mine_type.setVisibility(View.GONE);
                other_type.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showLoading()
    {
        showLoadingDialog();
    }

    @Override
    public void dissLoading()
    {
        dismissLoadingDialog();
    }
    @Override
    public void initViewpager(List<MyQuestionFragment> fragments, String state)
    {
        // A null or empty list swaps the body for the empty-state view, and nothing else on the
        // screen changes.
        if (ListUtils.isEmpty(fragments))
        {
            body_ll.setVisibility(View.GONE);
            empty_ll.setVisibility(View.VISIBLE);
        } else
        {
            // State "2" relabels the button "立即出题", which makes onClick return result 1 instead of
            // opening the chapter list. This relabel happens only when at least one fragment
            // exists.
            if ("2".equals(state))
            {
                done_button.setText("立即出题");
            }
            body_ll.setVisibility(View.VISIBLE);
            // The tab row appears only with two or more pages; with a single page there is nothing
            // to switch between.
            if (fragments.size() > 1)
            {
                top_tab_ll.setVisibility(View.VISIBLE);
            } else
            {
                top_tab_ll.setVisibility(View.GONE);
            }
            // The adapter serves the given fragments by index, reading them straight from the list
            // passed in.
            FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager())
            {
                @Override
                public Fragment getItem(int position)
                {
                    return fragments.get(position);
                }

                @Override
                public int getCount()
                {
                    return fragments.size();
                }


            };
            mviewpager.setAdapter(fragmentPagerAdapter);
            // Setting the offscreen limit to the page count keeps every page alive across tab
            // switches, so pages are not rebuilt.
            mviewpager.setOffscreenPageLimit(fragments.size());
            mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {

                }

                @Override
                public void onPageSelected(int position)
                {

                }

                @Override
                public void onPageScrollStateChanged(int state)
                {

                }
            });
        }

    }

    /**
     * These getters return the values read from the extras in initViewsAndEvents, or the mode set
     * later through setFrom.
     */
    @Override
    public String getFrom()
    {
        return from;
    }

    @Override
    public String getChapterId()
    {
        return chapterId;
    }

    @Override
    public String getChapterName()
    {
        return chapterName;
    }

    @Override
    public String getActualFrom()
    {
        return actualFrom;
    }

    @Override
    public String getBookId()
    {
        return bookId;
    }

    @Override
    public String getBookName()
    {
        return bookName;
    }

    @Override
    public void setMyQuestionList(List<MyQuestionListEntity> list)
    {
        getMyQuestionList = list;
    }

    @Override
    public void setFrom(String from)
    {
        this.from = from;
        // This is the same mode switch as in initViewsAndEvents but without analytics. It only
        // changes the view in one direction and never restores the button label or done_rl
        // visibility.
        switch (from + "")
        {
            case "FailureAudit":
                done_button.setText("修改");
                break;
            case "submitNetSuccess":
                done_rl.setVisibility(View.GONE);
                break;
            case "":
            default:
                break;
        }


    }

    @Override
    public void showShareDialog(MyQuestionListDialogResult.MyQuestionListDialogData data)
    {
        // Each call creates a new dialog and replaces the stored reference; the earlier dialog is
        // not dismissed here.
        outQuestionOrderDialog = new OutQuestionOrderDialog(this, data);
        outQuestionOrderDialog.show();
    }

    @Override
    public void setChangeUnClickable()
    {
        // In any mode other than "FailureAudit" this call has no effect. When it applies, the
        // button turns grey but stays clickable, so a tap reaches onClick and shows the toast.
        if ("FailureAudit".equals(from))
        {
            isChangeUnClickable=true;
            done_button.setBackgroundResource(R.drawable.shape_gray_d8d8d8_25corner);
        }

    }
}
