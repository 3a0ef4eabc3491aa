/*
 * Shows a fixed loading row only while refreshing, with no pull progress; the public
 * pull-to-refresh list reveals its loading layout during the pull, with changing labels.
 */
package library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh list: a ListView whose one header row shows the refresh
 * state, so item positions start at 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	private TextView header;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(0, 16, 0, 16);
		header.setVisibility(View.GONE);
		header.setText("正在加载…");
		list.addHeaderView(header, null, false);
		return list;
	}

	@Override
	protected boolean isReadyForPullStart() {
		return refreshableView.getChildCount() == 0
				|| (refreshableView.getFirstVisiblePosition() == 0 && refreshableView.getChildAt(0).getTop() >= 0);
	}

	@Override
	protected boolean isReadyForPullEnd() {
		int count = refreshableView.getCount();
		return count == 0 || refreshableView.getLastVisiblePosition() >= count - 1;
	}

	@Override
	protected void onRefreshing(boolean refreshing) {
		header.setVisibility(refreshing ? View.VISIBLE : View.GONE);
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setEmptyView(View emptyView) {
		refreshableView.setEmptyView(emptyView);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}
}
