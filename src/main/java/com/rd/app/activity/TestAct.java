/*
 * Test screen for a pull-down slime effect. Touch events on the activity stretch a SlimeView by
 * the distance dragged since the press, and lifting the finger returns it to its base height.
 * ACTION_DOWN stores the start Y and resets LastHeight, ACTION_MOVE grows the view through
 * applyHeaderLayout, and ACTION_UP calls changeHeadView.
 */
package com.rd.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.rd.app.customview.SlimeView;
import com.rd.framework.log.Log;
import com.rd.yangjs.R;

public class TestAct extends Activity{
	SlimeView slimeView;
	LinearLayout ll_test;
	private enum RefreshState {
		Initial, Refreshing
	}
	//下落前那条线的Y值
	private float oldY=0;
	//重绘View后的Y值
	private float newY;
	//整个View的高 (默认RefreshState.Initail时获得)
	private int headerViewHeight = 60;
	//Slime绘画开始前的头,相当于是界面的最高点
	private int slimeViewHeight = 55;
	//设定一个高度，表明整个View的高是多少
	private int LastHeight;
	
	/**
	 * refreshState is only assigned here, so drags always draw and changeHeadView always takes the
	 * Initial branch.
	 */
	private RefreshState refreshState = RefreshState.Initial;
	public interface ProgressBarCallBack {
		void onProgressBar();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_test);
		ll_test=(LinearLayout) findViewById(R.id.ll_test);
		slimeView=(SlimeView) findViewById(R.id.slimeView);
		measureView(ll_test);
		measureView(slimeView);
		
	}

	// 绘制Slime图形,下落显示出来的图形
		private void applyHeaderLayout(MotionEvent ev) {
			if (refreshState == RefreshState.Initial) {
				int currentY = (int) ev.getY(); // 获取Y值,实时更新,并不是固定的
				// Only drags between 5 and 150 pixels below the press point redraw. For example,
				// from oldY 100 a move to 103 is ignored, 180 draws 80, and 260 is ignored,
				// leaving the last size in place.
				newY = currentY;
				// 上下的幅度大于5才开始绘制
				if (newY > oldY + 5 && newY - oldY < 150) {
					Log.d("SlimeRefreshListView","开始绘制");
					Log.d("newY",""+currentY);
					Log.d("oldY",""+oldY);
					// 去绘制
					slimeView.setDraw((int) (newY - oldY));
					//当绘制时，给父容器增加相应下落的高度
					new AbsListView.LayoutParams(
							AbsListView.LayoutParams.FILL_PARENT,
							LastHeight+5);
					// oldY is set only on ACTION_DOWN, so the height is the start height plus the
					// whole distance from the press point. From 60, moves at +10 then +20 give 70
					// then 80.
					LastHeight=headerViewHeight+(int) (newY-oldY);
					// The view is given 5 more than LastHeight, so a LastHeight of 80 gives a
					// height of 85.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LastHeight+5);
					slimeView.setLayoutParams(params);
					
				}
			}
		}
		// 根据ACTION下的一些方法,监听触摸的一些变化
		@Override
		 public boolean onTouchEvent(MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Log.d("SlimeRefreshListView", "ACTION_DOWN");
				// 初始Y值为当前手指Y值
				oldY = event.getY();
				newY = event.getY();
				Log.d("LastHeight", ""+LastHeight);
				//当按下时，将整个View的高度设定为headerViewHeight
				LastHeight=headerViewHeight;
				break;
			case MotionEvent.ACTION_MOVE:
				Log.d("SlimeRefreshListView", "ACTION_MOVE");
				// 绘制Slime图形
				applyHeaderLayout(event);
				break;
			case MotionEvent.ACTION_UP:
				Log.d("SlimeRefreshListView", "ACTION_UP");
				changeHeadView();
				break;
			}
			// The event still goes to the default Activity handling, and its result is returned.
			return super.onTouchEvent(event);
		}
		// 在一些状态下对SlimeView进行重置
		private void reset() {
			// Returns the slime view to slimeViewHeight (55) and calls setReset on it, undoing the
			// stretch from the drag.
			setHeadViewHeight(headerViewHeight);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					slimeViewHeight);
			slimeView.setLayoutParams(params);
			slimeView.setReset();
		}
		private void setHeadViewHeight(int height) {
			new AbsListView.LayoutParams(
					AbsListView.LayoutParams.FILL_PARENT, height);
		}
		private void changeHeadView() {
			if (refreshState == RefreshState.Initial) {
				Log.d("SlimeRefreshListView", "RefreshState.Initial");
				reset();
			} else if (refreshState == RefreshState.Refreshing) {
				Log.d("SlimeRefreshListView", "RefreshState.Refreshing");
				reset();
			}
		}

	/**
	 * Measures a view before it is laid out. With no layout params it assumes a match-parent width
	 * and a wrap-content height.
	 */
	private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 is UNSPECIFIED with size 0, so a fixed p.width stays EXACTLY at that
        // width while match or wrap leaves the width free.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 , p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            // A positive height such as 55 becomes EXACTLY 55; zero, wrap-content and match-parent
            // all become UNSPECIFIED.
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }
}
