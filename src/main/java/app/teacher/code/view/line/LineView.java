/*
 * A matching-question widget: it inflates a layout holding a left option list, a right option list
 * and a BaseLineView that draws connections between them. setOptions sorts both lists, sizes the
 * columns and row height from the longest option text, and passes the same row height and the
 * larger row count to the line view so that its points line up with the list rows. When clicks are
 * enabled, taps on the lists are turned into line-view indices (left position * 2, right position
 * * 2 + 1) and passed to BaseLineView.connect. Answer lines and wrong lines can also be given
 * directly as "row-row" strings.
 */
package app.teacher.code.view.line;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ExerciseOptionEntity;
import app.teacher.code.view.MyListview;

import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineView extends FrameLayout {

	private MyListview leftList;
	private MyListview rightList;
	private BaseLineView lineView;

	// 连线画line的初始点Index
	private List<Integer> selectedIndexes;

	private List<ExerciseOptionEntity> leftOptions;
	private List<ExerciseOptionEntity> rightOptions;

	private OptionAdapter leftAdapter;
	private OptionAdapter rightAdapter;

	/**
	 * This default is used in raw pixels; only setLisTextPandingAndMarging converts a value from
	 * dp.
	 */
	private int padding =30;
	// 字体大小
	private int textSize = 15;
	// 单个字符占用的像素大小
	private int itemWidth;
	
	private Context context;

	public LineView(Context context) {
		this(context, null);
	}

	public LineView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.mylineview_layout, this);
		this.context = context;
		initViews();

	}

	private void initViews() {
		leftList = (MyListview) findViewById(R.id.list_left);
		rightList = (MyListview) findViewById(R.id.list_right);
		lineView = (BaseLineView) findViewById(R.id.line_view);
		selectedIndexes = new ArrayList<Integer>();

		leftOptions = new ArrayList<ExerciseOptionEntity>();
		rightOptions = new ArrayList<ExerciseOptionEntity>();
		leftAdapter = new OptionAdapter(context, leftOptions);
		rightAdapter = new OptionAdapter(context, rightOptions);

		leftList.setAdapter(leftAdapter);
		rightList.setAdapter(rightAdapter);
	}
	
	/**
	 * selectedIndexes holds line-view indices with the newest tap at position 0. An even value
	 * means a left row is waiting for a right row to complete the pair.
	 */
	private void setItemClickListeners(){
		
		leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(selectedIndexes.size()>=2){
					for(int i =1;i<selectedIndexes.size();i++){
						selectedIndexes.remove(i);
					}
				}
				
				// The new left tap is put at the front so that position 1 holds the earlier
				// selection, whose parity decides whether the taps are replaced or connected.
				selectedIndexes.add(0, position*2);
				
				if(selectedIndexes.size()>=2){
					//说明 有一个左选项 已经被选了 现在要去寻找右选项
					if(selectedIndexes.get(1) % 2==0){
						//这个左选项被选了 说明选重复了 以第二次选为准
						leftAdapter.setSelectedPosition(position);
						leftAdapter.notifyDataSetChanged();
					}else{
						//说明选择了 左右各一个选项
						lineView.connect(selectedIndexes.get(1), selectedIndexes.get(0));
						selectedIndexes.clear();
						//并将 左list 恢复为 未选中状态
						leftAdapter.setSelectedPosition(-1);
						leftAdapter.notifyDataSetChanged();
					}
				}else{
					leftAdapter.setSelectedPosition(position);
					leftAdapter.notifyDataSetChanged();
					//说明这是这次左选项被选中
				}
			}
		});
		
		rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//连线后自动选中 leftList 中的下一个选项
				if(selectedIndexes.size()>=1 && selectedIndexes.get(0)%2==0){//说明 左边有选项被选中
					// The right row becomes the new head, so get(1) is the waiting even index and
					// get(0) is the odd one, which matches the order connect expects.
					selectedIndexes.add(0, position*2+1);
					lineView.connect(selectedIndexes.get(1), selectedIndexes.get(0));
					selectedIndexes.clear();
					int nextLeftIndex = leftAdapter.getSelectedPosition();
					//取leftlist下的下一个选项，到末尾则回到第一个
					if(nextLeftIndex == (leftOptions.size() -1)){
						nextLeftIndex = 0;
					}else{
						nextLeftIndex++;
					}
					leftAdapter.setSelectedPosition(nextLeftIndex);
					leftAdapter.notifyDataSetChanged();
					selectedIndexes.add(0, nextLeftIndex*2);
				}
				
			}
		});
	}
	
	/**
	 * The padding is added to both the column width and the row height in setOptions, so it must
	 * be set before that call.
	 */
	public void setLisTextPandingAndMarging(int padding){
		this.padding = DensityUtils.dp2px(context, padding);
	}
	
	/**
	 * itemWidth is the pixel width given to one character. It must be set before setOptions,
	 * because otherwise it is 0 and every row is only as tall as the padding.
	 */
	public void setListTextSize(int sp) {
		textSize = sp;
		itemWidth = DensityUtils.dp2px(context,textSize+2);
	}
	
	public void setOptions(List<ExerciseOptionEntity> left,List<ExerciseOptionEntity> right){
		// Both caller lists are sorted in place in ascending order of getOp, so row positions
		// follow that order and not the order in which the lists were given.
		Collections.sort(left, new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				return com((ExerciseOptionEntity)lhs, (ExerciseOptionEntity)rhs);
			}

			public int com(ExerciseOptionEntity o1, ExerciseOptionEntity o2) {
				return (o1.getOp() > o2.getOp()) ? 1 : -1;
			}
		});
		Collections.sort(right, new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				return com((ExerciseOptionEntity)lhs, (ExerciseOptionEntity)rhs);
			}

			public int com(ExerciseOptionEntity o1, ExerciseOptionEntity o2) {
				return (o1.getOp() > o2.getOp()) ? 1 : -1;
			}
		});

		leftOptions= left;
		rightOptions = right;
		
		// maxLength starts at 1, so a column is never narrower than one character plus padding,
		// even when every text is empty.
		int maxLength = 1;
		for(ExerciseOptionEntity option: left){
			maxLength = maxLength>=option.getCo().length() ? maxLength:option.getCo().length();
		}
		for(ExerciseOptionEntity option: right){
			maxLength = maxLength>=option.getCo().length() ? maxLength:option.getCo().length();
		}

		//每一排最多显示五个,超过5个换行
		if(maxLength >= 5){
			leftList.setLayoutParams(new LinearLayout.LayoutParams(5*itemWidth+padding, ViewGroup.LayoutParams.MATCH_PARENT));
			rightList.setLayoutParams(new LinearLayout.LayoutParams(5*itemWidth+padding, ViewGroup.LayoutParams.MATCH_PARENT));
			// Rows are maxLength / 5 rounded up, so 5 characters take one row. With maxLength 12,
			// itemWidth 40 and padding 30, that is 3 rows and an item height of 3 * 40 + 30 = 150.
			double line = (maxLength+4)/5;
			int itemHeight = (int) (line *itemWidth+padding);
			leftAdapter.setItemHeight(itemHeight);
			rightAdapter.setItemHeight(itemHeight);
			lineView.setItemHeight(itemHeight);
		}else{
			// For example, with itemWidth 40, padding 30 and a longest text of 3 characters, each
			// column is 150 wide and each row is 70 tall.
			leftList.setLayoutParams(new LinearLayout.LayoutParams(itemWidth*maxLength+padding, ViewGroup.LayoutParams.MATCH_PARENT));
			rightList.setLayoutParams(new LinearLayout.LayoutParams(itemWidth*maxLength+padding, ViewGroup.LayoutParams.MATCH_PARENT));
			leftAdapter.setItemHeight(itemWidth + padding);
			rightAdapter.setItemHeight(itemWidth + padding);
			lineView.setItemHeight(itemWidth + padding);
		}
		
		// 设置连线控件的大小
		int size = left.size() >= right.size() ? left.size() : right.size();
		lineView.setSize(size);
		leftAdapter.setOptions(left);
		rightAdapter.setOptions(right);
	}
	
	public void setAnswerLineList(List<String> other){
		lineView.setAnswerLineList(other);
	}
	
	
	public void setWrongLineList(List<String> other){
		lineView.setWrongList(other);
	}
	
	/**
	 * Passing false installs nothing and leaves any listeners already set in place.
	 */
	public void setItemClickAble(boolean isNeed){
		if(isNeed){
			setItemClickListeners();
		}
	}
	

	class ItemHolder {
		private TextView label;

		public ItemHolder(View view) {
			label = (TextView) view.findViewById(R.id.line_item_tv);
		}
	}

	/**
	 * Shows one option per row at the shared row height and highlights the row at
	 * selectedPosition; the value -1 means no row is highlighted.
	 */
	class OptionAdapter extends BaseAdapter {

		private Context context;
		private List<ExerciseOptionEntity> options;
		private int itemHeight;
		
		private int selectedPosition = -1;
		
		public OptionAdapter(Context context,List<ExerciseOptionEntity> options) {
			super();
			this.context = context;
			this.options = options;
		}
		
		public void setOptions(List<ExerciseOptionEntity> options){
			this.options = options;
			this.notifyDataSetChanged();
		}
		
		public void setItemHeight(int height){
			itemHeight = height;
		}
		
		public int getSelectedPosition() {
			return selectedPosition;
		}

		public void setSelectedPosition(int selectedPosition) {
			this.selectedPosition = selectedPosition;
		}

		@Override
		public int getCount() {
			return options.size();
		}

		@Override
		public Object getItem(int position) {
			return options.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ItemHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.lineview_item, null);
				holder = new ItemHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ItemHolder) convertView.getTag();
			}
			
			// The fixed height is applied only after setItemHeight has been given a positive
			// value; before that, the inflated row keeps its own size.
			if(itemHeight>0){
				convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, itemHeight));
			}
 
			// textSize is read from the enclosing LineView, so both columns always use the same
			// size in dp.
			holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
			// Joining with "" shows the text "null" when getCo returns null.
			holder.label.setText(options.get(position).getCo() + "");
			
			if(selectedPosition == position){
				holder.label.setBackgroundResource(R.drawable.shape_blue_10corner);
				holder.label.setTextColor(Color.WHITE);
			}else{
				holder.label.setBackgroundResource(R.drawable.shape_corner_write10_stoke_e8);
				holder.label.setTextColor(Color.parseColor("#333333"));
			}

			return convertView;
		}

	}
	
	
}
