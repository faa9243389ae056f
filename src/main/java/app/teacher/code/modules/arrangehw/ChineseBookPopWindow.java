/*
 * Popup that lists grades on one side and, for the chosen grade, the books of that grade. On
 * construction it picks a starting grade: first a grade already marked checked in the shared data,
 * else the default grade id, else the first grade. It then fills the book list. A grade click
 * filters the books again. A book click marks the selection, reports the book and grade to the
 * listener and dismisses. Check flags are stored on the entity objects inside gradeBookData, so
 * they persist into any later popup built from the same data. The activity background stays dimmed
 * from construction until dismissal.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.teacher.code.datasource.entity.AllGradeBookEntity;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.GradeListBean;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class ChineseBookPopWindow extends PopupWindow {

    private Activity activity;
    private View contentView;
    private ChineseGradePopAdapter gradeAdapter;
    private PtrRecyclerView bookRecyclerView;
    private RecyclerView gradeRecyclerView;
    private ChineseBookPopAdaper bookAdapter;
    private View rootView;
    private OnBookSelectListener selectListener;
    /**
     * Its grade and book entities are changed in place by every check and uncheck step in this
     * class.
     */
    private final AllGradeBookEntity gradeBookData;
  /**
   * Package-private. It is set during initViews and on each grade click, and it is read when a
   * book is chosen and on dismiss.
   */
  GradeListBean selectedGrade;

    /**
     * initViews runs before initPopupSettings and already dims the activity, so the dimming starts
     * at construction rather than at showAsDropDown.
     */
    public ChineseBookPopWindow(Activity activity, AllGradeBookEntity gradeBookData, OnBookSelectListener selectListener) {
        super(activity);
        this.activity = activity;
        this.gradeBookData = gradeBookData;
        this.selectListener = selectListener;
        initViews();
        initPopupSettings();
    }

    /**
     * An alpha of exactly 1 clears the dim flag. Any other value adds it. For example, 0.5f dims
     * the window behind and 1f restores it.
     */
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    private void initViews() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_chinesebook, null);
        setContentView(contentView);
        rootView = contentView.findViewById(R.id.root);
        bookRecyclerView = contentView.findViewById(R.id.recycle_books);
        bookRecyclerView.setEmptyPtrHandler();
        ((RelativeLayout) contentView.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        bookAdapter = new ChineseBookPopAdaper(activity);
        bookRecyclerView.setAdapter(bookAdapter);
        gradeRecyclerView = contentView.findViewById(R.id.recycle_grade);
        gradeRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        gradeAdapter = new ChineseGradePopAdapter(activity);
        List<BookEntity> bookList = new ArrayList<>();
        // getCheckedGradeId returns -1 when no grade is checked, so this branch runs only for a
        // checked grade with a positive id. For example, if grade 3 is checked, only books with
        // gradeId 3 are listed.
        if(getCheckedGradeId() > 0){
            for (BookEntity bookEntity : gradeBookData.getBookList()) {
                if(bookEntity.getGradeId() == getCheckedGradeId()){
                    bookList.add(bookEntity);
                }
            }
            for (GradeListBean grade : gradeBookData.getGradeList()) {
                if(grade.getId() == getCheckedGradeId()){
                    selectedGrade = grade;
                }
            }
            // This branch keeps the books' existing check flags and fills the list through the
            // recycler view, not through bookAdapter.setNewData.
            bookRecyclerView.setData(bookList);
            gradeAdapter.setNewData(gradeBookData.getGradeList());
        }else {
            for (GradeListBean grade : gradeBookData.getGradeList()) {
                if(grade.getId() == gradeBookData.getDefaultGradeId()){
                    grade.setChecked(true);
                    selectedGrade = grade;
                }
            }
            // Falls back to the first grade when no grade matches the default id. An empty grade
            // list makes get(0) throw.
            if(selectedGrade == null){
                selectedGrade = gradeBookData.getGradeList().get(0);
            }
            for (BookEntity bookEntity : gradeBookData.getBookList()) {
                if(bookEntity.getGradeId() == selectedGrade.getId()){
                    bookList.add(bookEntity);
                }
            }
            // Clears the flags on every book of every grade before marking one, so at most one
            // book carries the check from this step.
            clearBookChecks();
            // A default book id of 0 checks the first book of the grade. Any other id checks the
            // book with that id, and if none matches, no book is checked.
            if(gradeBookData.getDefaultBookId() == 0){
                if(bookList.size() > 0){
                    bookList.get(0).setChecked(true);
                }
            }else{
                for (BookEntity book : bookList) {
                    if(book.getId() == gradeBookData.getDefaultBookId()){
                        book.setChecked(true);
                    }
                }
            }

            bookAdapter.setNewData(bookList);
            gradeAdapter.setNewData(gradeBookData.getGradeList());
        }

        gradeRecyclerView.setAdapter(gradeAdapter);
        // On dismiss, the selected grade's string flag is reset and the background alpha is
        // restored to 1. The boolean checked flag is left as it is.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (activity != null) {
                    if(selectedGrade != null){
                        selectedGrade.setIsChecked("");
                        gradeAdapter.notifyDataSetChanged();
                    }
                    ChineseBookPopWindow.setBackgroundAlpha(activity, 1f);
                }
            }
        });

        // Clears both flag forms on all grades, marks the tapped grade with the string flag "1",
        // and passes that grade's books to the recycler view as page 0.
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clearGradeChecks();
                selectedGrade = gradeAdapter.getData().get(position);
                //更新这个item的状态
                selectedGrade.setIsChecked("1");
                gradeAdapter.notifyDataSetChanged();
                //更新bookList
                List<BookEntity> bookList = new ArrayList<>();
                for (BookEntity bookEntity : gradeBookData.getBookList()) {
                    if(gradeAdapter.getData().get(position).getId() == bookEntity.getGradeId()){
                        bookList.add(bookEntity);
                    }
                }
                bookRecyclerView.setPageData(bookList, 0);
            }
        });
        // Only one book stays checked. The current grade gets its boolean flag, so the next popup
        // built from this data opens on that grade. The listener is called before dismiss, and
        // dismiss then runs the reset in onDismiss.
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clearBookChecks();
                if(selectedGrade != null){
                    selectedGrade.setChecked(true);
                }
                bookAdapter.getData().get(position).setChecked(true);
                selectListener.onBookSelected(bookAdapter.getData().get(position),selectedGrade);
                dismiss();
            }
        });
        setBackgroundAlpha(activity,0.5f);

    }

    private void initPopupSettings() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with focusable set to true lets the popup
        // take key events such as back. Outside touches are turned off.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);
        setFocusable(true);
    }


    /**
     * On API 24 and above, the height is set to the screen height minus the anchor's bottom edge
     * so the popup fills the space below the anchor. For example, a screen height of 1920 with an
     * anchor bottom of 300 gives a height of 1620.
     */
    @Override
    public void showAsDropDown(View anchor) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pop_translate_in_form_bottom);
        rootView.setAnimation(animation);
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Resets both the boolean and the string form of each grade's check, then redraws the list.
     */
    private void clearGradeChecks(){
        for (GradeListBean gradeListBean : gradeAdapter.getData()) {
            gradeListBean.setChecked(false);
            gradeListBean.setIsChecked("");
        }
        gradeAdapter.notifyDataSetChanged();

    }
    /**
     * Iterates over every book in gradeBookData, not only the books the adapter currently shows.
     */
    private void clearBookChecks(){
        for (BookEntity bookEntity : gradeBookData.getBookList()) {
            bookEntity.setChecked(false);
        }
        bookAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the id of the first checked grade in list order, or -1 when none is checked.
     */
    private int getCheckedGradeId(){
        for (GradeListBean grade : gradeBookData.getGradeList()) {
            if(grade.isChecked()){
                return grade.getId();
            }
        }
        return -1;

    }

   public interface OnBookSelectListener {
        void onBookSelected(BookEntity bookEntity,GradeListBean gradeData);
    }

}
