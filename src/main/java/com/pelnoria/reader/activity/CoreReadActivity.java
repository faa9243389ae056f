/*
 * Android reading screen that opens an e-book with the FBReader engine, shows the menus, slider,
 * chapter drawer, brightness, font and background controls, and limits free readers to the free
 * chapters. processLogic registers the download receiver, prepares the engine and its actions,
 * binds views, reads the intent extras and stored settings, then asks the presenter for the
 * chapter list. initData sets the free flag and the word-count ratio, and initEbook runs only once
 * both the chapter list and the service-connected broadcast have arrived. It then opens the cached
 * file or requests a download. The first layout after opening jumps to the saved progress, and
 * onPause saves progress to the local table and through the presenter.
 */
package com.pelnoria.reader.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.dialog.LoadingDialog;
import app.teacher.code.datasource.dao.EBookDao;
import app.teacher.code.datasource.entity.EBookEntity;
import app.teacher.code.datasource.entity.EbookGetProgressBean;
import app.teacher.code.datasource.entity.EbookProgressInfo;
import app.teacher.code.modules.service.BookDownLoadService;
import app.teacher.code.view.BlurUtils;
import app.teacher.code.view.TextThumbSeekBar;
import app.teacher.code.view.dialog.ShareCardPopup;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.common.code.utils.ShareUtils;
import com.common.code.utils.StorageUtils;
import com.umeng.socialize.UMShareAPI;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.geometerplus.android.fbreader.PopupPanel;
import org.geometerplus.android.fbreader.ProcessHyperlinkAction;
import org.geometerplus.android.fbreader.SetmActivityNullAction;
import org.geometerplus.android.fbreader.ShowNavigationAction;
import org.geometerplus.android.fbreader.api.ApiServerImplementation;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.FBRreshAction;
import org.geometerplus.fbreader.fbreader.SwitchProfileAction;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.text.view.style.ZLTextStyleCollection;
import org.geometerplus.zlibrary.ui.android.application.ZLAndroidApplicationWindow;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

/**
 * 阅读页面
 */
public class CoreReadActivity extends BaseTeacherActivity<CoreReadContract.Presenter> implements CoreReadContract.View {
    /**
     * Word totals filled by getAllPagesPercent, only in free mode: the sum over free chapters and
     * the sum over all chapters; allwordCount is later reused by getCurrChapterNameForPay.
     */
    long totalwordCount = 0;
    long allwordCount = 0;

    /**
     * One action carries two kinds of broadcast for messageReceiverClass: a service-connected
     * notice and a download-finished notice.
     */
    public static String BROADCAST_ACTION = "ebook_download_event";

    /**
     * navigate toggles on this flag, so callers set it to true and then call navigate() to force
     * the menus closed.
     */
    private boolean isBottomAndTopMenuShow = false;//底部设置菜单显示的
    private boolean isFree = true;//是否是免费阅读的
    /**
     * Worked example: free chapters with 20000 words out of 100000 give 5.0, so the slider and
     * progress math treat the loaded free text as one fifth of the book.
     */
    private float allPagesPercent = 1;//全书字数与免费章节字数的比例，非免费阅读时为1
    /**
     * Makes the layout listener jump to the saved position only once; goToProgress clears it and a
     * purchase result in onActivityResult sets it again.
     */
    private boolean isFirstInit = true;//进入页面后，是否第一次初始化

    //上次阅读进度的百分比，全部页数乘以jinduFloat，就可以得到上次阅读的页数
    private float jinduFloat = 0;
    /**
     * Set just before openBook is called; the layout listener does nothing until it is true.
     */
    private boolean isBookOpend = false;
    private boolean isReLoaded = false;
    /**
     * Runs the delayed hide of the chapter label after a chapter jump; goToNextChapter cancels
     * pending hides first, so quick taps don't hide a newer label early.
     */
    private Handler mHanddler = new Handler();
    /**
     * Makes the last-page toast appear at most once per resume; onResume resets it.
     */
    private boolean isGotoPingjia = false;

    private ZLAndroidWidget myMainView;

    /**
     * Either 0 or FLAG_FULLSCREEN, chosen from the engine's status-bar option in processLogic.
     */
    private int myFullScreenFlag;

    private DrawerLayout drawer_layout;
    private RelativeLayout myRootView;
    private RelativeLayout ebook_title_rl;
    private RelativeLayout ebook_tip_rl1, ebook_tip_rl2;
    private TextView ebook_tv1, ebook_tv2;
    private TextThumbSeekBar navigation_slider;
    private TextView go_lastChapter, go_nextChapter, ebook_chapter_tv;
    private ImageView ebook_back, ebook_share, book_img_iv, book_img_bg, show_chapter;
    private TextView ebook_name, book_name_tv;
    private LinearLayout ebook_setting_ll, ebook_setting_ll2;//底部设置菜单的，亮度，字体等
    private ListView ebook_listview;//章节目录
    private EbookChapterAdapter chapterAdapter;
    private SeekBar brightness_seekbar;
    private Button fontBigButton, fontSmallButton;
    /**
     * Base font size of the engine's text style, in pixels; the font buttons move it in 2dp steps
     * between 17dp and 25dp.
     */
    private ZLIntegerRangeOption option;

    private View ebook_bg1, ebook_bg2, ebook_bg3, ebook_bg4;
    private RadioGroup textsize_radigroup;
    private ImageView go_setting2;
    private int backgroundType, textSize;//背景类型及字体大小，从SharedPrefs里面读取

    private ZLAndroidLibrary mZlibrary;
    private ZLAndroidLibrary zlibrary;

    private boolean myStartTimer;
    private PowerManager.WakeLock myWakeLock;
    private boolean myWakeLockToCreate;
    private FBReaderApp myFBReaderApp;
    private ZLAndroidApplicationWindow myMainWindow;

    private LoadingDialog riceCakeLoading;

