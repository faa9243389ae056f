/*
 * Shows a list of theme books in a dialog and reports which one the user taps. The constructor
 * only stores the current id, the list and the listener, and onCreate builds a vertical
 * RecyclerView over that list with ThemeBookDialogAdapter, which also gets the current id. A tap
 * on a row passes that row's theme book id to the listener and then dismisses the dialog. The
 * close icon dismisses without calling the listener.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.teacher.code.datasource.entity.YuwenChapterListResult;
import app.teacher.code.modules.arrangehw.yuwen.ThemeBookDialogAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ThemeBookListDialog extends AlertDialog
{
    private Context context;
    private ThemeBookSelectListener listener;
    private String themeBookId;
    /**
     * Handed to the adapter in onCreate, so it is read when the dialog is first shown, not when it
     * is constructed.
     */
    private List<YuwenChapterListResult.YuwenThemeBookEntity> themeBooks;

    public ThemeBookListDialog(Context context,String themeBookId,List<YuwenChapterListResult.YuwenThemeBookEntity> themeBooks,ThemeBookSelectListener listener)
    {
        super(context);
        this.context = context;
        this.themeBookId = themeBookId;
        this.themeBooks = themeBooks;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Layout params are read before setContentView and written back after it, unchanged in
        // this dialog.
        window.setContentView(R.layout.theme_book_list_dialog);
        window.setAttributes(lp);

        View close_iv = findViewById(R.id.close_iv);

        RecyclerView mrecyclerview = (RecyclerView) findViewById(R.id.mrecyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrecyclerview.setLayoutManager(mLayoutManager);

        ThemeBookDialogAdapter adapter = new ThemeBookDialogAdapter(R.layout.theme_book_dialog_item,themeBooks);
        adapter.setThemeBookId(themeBookId);
        mrecyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Position indexes the adapter's own data, which was filled from themeBooks in
                // onCreate, so the cast to YuwenThemeBookEntity holds.
                YuwenChapterListResult.YuwenThemeBookEntity entity = (YuwenChapterListResult.YuwenThemeBookEntity) adapter.getData().get(position);
                // The listener is called without a null check, so callers must pass a non-null
                // one. It runs before dismiss, while the dialog is still showing.
                listener.onThemeBookSelected(entity.getThemeBookId());
                dismiss();
            }
        });

        close_iv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Closing only dismisses, and the listener is never told.
                dismiss();
            }
        });
    }

    public interface ThemeBookSelectListener
    {
        void onThemeBookSelected(String themeBookId);
    }
}
