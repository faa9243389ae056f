/*
 * Feeds a list of ad banners to a recycling pager: it inflates one image view per page, loads each
 * banner's image, and records an ad-load event every time a page is bound and a click event on
 * tap. With infinite looping on, the count becomes Integer.MAX_VALUE and positions wrap around
 * modulo the list size. resetData swaps in a new list and makes the next several getItemPosition
 * calls return POSITION_NONE, so that pages already built are recreated with the new data.
 */
package app.teacher.code.modules.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.mirobex.AdsView.AdsUtils;
import com.mirobex.Entity.AdsBannerBean;
import com.mirobex.manager.AdsManager;
import com.elrira.yuwen.teacher.R;

import java.util.List;

import app.teacher.code.analytics.AnalyticsTracker;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

	private List<AdsBannerBean> imageIdList;
	private Activity context;
	private int size;
	private boolean isInfiniteLoop;
	private int childCount = 0;

	public ImagePagerAdapter(Activity context, List<AdsBannerBean> imageIdList) {
		this.context = context;
		this.imageIdList = imageIdList;
		this.size = ListUtils.size(imageIdList);
		isInfiniteLoop = false;
	}

	/**
	 * Looping only takes effect when the list is non-empty; an empty list falls through to
	 * ListUtils.size.
	 */
	@Override
	public int getCount() {
		// Infinite loop
		return !ListUtils.isEmpty(imageIdList) && isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.size(imageIdList);
	}

	public void resetData(List<AdsBannerBean> imageIdList){
		// An empty replacement list is ignored and the old data stays, but notifyDataSetChanged
		// still runs.
		if (!ListUtils.isEmpty(imageIdList)) {
			this.imageIdList = imageIdList;
			this.size = ListUtils.size(this.imageIdList);
			// This arms one POSITION_NONE answer per item. With 5 banners, the next 5
			// getItemPosition calls force those pages to be rebuilt, and after that the default
			// answer returns.
			childCount = this.size;
		}
		notifyDataSetChanged();
	}
	/**
	 * get real position
	 */
	private int getPosition(int position) {
		// For example, with 3 banners, pager position 7 maps to banner 7 % 3 = 1.
		return isInfiniteLoop ? position % size : position;
	}

	@Override
	public int getItemPosition(Object object)
	{
		if(childCount>0)
		{
			childCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	@Override
	public View getView(final int position, View view, ViewGroup container) {
		ViewHolder viewHolder;
		// Inflates and tags a holder only for a fresh view; a recycled view keeps its holder in
		// the tag.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = View.inflate(context,R.layout.banner_layout,null);
			viewHolder.imageView = (ImageView) view.findViewById(R.id.iv_banner);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		try {
			final AdsBannerBean banner = imageIdList.get(getPosition(position));
			viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AdsManager.trackAdClick("T10201", banner.getId() + "", banner.getTitle());
					// The click is always tracked, but the link opens only when the banner has a
					// non-empty image URL.
					if (!TextUtils.isEmpty(banner.getImgStandard())) {
						AdsUtils.openAdLink(banner.getId(), banner.getDoneType(),
								banner.getGoUrl(), banner.getShareFlag(), banner.getShareTitle(),
								banner.getShareSubTitle(), banner.getShareUrl(), "Banner", context);
						AnalyticsTracker.trackModelContentClick("banner", banner.getGoUrl());
					}
				}
			});
			ImageLoader.loadWithPlaceholder(context, banner.getImgStandard(),
					viewHolder.imageView, R.drawable.banner_default, R.drawable.banner_default);
			// 统计广告展现
			AdsManager.trackAdLoad("T10201", banner.getId() + "", banner.getTitle());
		} catch (Exception e) {
			// A failed lookup or image load is only printed; the view is still returned, and a
			// recycled view keeps whatever it showed before.
			e.printStackTrace();
		}
		return view;
	}

	private static class ViewHolder {

		ImageView imageView;
	}

	/**
	 * @return the isInfiniteLoop
	 */
	public boolean isInfiniteLoop() {
		return this.isInfiniteLoop;
	}

	/**
	 * @param isInfiniteLoop
	 *            the isInfiniteLoop to set
	 */
	public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		// Returns the adapter so the call can be chained right after construction.
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}
}
