/*
 * Full-screen popup that shows an enlarged image, sized to the screen and closed by tapping
 * anywhere on its content. Every dismissal, including that tap, also records the dismissed state
 * in the shared PopupStateHolder.
 */
package rennelix.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.common.code.utils.DensityUtils;
import rennelix.utils.PopupStateHolder;

import com.elrira.yuwen.teacher.R;

public class LargeImagePopupWindow extends PopupWindow {
	private Context context;
	private ImageView largeImage;

	public LargeImagePopupWindow(Context context) {
		super(context);
		this.context = context;
		setupView();
	}

	public void setupView() {
		View convertView = View.inflate(context, R.layout.popupwindow_image_enlarge, null);
		// A fully transparent background, so only the inflated layout is visible over the screen.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setOutsideTouchable(true);
		largeImage = (ImageView) convertView.findViewById(R.id.iv_large_image);
		this.setContentView(convertView);
		this.setWidth(DensityUtils.getScreenWidth(context));
		this.setHeight(DensityUtils.getScreenHeight(context));
		// 点击空白处，dismiss
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Runs after super.dismiss(), so the holder is flagged whether dismissal comes from the
		// content tap, an outside touch or a direct call.
		PopupStateHolder.getInstance(context).setPopupDismissed(true);
	}

}
