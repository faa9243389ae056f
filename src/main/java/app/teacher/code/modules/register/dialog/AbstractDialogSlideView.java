/*
 * A letter-indexed, single-choice list view for dialogs. It inflates one layout that holds a
 * pull-to-refresh list, a letter side bar and a loading panel, and gets its row adapter from the
 * subclass through getAdapter. Tapping a row or scrolling the list highlights that row's letter in
 * the side bar. Touching a letter scrolls the list to the first row with that letter. Callers
 * switch between the loading panel and the list with showLoading and showData, and learn about
 * selections through an OnSelectionListener.
 */
package app.teacher.code.modules.register.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.view.WaveSideBarView;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * K must supply a head letter for side-bar matching and a choose flag that the adapter's rows read
 * when they are drawn.
 */
public abstract class AbstractDialogSlideView<K extends HeadLetterItem> extends FrameLayout {

    private Context context;
    private BaseQuickAdapter<K, BaseViewHolder> adapter;
    private PtrRecyclerView recyclerView;
    private WaveSideBarView sideBar;
    private View loadingView;
    private View contentView;

    public AbstractDialogSlideView(Context context) {
        this(context, null);
    }

    public AbstractDialogSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractDialogSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    /**
     * getAdapter is called here, during the base constructor and before the subclass's own field
     * initializers run, so an override must not depend on subclass fields at that moment.
     */
    private void initViews() {
        View view = View.inflate(context, R.layout.dialog_school_slide, this);
        contentView = view.findViewById(R.id.content);
        loadingView = view.findViewById(R.id.loadingFl);
        recyclerView = (PtrRecyclerView) view.findViewById(R.id.mRecyclerView);
        adapter = getAdapter();
        // In the library this keeps the adapter's header hidden but its footer shown while the
        // empty view is displayed, so a footer added by a subclass stays reachable on an empty
        // list.
        adapter.setHeaderFooterEmpty(false, true);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyPtrHandler();
        recyclerView.setEmptyInfo(R.drawable.my_yuedubaogao_empty_image, "暂无数据～");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter hides the field; the unchecked cast is to this view's item type.
                K data = (K) adapter.getData().get(position);
                if (data != null) {
                    // indexOf gives -1 when the row's letter is not among the side-bar letters.
                    sideBar.setChoose(sideBar.getLetters().indexOf(data.getHeadLetter()));
                    // Tapping the row that is already selected does nothing, so the listener never
                    // hears about the same item twice in a row.
                    if (selected != data) {
                        // 将之前选择的取消
                        if (selected != null) {
                            // onClear is sent only when a previous choice is being replaced; the
                            // first selection goes straight to call.
                            selected.setIsChoose(false);
                            selected = data;
                            if (listener != null) {
                                listener.onClear();
                            }
                        } else {
                            selected = data;
                        }
                        data.setIsChoose(true);
                        // The whole list is refreshed so that both the old and the new row redraw
                        // their choose state.
                        adapter.notifyDataSetChanged();
                        if (listener != null) {
                            listener.call(data);
                        }
                    }
                }
            }
        });
        // 滑动时侧边栏跟着高亮
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int firstItem = manager.findFirstVisibleItemPosition();
                    // The first visible row's letter drives the highlight, so the side bar follows
                    // the scroll position.
                    if (!ListUtils.isEmpty(adapter.getData())) {
                        K data = adapter.getData().get(firstItem);
                        if (data != null) {
                            sideBar.setChoose(sideBar.getLetters().indexOf(data.getHeadLetter()));
                        }
                    }
                }
            }
        });


        // The side bar is looked up after the listeners above are registered; those listeners read
        // it only when they fire, after construction.
        sideBar = (WaveSideBarView) view.findViewById(R.id.waveSideBarView);
        sideBar.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onTouchLetterChange(String letter) {
                ((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(findPositionByLetter(letter), 0);
            }
        });

    }

    /**
     * 展示数据
     */
    public void showData(List<K> datas, List<String> letters) {
        // Replacing the data and the letters together keeps side-bar indexes in line with the
        // rows' head letters.
        adapter.setNewData(datas);
        sideBar.setLetters(letters);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void setLetter(List<String> letters) {
        sideBar.setLetters(letters);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * call receives the newly chosen item, and onClear is sent just before it whenever an earlier
     * choice is dropped.
     */
    public interface OnSelectionListener<T> extends ValueCallback<T> {
        void onClear();
    }

    public abstract BaseQuickAdapter<K, BaseViewHolder> getAdapter();

    private OnSelectionListener<K> listener;

    public void setListener(OnSelectionListener<K> listener) {
        this.listener = listener;
    }

    /**
     * Holds the single chosen item; its choose flag is the only one this view sets to true.
     */
    private K selected;

    /**
     * 根据字母获取索引
     */
    int findPositionByLetter(String letter) {
        // Starts at 0, so a letter with no matching row scrolls to the top.
        int index = 0;
        if (!ListUtils.isEmpty(adapter.getData())) {
            // Linear search for the first match: rows with letters [A, A, B] and letter "B" give
            // 2. This relies on the rows being grouped by letter.
            for (int i = 0; i < adapter.getData().size(); i++) {
                K s = adapter.getData().get(i);
                if (s.getHeadLetter().equals(letter)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public PtrRecyclerView getRecyclerView() {
        return recyclerView;
    }
}
