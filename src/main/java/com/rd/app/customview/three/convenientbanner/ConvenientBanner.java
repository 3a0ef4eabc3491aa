package com.rd.app.customview.three.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rd.yangjs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: 一个可无限左右翻的 ViewPager 加一排圆点指示器, 可按间隔自动翻页; 手指按住时暂停.
 * 用法: setPages(creator, datas).setPageIndicator(new int[]{未选中, 选中}), 再 startTurning(毫秒).
 */
public class ConvenientBanner<T> extends LinearLayout {

	/** 多于一页时, 页面重复这么多轮, 从中间开始, 两个方向都能一直翻 */
	private static final int LOOP_ROUNDS = 300;

	private ViewPager viewPager;
	private LinearLayout loPageTurningPoint;
	private final List<T> mDatas = new ArrayList<T>();
	private CBViewHolderCreator<? extends Holder<T>> holderCreator;
	private BannerAdapter adapter;
	private int[] indicatorIds;
	private final List<ImageView> dots = new ArrayList<ImageView>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	/** 自动翻页间隔 */
	private long turningTime;
	/** 调用方要求自动翻页 (startTurning 之后, stopTurning 之前) */
	private boolean canTurn;
	/** 正在自动翻页 (按住时为 false) */
	private boolean turning;

	private final Runnable adSwitchTask = new Runnable() {
		@Override
		public void run() {
			if (turning) {
				if (mDatas.size() > 1) {
					int next = viewPager.getCurrentItem() + 1;
					if (next >= adapter.getCount()) {
						// 翻到头了, 不动声色地回到中间同一张的下一张
						viewPager.setCurrentItem(mDatas.size() * (LOOP_ROUNDS / 2) + next % mDatas.size(), false);
					} else {
						viewPager.setCurrentItem(next, true);
					}
				}
				handler.postDelayed(this, turningTime);
			}
		}
	};

	public ConvenientBanner(Context context) {
		this(context, null);
	}

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.include_viewpager, this, true);
		viewPager = (ViewPager) findViewById(R.id.cbLoopViewPager);
		loPageTurningPoint = (LinearLayout) findViewById(R.id.loPageTurningPoint);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectDot(position);
			}
		});
	}

	/**
	 * 设置页面数据和每页的视图; 可重复调用 (如下拉刷新后), 从第一张重新开始.
	 */
	public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
		this.holderCreator = holderCreator;
		// 拷一份: 调用方之后改自己的 list 不影响正在显示的页
		mDatas.clear();
		if (datas != null) {
			mDatas.addAll(datas);
		}
		if (adapter == null) {
			adapter = new BannerAdapter();
			viewPager.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		int first = mDatas.size() > 1 ? mDatas.size() * (LOOP_ROUNDS / 2) : 0;
		viewPager.setCurrentItem(first, false);
		if (indicatorIds != null) {
			buildDots();
		}
		return this;
	}

	/**
	 * 圆点指示器: ids[0] 未选中, ids[1] 选中. 只有一页时不显示.
	 */
	public ConvenientBanner<T> setPageIndicator(int[] ids) {
		this.indicatorIds = ids;
		buildDots();
		return this;
	}

	/**
	 * 每隔 autoTurningTime 毫秒翻到下一页.
	 */
	public ConvenientBanner<T> startTurning(long autoTurningTime) {
		handler.removeCallbacks(adSwitchTask);
		turningTime = autoTurningTime;
		canTurn = true;
		turning = true;
		handler.postDelayed(adSwitchTask, autoTurningTime);
		return this;
	}

	public void stopTurning() {
		canTurn = false;
		pause();
	}

	private void pause() {
		turning = false;
		handler.removeCallbacks(adSwitchTask);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// 按住时不自动翻
			if (canTurn) {
				pause();
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (canTurn) {
				startTurning(turningTime);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(adSwitchTask);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (turning) {
			handler.removeCallbacks(adSwitchTask);
			handler.postDelayed(adSwitchTask, turningTime);
		}
	}

	private void buildDots() {
		loPageTurningPoint.removeAllViews();
		dots.clear();
		if (indicatorIds == null || indicatorIds.length < 2 || mDatas.size() <= 1) {
			loPageTurningPoint.setVisibility(View.GONE);
			return;
		}
		loPageTurningPoint.setVisibility(View.VISIBLE);
		int pad = (int) (getResources().getDisplayMetrics().density * 4);
		for (int i = 0; i < mDatas.size(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(pad, 0, pad, 0);
			loPageTurningPoint.addView(dot);
			dots.add(dot);
		}
		selectDot(viewPager.getCurrentItem());
	}

	private void selectDot(int pagerPosition) {
		if (dots.isEmpty() || indicatorIds == null) {
			return;
		}
		int real = pagerPosition % mDatas.size();
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setImageResource(i == real ? indicatorIds[1] : indicatorIds[0]);
		}
	}

	private class BannerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mDatas.size() > 1 ? mDatas.size() * LOOP_ROUNDS : mDatas.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int real = position % mDatas.size();
			Holder<T> holder = holderCreator.createHolder();
			View view = holder.createView(getContext());
			holder.UpdateUI(getContext(), real, mDatas.get(real));
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// 数据换过后全部重建
			return POSITION_NONE;
		}
	}
}