    /**
     * Book metadata taken from the launch intent; used for the title, cover, share text and the
     * analytics call in onPause.
     */
    private String bookId, bookName, picUrl, author, scoreCount, categoryNames, gradeNames, bookAvagScore;

    //电子书文件夹及文件名
    private String path, ebookName, ebookNameDownload;

    /**
     * Kept so the receiver can stop the download service once this book's file arrives.
     */
    private Intent serviceIntent;

    private RelativeLayout share_rl;
    private View share_close;
    private LinearLayout circle_ll, weichat_ll, qq_ll, qq_zone_ll;

    /**
     * isAllBookNeedBuy is set when the first chapter is locked in free mode; isAllBookFree when
     * the last chapter is free, which changes the message shown by showLastPageToast.
     */
    private boolean isAllBookNeedBuy, isAllBookFree;//是否全部书都需要购买
    private boolean isNotFirst;
    /**
     * Becomes "1" once the reader reaches the end and is sent with the analytics event in onPause.
     */
    private String completeReading = "0";

    /**
     * isConnected and isInitEbook are the two preconditions of initEbook; whichever of the
     * broadcast and initData comes second triggers the open.
     */
    private boolean isConnected = false;
    private boolean isInitEbook = false;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected CoreReadContract.Presenter createPresenter() {
        return new CoreReadPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ebook_reader;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Left empty; all setup happens in processLogic.
     */
    @Override
    protected void initViewsAndEvents() {
    }

    /**
     * Order matters: the receiver is registered first so no download broadcast is missed, the
     * engine exists before myInitData and initBookSetting use it, and views are bound before data
     * and listeners touch them.
     */
    @Override
    public void processLogic() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION);
        registerReceiver(messageReceiverClass, intentFilter);

        mZlibrary = (ZLAndroidLibrary) ZLAndroidLibrary.Instance();
        mZlibrary.setActivity(this);
        zlibrary = (ZLAndroidLibrary) ZLibrary.Instance();
        myFBReaderApp = FBReaderApp.Instance();
        // Reuses the engine singleton if one exists, otherwise creates it with a new book
        // collection.
        if (myFBReaderApp == null) {
            myFBReaderApp = new FBReaderApp(new BookCollectionShadow());
        }
        // The collection is bound to the application context, and onDestroy unbinds it.
        getCollection().bindToService(App.getInstance(), null);

        // The window object is created only for its effect on the engine and is not kept;
        // initWindow must follow it.
        new ZLAndroidApplicationWindow(myFBReaderApp);
        myFBReaderApp.initWindow();

