package library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the pull-to-refresh library (not served by any registry): only the members the
 * app calls. A drag down from the top of the content, or up from its end, past a threshold
 * starts a refresh; the caller's request ends it with onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean canPullDown() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean canPullUp() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int THRESHOLD_DP = 48;

	protected final T refreshableView;

	private Mode mode = Mode.PULL_FROM_START;

	private OnRefreshListener2<T> listener;

	private boolean refreshing;

	private float downY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** The content is scrolled to its top / its end. */
	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	/** Shows or hides the refreshing state. */
	protected abstract void onRefreshing(boolean refreshing);

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public Mode getMode() {
		return mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void onRefreshComplete() {
		refreshing = false;
		onRefreshing(false);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			return false;
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dy = ev.getY() - downY;
			int direction = pullDirection(dy);
			if (direction != 0 && !refreshing && listener != null
					&& Math.abs(dy) >= THRESHOLD_DP * getResources().getDisplayMetrics().density) {
				refreshing = true;
				onRefreshing(true);
				if (direction > 0) {
					listener.onPullDownToRefresh(this);
				} else {
					listener.onPullUpToRefresh(this);
				}
			}
		}
		return true;
	}

	/** 1 for a pull down the mode allows, -1 for a pull up, 0 for none. */
	private int pullDirection(float dy) {
		if (dy > 0 && mode.canPullDown() && isReadyForPullStart()) {
			return 1;
		}
		if (dy < 0 && mode.canPullUp() && isReadyForPullEnd()) {
			return -1;
		}
		return 0;
	}
}
