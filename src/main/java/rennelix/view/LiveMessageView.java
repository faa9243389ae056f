/*
 * Builds a live class message area from its layout: a notice bar that its close button hides, a
 * tab strip, and a pager. The pager's two pages are a chat list with an input bar and a text
 * introduction, and tabs and pages follow each other both ways. Messages sent from the input bar
 * are shown locally in the chat list under the user name given to init. init also sets the
 * introduction and shows or hides the notice.
 */
package rennelix.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rennelix.entity.TabEntity;
import rennelix.listener.OnSendMessageListener;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Message area of a live class: a chat tab (messages and the input bar) and an introduction tab
 * in a pager, with a closable notice bar above.
 */
public class LiveMessageView extends LinearLayout {
    /**
     * Filled by ButterKnife.bind in the constructor, so these fields are not private and are null
     * before it runs.
     */
    TextView tvNotice;
    TextView ivClose;
    RelativeLayout rlNotice;
    CommonTabLayout mCommonTabLayout;
    ViewPager mViewPager;
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> chatAdapter;
    private TextView introView;
    private String userName = "";

    public LiveMessageView(Context context) {
        this(context, null);
    }

    public LiveMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.live_message_view, this);
        // Must come before any use of the bound fields below.
        ButterKnife.bind(this, this);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlNotice.setVisibility(GONE);
            }
        });
        // Inflated with no parent so the pager can attach it when the page is shown.
        final View chatPage = inflate(context, R.layout.live_chat_page, null);
        ListView list = (ListView) chatPage.findViewById(R.id.chat_list);
        chatAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, messages);
        list.setAdapter(chatAdapter);
        ((InputBarView) chatPage.findViewById(R.id.input_bar)).setOnSendMessageListener(new OnSendMessageListener() {
            @Override
            public void onSendMessage(String message) {
                // Before init, userName is empty, so a message "hi" is shown as "：hi".
                messages.add(userName + "：" + message);
                chatAdapter.notifyDataSetChanged();
            }
        });
        introView = new TextView(context);
        // The pages are created once and reused; their order here is the order of the tabs.
        final View[] pages = {chatPage, introView};
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a single view instance; a view with a parent cannot be added again,
                // so destroyItem must remove it before the pager can show it once more.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Each title becomes one tab, and the two pages match the first two tabs; a tab beyond the
        // second has no page of its own.
        for (String title : getResources().getStringArray(R.array.live_message_tabs)) {
            tabs.add(new TabEntity(title, 0, 0));
        }
        mCommonTabLayout.setTabData(tabs);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Together with the page listener below, this keeps tab and page in step,
                // whichever one the user touches.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
            }
        });
    }

    public void init(String userName, String intro, String notice) {
        this.userName = userName;
        introView.setText(intro);
        // An empty or null notice hides the bar; otherwise the bar is shown again, even after the
        // user closed it.
        rlNotice.setVisibility(TextUtils.isEmpty(notice) ? GONE : VISIBLE);
        tvNotice.setText(notice);
    }
}