        // When the status bar option is off, the flag value is FLAG_FULLSCREEN; setFlags with that
        // mask sets or clears only the fullscreen bit.
        myFullScreenFlag = zlibrary.ShowStatusBarOption.getValue() ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, myFullScreenFlag);

        option = ZLTextStyleCollection.Instance().getBaseStyle().FontSizeOption;

        // Actions are registered under string ids so the engine can run them by name.
        myFBReaderApp.addAction("navigate", new ShowNavigationAction(this, myFBReaderApp));
        myFBReaderApp.addAction("processHyperlink", new ProcessHyperlinkAction(this, myFBReaderApp));
        myFBReaderApp.addAction("setmactivitynull", new SetmActivityNullAction(this, myFBReaderApp));

        myinitView();
        myInitData();
        myInitListener();

        //获取电子书章节列表
        mPresenter.RequestEbookChapterList(bookId);
    }

    /**
     * Receives the download URL; an empty URL is ignored. The target names come from initEbook,
     * which must have run first.
     */
    @Override
    public void downloadEbook(String url) {
        if (!TextUtils.isEmpty(url))
            downLoadEpub(url, path, ebookNameDownload);
    }

    /**
     * Binds every view field; it must run before myInitData and myInitListener, which both use
     * these fields.
     */
    public void myinitView() {
        drawer_layout = findViewById(R.id.drawer_layout);
        myRootView = findViewById(R.id.root_view);
        myMainView = findViewById(R.id.main_view);

        navigation_slider = findViewById(R.id.navigation_slider);
        ebook_chapter_tv = findViewById(R.id.ebook_chapter_tv);
        ebook_listview = findViewById(R.id.ebook_listview);

        ebook_bg1 = findViewById(R.id.ebook_bg1);
        ebook_bg2 = findViewById(R.id.ebook_bg2);
        ebook_bg3 = findViewById(R.id.ebook_bg3);
        ebook_bg4 = findViewById(R.id.ebook_bg4);

        ebook_setting_ll = findViewById(R.id.ebook_setting_ll);
        ebook_setting_ll2 = findViewById(R.id.ebook_setting_ll2);
        go_setting2 = findViewById(R.id.go_setting2);
        show_chapter = findViewById(R.id.show_chapter);
        book_img_iv = findViewById(R.id.book_img_iv);
        book_img_bg = findViewById(R.id.book_img_bg);
        ebook_share = findViewById(R.id.ebook_share);

        ebook_title_rl = findViewById(R.id.ebook_title_rl);
        ebook_back = findViewById(R.id.ebook_back);
        ebook_name = findViewById(R.id.ebook_name);
        book_name_tv = findViewById(R.id.book_name_tv);

        go_lastChapter = findViewById(R.id.go_lastChapter);
        go_nextChapter = findViewById(R.id.go_nextChapter);

        brightness_seekbar = findViewById(R.id.brightness_seekbar);
        fontBigButton = findViewById(R.id.fontsizeBigButton);
        fontSmallButton = findViewById(R.id.fontsizeSmallButton);

        textsize_radigroup = findViewById(R.id.textsize_radigroup);

        ebook_tip_rl1 = findViewById(R.id.ebook_tip_rl1);
        ebook_tip_rl2 = findViewById(R.id.ebook_tip_rl2);
        ebook_tv1 = findViewById(R.id.ebook_tv1);
        ebook_tv2 = findViewById(R.id.ebook_tv2);

        share_rl = findViewById(R.id.share_rl);
        share_close = findViewById(R.id.share_close);
        circle_ll = findViewById(R.id.circle_ll);
        weichat_ll = findViewById(R.id.weichat_ll);
        qq_ll = findViewById(R.id.qq_ll);
        qq_zone_ll = findViewById(R.id.qq_zone_ll);
    }

    /**
     * Expects the launch intent to carry an extras Bundle; missing keys leave the matching fields
     * null.
     */
    private void myInitData() {
        showLoadingDialog("加载中...");

        Bundle bundle = getIntent().getExtras();
        bookId = bundle.getString("bookId");
        bookName = bundle.getString("bookName");
        picUrl = bundle.getString("picUrl");
        author = bundle.getString("author");
        scoreCount = bundle.getString("scoreCount");
        categoryNames = bundle.getString("categoryNames");
        gradeNames = bundle.getString("gradeNames");
        bookAvagScore = bundle.getString("bookAvagScore");

        ImageLoader.load(this, picUrl, book_img_iv);
        setFastBlur(picUrl, book_img_bg);
        book_name_tv.setText(bookName);
        ebook_name.setText(bookName);

        chapterAdapter = new EbookChapterAdapter(this);
        ebook_listview.setAdapter(chapterAdapter);

        //翻页使用滑动动画
        myFBReaderApp.PageTurningOptions.Animation.setValue(ZLView.Animation.slide);

        //屏幕亮度调节
        int screenBrightPercent = SharedPrefs.get("CoreReadActivity_ScreenBrigh_Percent", -1);
        // A stored value of 0 or less means none was saved, since setScreenBrightness never stores
        // below 10. The system 0–255 value is then scaled, e.g. 128 → 100*128/255 = 50 with
        // integer division.
        if (screenBrightPercent <= 0) {
            //若没有保存过屏幕亮度，则应该再日后将屏幕亮度的滑块显示对，如果是有保存，则读取保存值之后，通过了进度条的setListener方法，则已经设置了
            screenBrightPercent = 100 * getSystemBrightness() / 255;
        }
        // No seek bar listener is attached yet at this point, so brightness is applied directly on
        // the next line.
        brightness_seekbar.setProgress(screenBrightPercent);
        setScreenBrightness(screenBrightPercent);

        // The first-use tip shows only on the first entry; the flag is stored right away, so later
        // entries skip it.
        isNotFirst = (boolean) SharedPrefs.get("CoreReadActivity_Ebook_Is_Not_First", false);
        if (!isNotFirst) {
            ebook_tip_rl1.setVisibility(View.VISIBLE);
        }
        SharedPrefs.put("CoreReadActivity_Ebook_Is_Not_First", true);

        //获取阅读进度，直接从数据表中读取
        EBookDao ebookDao = new EBookDao();
        // The local value is a 0–100 percent, e.g. 37.5 becomes 0.375. When none is stored, the
        // server is asked, and getProgress stores its answer already as a fraction.
        jinduFloat = ebookDao.getProgress(bookId);
        if (jinduFloat <= 0) {
            //后台请求上次阅读页数
            mPresenter.ebookGetProgress(bookId);
        } else {
            //0-100的浮点数，获取的时候就除以100
            jinduFloat = jinduFloat / 100;
        }

        //设置背景
        initBookSetting();
    }

    /**
     * Maps the stored background index 1–4 to an engine colour profile, with unknown values
     * falling back to day. It uses the same indices the background buttons save, then refreshes
     * the view.
     */
    public void initBookSetting() {
        backgroundType = SharedPrefs.get("CoreReadActivity_background_type", 0);
        switch (backgroundType) {
            case 1:
                setBgSelected(1);
                myFBReaderApp.runAction("day", new SwitchProfileAction(myFBReaderApp, "defaultLight"));
                break;
            case 2:
                setBgSelected(2);
                myFBReaderApp.runAction("brown", new SwitchProfileAction(myFBReaderApp, "brown"));
                break;
            case 3:
                setBgSelected(3);
                myFBReaderApp.runAction("green", new SwitchProfileAction(myFBReaderApp, "green"));
                break;
            case 4:
                setBgSelected(4);
                myFBReaderApp.runAction("night", new SwitchProfileAction(myFBReaderApp, "defaultDark"));
                break;
            default:
                setBgSelected(1);
                myFBReaderApp.runAction("day", new SwitchProfileAction(myFBReaderApp, "defaultLight"));
                break;
        }
        myFBReaderApp.runAction("refresh", new FBRreshAction(myFBReaderApp, 0));
    }

    /**
     * Clears all four markers and then selects one; a position outside 1–4 leaves none selected.
     */
    public void setBgSelected(int position) {
        ebook_bg1.setSelected(false);
        ebook_bg2.setSelected(false);
        ebook_bg3.setSelected(false);
        ebook_bg4.setSelected(false);
        switch (position) {
            case 1:
                ebook_bg1.setSelected(true);
                break;
            case 2:
                ebook_bg2.setSelected(true);
                break;
            case 3:
                ebook_bg3.setSelected(true);
                break;
            case 4:
                ebook_bg4.setSelected(true);
                break;
        }
    }

    public ZLAndroidWidget getMainView() {
        return myMainView;
    }

    /**
     * Attaches every listener. It runs after myinitView and myInitData, because the handlers read
     * the bound views and loaded fields.
     */
    public void myInitListener() {
        // Fires on every layout pass, but acts only when the book is open and the first jump is
        // pending. It hides the menus, and once the model exists goToProgress runs and clears
        // isFirstInit, so later passes do nothing.
        myMainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isBookOpend && isFirstInit) {
                    isBottomAndTopMenuShow = true;
                    navigate();
                    if (myFBReaderApp.Model != null) {
                        if (isFirstInit) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToProgress();
                                }
                            });
                        }
                    }
                }

            }
        });

        // Two-step first-use tip: the first tap swaps to the second tip and the second tap hides
        // both.
        ebook_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ebook_tip_rl1.setVisibility(View.GONE);
                ebook_tip_rl2.setVisibility(View.VISIBLE);
            }
        });

        ebook_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ebook_tip_rl1.setVisibility(View.GONE);
                ebook_tip_rl2.setVisibility(View.GONE);
            }
        });

        /**
         * 上一章和下一章
         */
        go_lastChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextChapter(-1);
                initProgressBar();
            }
        });
        go_nextChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextChapter(1);
                initProgressBar();
            }
        });

        /**分享*/
        ebook_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forces the menus closed before the share popup opens.
                isBottomAndTopMenuShow = true;
                navigate();

                String userId = App.getInstance().getUserInfo().getId();
                // The share link carries the current user id and the book id. The popup and the
                // inline share panel are given the same link, cover and text.
                String shareUrl = TeacherUtils.getWebHost() + "/share/ebook?roleType=1" + "&userId=" + userId + "&bookId=" + bookId;
                new ShareCardPopup(CoreReadActivity.this).showAt(drawer_layout)
                        .shareContent(shareUrl, "悦书园，孩子们的读书平台", picUrl, "我在读《" + bookName + "》", "", "", null);
                new ShareUtils().initShareViews(circle_ll, weichat_ll, qq_ll, qq_zone_ll, share_rl, CoreReadActivity.this, null, shareUrl, "悦书园，孩子们的读书平台", picUrl, "我在读《" + bookName + "》", "", "", null);
            }
        });

        /**关闭分享*/
        share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_rl.setVisibility(View.GONE);
            }
        });

        /**返回*/
        ebook_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPress();
            }
        });

        /**大字体*/
        fontBigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grows by 2dp only while below 25dp. With a density of 2, 38px becomes 42px,
                // which matches the 21dp radio button.
                if (option.getValue() < DensityUtils.dp2px(CoreReadActivity.this, 25)) {
                    setTextSizeCheckButton(option.getValue() + DensityUtils.dp2px(CoreReadActivity.this, 2));
                }
            }
        });

        /**小字体*/
        fontSmallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shrinks by 2dp only while above 17dp, so the size stays among the five radio
                // steps when it started on one.
                if (option.getValue() > DensityUtils.dp2px(CoreReadActivity.this, 17)) {
                    setTextSizeCheckButton(option.getValue() - DensityUtils.dp2px(CoreReadActivity.this, 2));
                }
            }
        });

        /**日间*/
        ebook_bg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each background button applies its profile, refreshes, saves its index for
                // initBookSetting and updates the selection markers.
                myFBReaderApp.runAction("day", new SwitchProfileAction(myFBReaderApp, "defaultLight"));
                myFBReaderApp.runAction("refresh", new FBRreshAction(myFBReaderApp, 0));

                SharedPrefs.put("CoreReadActivity_background_type", 1);

                setBgSelected(1);
            }
        });

        /**淡黄*/
        ebook_bg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFBReaderApp.runAction("brown", new SwitchProfileAction(myFBReaderApp, "brown"));
                myFBReaderApp.runAction("refresh", new FBRreshAction(myFBReaderApp, 0));

                SharedPrefs.put("CoreReadActivity_background_type", 2);

                setBgSelected(2);
            }
        });

        /**浅绿*/
        ebook_bg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFBReaderApp.runAction("green", new SwitchProfileAction(myFBReaderApp, "green"));
                myFBReaderApp.runAction("refresh", new FBRreshAction(myFBReaderApp, 0));

                SharedPrefs.put("CoreReadActivity_background_type", 3);

                setBgSelected(3);
            }
        });

        /**夜间*/
        ebook_bg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFBReaderApp.runAction("night", new SwitchProfileAction(myFBReaderApp, "defaultDark"));
                myFBReaderApp.runAction("refresh", new FBRreshAction(myFBReaderApp, 0));

                SharedPrefs.put("CoreReadActivity_background_type", 4);

                setBgSelected(4);
            }
        });

        /**设置进度条的时候滚动*/
        navigation_slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // startEndProgressBar holds the page total of the loaded text at touch start;
            // startPageNo is the 1-based page being dragged to, one more than the 0-based slider
            // progress.
            int startEndProgressBar = 0;
            int startPageNo = 0;

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startEndProgressBar = myFBReaderApp.getTextView().pagePosition().Total;
                ebook_chapter_tv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ebook_chapter_tv.setVisibility(View.GONE);
                // In free mode the slider can pass the loaded pages (its max is scaled by
                // allPagesPercent). Releasing there snaps back to the last readable page and shows
                // the locked-content toast.
                if (isFree && startPageNo > startEndProgressBar) {//超出了可阅读的页数，停在最后一页
                    gotoPage(startEndProgressBar);
                    showLastPageToast(true);
                } else {
                    showLastPageToast(false);
                }
                // Reset and repaint show the final page, then the slider is resynced to the real
                // position.
                myMainView.reset();
                myMainView.repaint();
                initProgressBar();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    //当start到end的时候，我要设置进度为最后的end也就是进度条的最大值，则应该用最大页数+1(start为负1下标)
                    startPageNo = progress + 1;
                    float maxEnd = seekBar.getMax() + 1;
                    // Within the readable pages the view follows the drag live and shows the TOC
                    // title (or the book name). Beyond them only an estimated chapter name is
                    // shown.
                    if (startPageNo <= startEndProgressBar) {
                        gotoPage(startPageNo);
                        TOCTree treeByParagraphNumber
                                = myFBReaderApp.getCurrentTOCElement();
                        if (treeByParagraphNumber != null) {
                            ebook_chapter_tv.setText("" + treeByParagraphNumber.getText());
                        } else {
                            ebook_chapter_tv.setText(bookName);
                        }
                    } else {
                        //超出可阅读的页数时，按全书字数比例计算所在的章节名
                        String progressString = getCurrChapterNameForPay(startPageNo, startEndProgressBar);
                        ebook_chapter_tv.setText(progressString);
                    }
                }
            }
        });
        /**设置屏幕亮度时候滚动*/
        brightness_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applied on every change, from the user or from code, and saved by
                // setScreenBrightness.
                setScreenBrightness(progress);
            }
        });

        go_setting2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the first settings panel for the second one; navigate hides both when the
                // menus close.
                ebook_setting_ll.setVisibility(View.GONE);

                ebook_setting_ll2.setVisibility(View.VISIBLE);
            }
        });

        /**左侧章节目录*/
        drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The engine's chapter number is 1-based and the adapter position is 0-based;
                // opening the drawer also closes the menus.
                int chapter = myFBReaderApp.getCurrentChapterNo() - 1;
                chapterAdapter.resetChoosePosition(chapter);
                isBottomAndTopMenuShow = true;
                navigate();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        show_chapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3 is the value of Gravity.LEFT, so this opens the left drawer.
                drawer_layout.openDrawer(3);
            }
        });

        /**
         * 列表的点击事件
         */
        ebook_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawer_layout.closeDrawer(3);
                // In free mode a locked chapter only shows the toast. Otherwise the entity's
                // number is used as the engine TOC paragraph number in openBookText.
                if (isFree && !ebookChapterList.get(position).isFree()) {
                    showLastPageToast(true);
                } else {
                    //后台的章节就是电子书里的章节
                    EBookEntity eBookEntity = ebookChapterList.get(position);
                    showLastPageToast(false);
                    openBookText(eBookEntity.getNo());
                }
            }
        });
    }

    //根据页数跳转到某页
    private void gotoPage(int page) {
        final ZLTextView textView = myFBReaderApp.getTextView();
        if (page == 1) {
            textView.gotoHome();
        } else {
            textView.gotoPage(page);
        }
    }

    /**
     * Compares the TOC entries fetched by number 1 and size-1. If the first one points to a later
     * paragraph than the last, e.g. 120 against 80, the first entry's reference is cleared. Every
     * null along the way ends the method without change.
     */
    public void initFengMian() {
        if (myFBReaderApp == null) return;
        if (myFBReaderApp.Model == null) return;
        TOCTree myTree = myFBReaderApp.Model.TOCTree;
        if (myTree == null) return;
        TOCTree lastTree = myTree.getTreeByParagraphNumber(myTree.getSize() - 1);
        TOCTree firstTree = myTree.getTreeByParagraphNumber(1);
        if (lastTree == null || firstTree == null) return;
        TOCTree.Reference lastReference = lastTree.getReference();
        TOCTree.Reference fistReference = firstTree.getReference();
        if (myFBReaderApp == null) return;
        if (fistReference.ParagraphIndex > lastReference.ParagraphIndex) {
            firstTree.setReference(null, 0);
        }
    }

    /**
     * Applies the size, clears the engine text caches and repaints so pages are laid out again. It
     * checks a radio button only when the value equals one of the five dp2px sizes, but saves any
     * value.
     */
    public void setTextSizeCheckButton(int value) {
        int size1 = DensityUtils.dp2px(this, 17);
        int size2 = DensityUtils.dp2px(this, 19);
        int size3 = DensityUtils.dp2px(this, 21);
        int size4 = DensityUtils.dp2px(this, 23);
        int size5 = DensityUtils.dp2px(this, 25);
        option.setValue(value);

        myFBReaderApp.clearTextCaches();
        myMainView.repaint();

        if (value == size1) {
            textsize_radigroup.check(R.id.textsize_radiobutton1);
        } else if (value == size2) {
            textsize_radigroup.check(R.id.textsize_radiobutton2);
        } else if (value == size3) {
            textsize_radigroup.check(R.id.textsize_radiobutton3);
        } else if (value == size4) {
            textsize_radigroup.check(R.id.textsize_radiobutton4);
        } else if (value == size5) {
            textsize_radigroup.check(R.id.textsize_radiobutton5);
        }

        SharedPrefs.put("CoreReadActivity_TextSize", value);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * False does nothing. True in free mode for a partly free book shows the locked-content
     * message. Otherwise it marks the book completed and shows the last-page toast once per
     * resume.
     */
    public void showLastPageToast(boolean showLastPageToast) {
        if (showLastPageToast) {
            if (isFree && !isAllBookFree) {
                showToast("学生端可以阅读！");
            } else {
                completeReading = "1";
                if (!isGotoPingjia) {
                    showToast("已经是最后一页了！");
                    isGotoPingjia = true;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        share_rl.setVisibility(View.GONE);
        myStartTimer = true;
        isGotoPingjia = false;
        // Start time for the reading duration that recordProgress computes on pause.
        timeMilllis1 = System.currentTimeMillis();
    }

    private long timeMilllis1;

    @Override
    public void onPause() {
        // The analytics event is sent only when the engine reports a chapter above 0; progress is
        // saved before super.onPause.
        int currentChapter = myFBReaderApp.getCurrentChapterNo();
        if (currentChapter > 0) {
            AnalyticsTracker.trackReadingProgress(bookId + "", categoryNames + "", bookName + "", author + "", gradeNames + "", scoreCount + "", bookAvagScore + "", "电子书", currentChapter + "", completeReading);
        }

        myFBReaderApp.stopTimer();
        //保存阅读进度
        recordProgress();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Tells engine API listeners reading has stopped and removes engine popup windows tied to
        // this activity.
        ApiServerImplementation.sendEvent(this, "stopReading");
        PopupPanel.removeAllWindows(myFBReaderApp, this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Matches the registerReceiver in processLogic. The collection is unbound after
        // super.onDestroy, and the engine and library references are then dropped.
        mContext.unregisterReceiver(messageReceiverClass);
        if (riceCakeLoading != null) {
            riceCakeLoading.dismiss();
            riceCakeLoading = null;
        }
        super.onDestroy();
        getCollection().unbind();
        myFBReaderApp = null;
        mZlibrary = null;
        zlibrary = null;
    }

    public void backPress() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Result code 1 switches to full reading: the free flag, the ratio and the model are reset
        // and initEbook runs again. Because isFree is part of the file name, it opens or downloads
        // the full copy. Request code 2 closes the screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 1) {
            isFree = false;
            chapterAdapter.resetIsFree(isFree);
            showLastPageToast(false);
            isFirstInit = true;
            myFBReaderApp.Model = null;
            allPagesPercent = 1;
            showLoadingDialog("加载中...");
            initEbook();
        } else if (requestCode == 2) {
            finish();
        }
    }

    /**
     * Shows the top and bottom menus and leaves fullscreen, or hides both settings panels and the
     * title and goes fullscreen. The slider is synced only when showing.
     */
    public void navigate() {
        if (!isBottomAndTopMenuShow) {
            isBottomAndTopMenuShow = true;

            ebook_setting_ll.setVisibility(View.VISIBLE);
            ebook_title_rl.setVisibility(View.VISIBLE);

            initProgressBar();

            Screenfull(false);
        } else {
            isBottomAndTopMenuShow = false;

            ebook_setting_ll.setVisibility(View.GONE);
            ebook_setting_ll2.setVisibility(View.GONE);
            ebook_title_rl.setVisibility(View.GONE);

            Screenfull(true);
        }
    }

    /**
     * Example: 40 loaded pages with a ratio of 5 give a max of 199 in free mode; the current page
     * 10 sets progress 9, since the slider is 0-based.
     */
    public void initProgressBar() {
        //免费阅读时按全书比例设置进度条最大值
        ZLTextView.PagePosition pagePosition = myFBReaderApp.getTextView().pagePosition();
        if (isFree) {
            navigation_slider.setMax((int) (allPagesPercent * pagePosition.Total) - 1);
        } else {
            navigation_slider.setMax(pagePosition.Total - 1);
        }
        navigation_slider.setProgress(pagePosition.Current - 1);
    }

    /**
     * 得到全书字数占免费章节字数的比例
     */
    public float getAllPagesPercent() {
        float mAllPagesPercent = 1f;
        totalwordCount = 0;
        allwordCount = 0;
        if (isFree) {
            for (EBookEntity eBookEntity : ebookChapterList) {
                if (eBookEntity.isFree()) {
                    totalwordCount = totalwordCount + eBookEntity.getWordCount();
                }
                allwordCount = allwordCount + eBookEntity.getWordCount();
            }
            try {
                mAllPagesPercent = ((float) allwordCount / totalwordCount);
            } catch (Exception e) {
            }
        }
        return mAllPagesPercent;
    }

    /**
     * 得到支付状态下的，当前进度的章节名
     */
    public String getCurrChapterNameForPay(int page, int allPages) {
        //计算到哪里了
        String currProgressString;
        // Turns the slider page into an estimated word offset. With 100000 words, 40 loaded pages
        // and a ratio of 5 there are 200 estimated pages, so page 120 maps to 60000 words.
        float currPageCount = allwordCount * page / (allPagesPercent * allPages);

        long temp = 0;
        // Walks the running word total and returns the first chapter whose total passes the
        // offset; an offset past all chapters gives the last chapter's name.
        for (EBookEntity eBookEntity : ebookChapterList) {
            temp = temp + eBookEntity.getWordCount();
            if (currPageCount < temp) {
                currProgressString = eBookEntity.getName();
                return currProgressString;
            }
        }
        currProgressString = ebookChapterList.get(ebookChapterList.size() - 1).getName();
        return currProgressString;
    }

    /**
     * 获取当前阅读进度，百分比
     */
    public float getJinDu() {
        ZLTextView.PagePosition pagePosition = myFBReaderApp.getTextView().pagePosition();
        // Fraction of the whole book, not just the loaded text: page 10 of 40 with a ratio of 5
        // gives 10/200 = 0.05.
        float jinDu = (float) pagePosition.Current / (allPagesPercent * pagePosition.Total);
        return jinDu;
    }

    /**
     * chapter=1 下一章，chapter=-1上一章
     * 底部的下一章和上一章
     */
    public void goToNextChapter(int chapter) {
        int mCurrChapterNo = myFBReaderApp.getCurrentChapterNo();
        int mChapterCount = myFBReaderApp.Model.TOCTree.getSize() - 1;
        // Cancels any pending label hide from an earlier jump.
        mHanddler.removeCallbacksAndMessages(null);
        // Going back from chapter 1 or from before the first chapter goes to the first page
        // instead of a chapter.
        if (chapter == -1 && mCurrChapterNo <= 1) {
            gotoPage(1);
            myMainView.repaint();
            float jindu = getJinDu() * 100;
            // Rounds the percent to one decimal, e.g. 12.345 → round(123.45) = 123 → 12.3.
            float jindu2 = (float) (Math.round(jindu * 10)) / 10;
            ebook_chapter_tv.setText(jindu2 + "% " + getCurrChapterName());
        } else {
            if (chapter == 1) {
                // Before the first chapter (number 0 or less), "next" opens chapter 1.
                if (mCurrChapterNo <= 0) {
                    openBookText(1);
                    myMainView.repaint();
                    float jindu = getJinDu() * 100;
                    float jindu2 = (float) (Math.round(jindu * 10)) / 10;
                    ebook_chapter_tv.setText(jindu2 + "% " + getCurrChapterName());
                    return;
                }
                // At or past the last TOC entry (size-1), "next" stops; free readers get the
                // toast.
                if (mCurrChapterNo >= mChapterCount) {
                    if (isFree) {
                        showLastPageToast(true);
                    }
                    return;
                }
            }
            openBookText(mCurrChapterNo + chapter);
            myMainView.repaint();
            float jindu = getJinDu() * 100;
            float jindu2 = (float) (Math.round(jindu * 10)) / 10;
            ebook_chapter_tv.setText(jindu2 + "% " + getCurrChapterName());
            ebook_chapter_tv.setVisibility(View.VISIBLE);
            // The progress label stays visible for 500 ms after the jump.
            mHanddler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ebook_chapter_tv.setVisibility(View.GONE);
                }
            }, 500);
        }
    }

    /**
     * 放手后显示的当前章节
     */
    public String getCurrChapterName() {
        TOCTree treeByParagraphNumber
                = myFBReaderApp.getCurrentTOCElement();
        String chapter;
        if (treeByParagraphNumber != null) {
            chapter = "" + treeByParagraphNumber.getText();
        } else {
            chapter = bookName;
        }
        return chapter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // A first back press closes the screen. Other keys go to the reading widget first and then
        // to the default handling, returning true if either handles them.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backPress();
            handled = true;
        } else if (myMainView != null) {
            if ((myMainView.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event)) {
                return true;
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * Looks up the TOC entry by number and moves the book text view to the start of its paragraph,
     * then adds an invisible bookmark and shows the text view. If the engine, model, TOC, entry or
     * reference is missing, it does nothing.
     */
    void openBookText(int no) {
        if (myFBReaderApp != null) {
            if (myFBReaderApp.Model != null) {
                if (myFBReaderApp.Model.TOCTree != null) {
                    TOCTree treeByParagraphNumber
                            = myFBReaderApp.Model.TOCTree.getTreeByParagraphNumber(no);
                    if (treeByParagraphNumber != null) {
                        TOCTree.Reference reference = treeByParagraphNumber.getReference();
                        if (reference != null) {
                            myFBReaderApp.BookTextView.gotoPosition(reference.ParagraphIndex, 0, 0);
                            myFBReaderApp.addInvisibleBookmark();
                            myFBReaderApp.showBookTextView();
                        }
                    }
                }
            }
        }
    }

    private final void switchWakeLock(boolean on) {
        if (on) {
            if (myWakeLock == null) {
                myWakeLockToCreate = true;
            }
        } else {
            if (myWakeLock != null) {
                synchronized (this) {
                    if (myWakeLock != null) {
                        myWakeLock.release();
                        myWakeLock = null;
                    }
                }
            }
        }
    }

    private void setScreenBrightnessAuto() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.screenBrightness = -1.0f;
        getWindow().setAttributes(attrs);
    }

    public int getScreenBrightness() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        int ret = (int) (100 * attrs.screenBrightness);
        return (ret < 0) ? 50 : ret;
    }

    /**
     * Clamps the percent: below 1 becomes 10 and above 100 becomes 100. The window brightness is
     * set as a 0.1–1.0 fraction and saved, e.g. 0 → 10 → 0.1.
     */
    public void setScreenBrightness(int percent) {
        if (percent < 1) {
            percent = 10;
        } else if (percent > 100) {
            percent = 100;
        }
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.screenBrightness = (float) percent / 100;
        getWindow().setAttributes(attrs);
        SharedPrefs.put("CoreReadActivity_ScreenBrigh_Percent", percent);
    }

    private BookCollectionShadow getCollection() {
        return myFBReaderApp.Collection;
    }

    /**
     * 保存阅读进度和阅读时长，保存到数据库及后台
     */
    public void recordProgress() {
        showLoadingDialog("");
        long timeMilllis2 = System.currentTimeMillis();

        long timeConsuming = (timeMilllis2 - timeMilllis1) / 1000;
        //如果时间超过24小时则此次时间不计入
        if (timeConsuming < 0 || timeConsuming > 60 * 60 * 24) {
            timeConsuming = 0;
        }

        float progress = getJinDu() * 100;

        Long chapterId = 0L;
        try {
            // The chapter id comes from the list at the engine chapter number minus 1. Any
            // failure, such as no list or an index out of range, leaves it 0.
            int currChapterNo = myFBReaderApp.getCurrentChapterNo();
            chapterId = ebookChapterList.get(currChapterNo - 1).getId();
        } catch (Exception e) {
        }

        //保存阅读进度，保存到数据库
        EbookProgressInfo info = new EbookProgressInfo();
        info.setBookId(bookId);
        info.setProgress(progress);
        EBookDao ebookDao = new EBookDao();
        ebookDao.saveProgress(info, bookId);

        //保存阅读进度，保存到后台
        mPresenter.ebookRecordProgress(bookId + "", progress + "", chapterId + "", timeConsuming + "");
    }

    /**
     * Sends "1" in free mode and "0" otherwise; the presenter's answer reaches downloadEbook.
     */
    public void requestEbookDownload() {
        String iswhole;
        if (isFree) {
            iswhole = "1";
        } else {
            iswhole = "0";
        }
        mPresenter.ebookGetUrl(bookId + "", iswhole);
    }

    /**
     * 初始化进度，跳转到上次阅读的位置
     */
    public void goToProgress() {
        ZLTextView.PagePosition pagePosition = myFBReaderApp.getTextView().pagePosition();
        isFirstInit = false;
        initFengMian();
        //进入跳转到上次的阅读页数
        if (jinduFloat > 0) {
            // Scales the saved fraction to full-book pages and clamps to the loaded pages.
            // Example: 40 pages, ratio 5, fraction 0.375 gives 75, clamped to page 40.
            float floatPage = allPagesPercent * pagePosition.Total * jinduFloat;
            int mPage = (int) (floatPage > pagePosition.Total ? pagePosition.Total : floatPage);
            gotoPage(mPage);
        } else {
            gotoPage(1);
        }
        myMainView.repaint();
        dismissLoadingDialog();
    }

    /**
     * Tries the rounded image load and falls back to a plain load if it throws.
     */
    public void setFastBlur(String url, ImageView iv) {
        try {
            ImageLoader.loadRounded(this, url, iv);
        } catch (Exception e) {
            ImageLoader.load(this, url, iv);
        }
    }

    private void blur(Bitmap bkg, ImageView view) {
        float radius = 3;
        float scaleFactor = 8;
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor), (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        overlay = BlurUtils.fastBlur(overlay, (int) radius, true);
        view.setImageDrawable(new BitmapDrawable(getResources(), overlay));
        view.setAlpha(0.5f);
    }

    /**是否是全屏*/
    private void Screenfull(boolean b) {
        if (b) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    //当没有设置过屏幕亮度的时候，亮度增进度条应该显示当前系统的亮度值
    private int getSystemBrightness() {
        int systemBrightness = 30;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * Makes the folder if needed, replaces any old partial file with an empty one, then starts the
     * download service with the URL, four threads and the full target path. File errors are shown
     * as toasts and the download still starts.
     */
    public void downLoadEpub(String downLoadUrl, String filePath, String fileName) {
        File file = new File(filePath);
        if (!file.exists()) {
            //不存在先创建文件夹
            try {
                file.mkdirs();
            } catch (Exception e) {
                showToast("" + e.getMessage());
            }
        }
        //删除原文件
        File pdfFile = new File(filePath + fileName);
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
        //新建一个空白文件
        try {
            pdfFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            showToast("" + e.getMessage());
        }
        //启动服务下载文件
        serviceIntent = new Intent(this, BookDownLoadService.class);
        Bundle bundle = new Bundle();
        bundle.putString("downloadUrl", downLoadUrl);
        bundle.putInt("threadNum", 4);
        bundle.putString("filePath", filePath + fileName);
        serviceIntent.putExtras(bundle);
        startService(serviceIntent);
    }

    /**
     * A broadcast with a non-empty "isConnected" extra marks the service connected and opens the
     * book if the chapter list is ready. Any other broadcast is treated as a finished download.
     */
    private BroadcastReceiver messageReceiverClass = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String downloadPathTemp = intent.getStringExtra("path");//下载完成的文件路径
            boolean isConnectString = !TextUtils.isEmpty(intent.getStringExtra("isConnected"));
            if (isConnectString) {//如果有这个值，则已经连接上服务了
                isConnected = true;
                if (isInitEbook) {//如果已经获取完章节列表了
                    initEbook();
                }
            } else {
                String filePathName = path + ebookNameDownload;//服务里下载文件的路径
                // Acts only when the finished path equals this book's temporary file. It renames
                // the file to the final name, stops the service and opens the book from the
                // collection.
                if (filePathName.equals(downloadPathTemp)) {//如果是这个书籍的下载则打开它
                    File file = new File(filePathName);
                    boolean b = file.renameTo(new File(path + ebookName));
                    if (serviceIntent != null) {
                        stopService(serviceIntent);
                    }
                    if (myFBReaderApp != null) {
                        Book book = getCollection().getBookByPath(path + ebookName);
                        isBookOpend = true;
                        myFBReaderApp.openBook(book, null, null);
                        myMainView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * 1、如果有下载文件，则打开
     * 2、如果没下载文件，则去下载并自动打开
     */
    private void initEbook() {
        int bookVision = SharedPrefs.get("CoreReadActivity_BookVision" + bookId, 0);

        path = StorageUtils.getEbookDir();//文件夹
        ebookName = bookId + "if" + isFree + bookVision + "bb.yml";//下载完成后重命名的文件
        ebookNameDownload = bookId + "if" + isFree + bookVision + "bb.dev";//下载的文件

        File file = new File(path + ebookName);
        // A finished file already on disk opens at once; otherwise the download URL is requested
        // and the receiver opens the book later.
        if (file.exists()) {
            Book book = getCollection().getBookByPath(path + ebookName);
            isBookOpend = true;
            myFBReaderApp.openBook(book, null, null);
            myMainView.setVisibility(View.VISIBLE);
        } else {
            //下载电子书
            requestEbookDownload();
        }

        textSize = SharedPrefs.get("CoreReadActivity_TextSize", 0);
        // With no stored size, the font defaults to 19dp with the second radio button; otherwise
        // setTextSizeCheckButton restores it.
        if (textSize <= 0) {
            //默认设置为19号字体大小
            option.setValue(DensityUtils.dp2px(this, 19));
            textsize_radigroup.check(R.id.textsize_radiobutton2);

            myFBReaderApp.clearTextCaches();
            myMainView.repaint();
        } else {
            setTextSizeCheckButton(textSize);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showLoading() {
        showLoadingDialog("");
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void toast(String mesg) {

    }


    /**
     * Chapter rows for this book, loaded in initData; null until then. A position in it is treated
     * as the engine chapter number minus 1.
     */
    private List<EBookEntity> ebookChapterList;

    /**
     * "0" means free mode; any other value, including null, means full reading. The chapters are
     * reloaded from the local table and the word ratio is recomputed.
     */
    @Override
    public void initData(String isFree) {
        if ("0".equals(isFree)) {
            this.isFree = true;
        } else {
            this.isFree = false;
        }
        EBookDao ebookDao = new EBookDao();
        ebookChapterList = ebookDao.findByBookId(bookId);
        chapterAdapter.resetData(ebookChapterList, -1, this.isFree);
        allPagesPercent = getAllPagesPercent();

        // In free mode a locked first chapter means nothing is readable, so the book is not opened
        // and only the toast shows. A free last chapter makes the whole book free.
        if (this.isFree && !ListUtils.isEmpty(ebookChapterList)
                && !ebookChapterList.get(0).isFree()) {
            showLastPageToast(true);
            dismissLoadingDialog();
            isAllBookNeedBuy = true;//全书需要购买
        } else {
            if (this.isFree && !ListUtils.isEmpty(ebookChapterList)
                    && ebookChapterList.get(ebookChapterList.size() - 1).isFree()) {
                isAllBookFree = true;
            }
            // Marks the chapter list ready and opens now only if the service is already connected;
            // otherwise the receiver does it.
            isInitEbook = true;
            if (isConnected) {//如果连接上了服务才进行初始化
                initEbook();
            }
        }
    }

    @Override
    public void getProgress(EbookGetProgressBean mData) {
        // Converts the server's 0–100 percent to the fraction goToProgress uses; a null answer
        // keeps the current value.
        if (mData != null) {
            //获取读书百分比进度
            jinduFloat = mData.getProgress() / 100f;
        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return "电子书阅读";
    }
}
