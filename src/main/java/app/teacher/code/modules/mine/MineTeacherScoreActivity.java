/*
 * Shows a teacher's score ranking as a two-page pager, one page for the month and one for the
 * school year. A header card shows the name, medals, score, rank and avatar for whichever page is
 * current. Each page is a MineTeacherScoreRankFragment that is told its period through a "type"
 * argument. Ranking entities arrive through initTitle, are cached per period, and are drawn only
 * while their page is current. Page swipes and tab taps redraw the header from that cache and
 * restyle the two tab labels. Other clicks open the score rules web page, homework arrangement or
 * score detail, or close the screen.
 */
package app.teacher.code.modules.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.UrlBuilder;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.arrangehw.ChooseHwContentActivity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.datasource.entity.MineTeacherScoreRankEntity;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class MineTeacherScoreActivity extends BaseTeacherActivity<MineTeacherScoreContract.Presenter> implements MineTeacherScoreRankFragment.ScoreRankCallback, MineTeacherScoreContract.View2 {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.score_ruls)
    View score_ruls;
    @BindView(R.id.month_rank_str)
    TextView month_rank_str;
    @BindView(R.id.month_score_str)
    TextView month_score_str;
    @BindView(R.id.teacher_avater)
    ImageView teacher_avater;
    @BindView(R.id.month_rank_tv)
    TextView month_rank_tv;
    @BindView(R.id.year_rank_tv)
    TextView year_rank_tv;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.month_score)
    TextView month_score;
    @BindView(R.id.month_rank)
    TextView month_rank;
    @BindView(R.id.teacher_name)
    TextView teacher_name;
    @BindView(R.id.week_cup_tv)
    TextView week_cup_tv;
    @BindView(R.id.month_cup_tv)
    TextView month_cup_tv;
    @BindView(R.id.goto_arrangehw)
    TextView goto_arrangehw;
    @BindView(R.id.goto_score_detiel)
    LinearLayout goto_score_detiel;
    private List<MineTeacherScoreRankFragment> fragmentList;
    /**
     * monthType and yearType serve two purposes: they are the "type" argument given to each
     * fragment and the keys that initTitle and setTeacherInfo match against.
     */
    private String monthType = "month";
    private String yearType = "schoolYear";
    /**
     * Both entities start as null, so the header keeps its layout defaults until data arrives for
     * the current page.
     */
    private MineTeacherScoreRankEntity monthEntity, yearEntity;
    @Override
    protected MineTeacherScoreContract.Presenter createPresenter() {
        return new MineTeacherScorePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mineteacher_score_layout;
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_orange_gradient;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        fragmentList = new ArrayList<>();
        MineTeacherScoreRankFragment monthFragment = new MineTeacherScoreRankFragment();
        MineTeacherScoreRankFragment yearFragment = new MineTeacherScoreRankFragment();
        Bundle monthBundle = new Bundle();
        monthBundle.putString("type", monthType);
        Bundle yearBundle = new Bundle();
        yearBundle.putString("type", yearType);
        monthFragment.setArguments(monthBundle);
        yearFragment.setArguments(yearBundle);
        fragmentList.add(monthFragment);
        fragmentList.add(yearFragment);
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                // The count is fixed at 2 to match fragmentList. onPageSelected and initTitle both
                // assume page 0 is the month and page 1 is the year.
                return 2;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

        });
        initListener();
    }

    private void initListener() {
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The active tab gets white text on the orange shape, and the other tab gets dark
                // text on the white shape.
                if (position == 0) {
                    // If that period's entity has not arrived yet, setTeacherInfo changes nothing,
                    // so the header can still show the other period.
                    setTeacherInfo(monthEntity, monthType);
                    month_rank_tv.setTextColor(Color.WHITE);
                    year_rank_tv.setTextColor(Color.parseColor("#333333"));
                    month_rank_tv.setBackgroundResource(R.drawable.shape_orange_20corner);
                    year_rank_tv.setBackgroundResource(R.drawable.shape_white_20corner);
                } else {
                    setTeacherInfo(yearEntity, yearType);
                    year_rank_tv.setTextColor(Color.WHITE);
                    month_rank_tv.setTextColor(Color.parseColor("#333333"));
                    year_rank_tv.setBackgroundResource(R.drawable.shape_orange_20corner);
                    month_rank_tv.setBackgroundResource(R.drawable.shape_white_20corner);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        score_ruls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The rules page URL is built from a relative path, and sharing is turned off for
                // it.
                intent.putExtra("url", UrlBuilder.build("common/scoreRule"));
                intent.putExtra("isShare",false);
                startActivity(intent);
            }
        });
    }

    @Override
    @OnClick({R.id.month_rank_tv, R.id.year_rank_tv, R.id.score_back, R.id.goto_arrangehw,R.id.goto_score_detiel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.month_rank_tv:
                // Selecting a different page fires onPageSelected, which does the header and tab
                // restyling.
                view_pager.setCurrentItem(0);
                break;
            case R.id.year_rank_tv:
                view_pager.setCurrentItem(1);
                break;
            case R.id.score_back:
                finish();
                break;
            case R.id.goto_arrangehw:
                startActivity(new Intent(this, ChooseHwContentActivity.class));
                break;
            case R.id.goto_score_detiel:
                startActivity(new Intent(this, MineTeacherScoreDetielActivity.class));
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog("加载中");
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void toast(String txt) {

    }

    public void setTeacherInfo(MineTeacherScoreRankEntity monthEntity, String type) {
        // A null entity leaves everything unchanged, including the title and labels.
        if (monthEntity != null) {
            // A type matching neither key leaves the title and labels alone, but the fields below
            // are still filled.
            if (monthType.equals(type)) {
                title_tv.setText("敬业积分月榜");
                month_score_str.setText("月度敬业积分");
                month_rank_str.setText("月度排名");
            } else if (yearType.equals(type)) {
                title_tv.setText("敬业积分年榜");
                month_score_str.setText("年度敬业积分");
                month_rank_str.setText("年度排名");
            }
            teacher_name.setText(monthEntity.getName());
            week_cup_tv.setText(monthEntity.getWeekMedal() + "周奖杯");
            month_cup_tv.setText(monthEntity.getMonthMedal() + "月奖杯");
            month_score.setText("" + monthEntity.getScore());
            int rankBeans = monthEntity.getRank();
            // Worked examples: a rank of 0 or below shows "--"; 12000 shows the over-10000 label;
            // 57 shows "57".
            if (rankBeans <= 0) {
                month_rank.setText("--");
            } else if (rankBeans > 10000) {
                month_rank.setText("大于10000名");
            } else {
                month_rank.setText("" + monthEntity.getRank());
            }
            // Appending "" turns the avatar value into the String the image loader takes.
            ImageLoader.loadImage(this, monthEntity.getAvatar() + "", R.drawable.morentouxiang, teacher_avater);
        }
    }
    @Override
    public void initTitle(MineTeacherScoreRankEntity monthEntity, String type) {
        // A null entity keeps the earlier cached value, which is still redrawn if its page is
        // current.
        if (monthType.equals(type)) {
            if (monthEntity != null) {
                this.monthEntity = monthEntity;
            }
            // The header is redrawn only when the matching page is current, so year data arriving
            // while the month page is shown does not overwrite it.
            if (view_pager.getCurrentItem() == 0) {
                setTeacherInfo(this.monthEntity, type);
            }
        } else if (yearType.equals(type)) {
            if (monthEntity != null) {
                yearEntity = monthEntity;
            }
            if (view_pager.getCurrentItem() == 1) {
                setTeacherInfo(yearEntity, type);
            }
        }
    }
}
