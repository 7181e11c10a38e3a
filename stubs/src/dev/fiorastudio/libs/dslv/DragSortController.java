// Stand-in for the studio's libs: reads a DragSortListView's touches; a press on a row's drag
// handle, released over another row, moves that row there.
package dev.fiorastudio.libs.dslv;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;

public class DragSortController implements View.OnTouchListener,
		DragSortListView.FloatViewManager {

	private DragSortListView mList;
	private int mDragHandleId;
	private boolean mSortEnabled = true;

	private boolean mDragging;
	private int mFromPosition;

	public DragSortController(DragSortListView list) {
		mList = list;
	}

	public void setDragHandleId(int id) {
		mDragHandleId = id;
	}

	// removal settings are not kept; removing is not done here (the app's rows delete by
	// their own button)
	public void setClickRemoveId(int id) {
	}

	public void setRemoveEnabled(boolean enabled) {
	}

	public void setSortEnabled(boolean enabled) {
		mSortEnabled = enabled;
	}

	// a drag always starts on the press (the app's mode 0)
	public void setDragInitMode(int mode) {
	}

	public void setRemoveMode(int mode) {
	}

	// true only while dragging, so plain taps still reach the list's item click
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		int x = (int) ev.getX(), y = (int) ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDragging = false;
			if (!mList.isDragEnabled())
				return false;
			int pos = mList.pointToPosition(x, y);
			if (pos != AdapterView.INVALID_POSITION && isDataRow(pos)
					&& isOnDragHandle(pos, x, y)) {
				mDragging = true;
				mFromPosition = pos;
				// keep the parents from taking the move as a scroll
				ViewParent parent = mList.getParent();
				if (parent != null)
					parent.requestDisallowInterceptTouchEvent(true);
			}
			return mDragging;

		case MotionEvent.ACTION_MOVE:
			return mDragging;

		case MotionEvent.ACTION_UP:
			if (!mDragging)
				return false;
			mDragging = false;
			if (mSortEnabled && mList.isDragEnabled()) {
				int to = clampToData(targetPosition(y));
				if (mFromPosition != to) {
					int headers = mList.getHeaderViewsCount();
					mList.drop(mFromPosition - headers, to - headers);
				}
			}
			return true;

		case MotionEvent.ACTION_CANCEL:
			boolean was = mDragging;
			mDragging = false;
			return was;

		default:
			return mDragging;
		}
	}

	// the row whose bottom lies below y (a divider counts for the row after it); above the
	// rows the first one shown, below them the last
	private int targetPosition(int y) {
		int n = mList.getChildCount();
		if (n == 0)
			return mFromPosition;
		int i = 0;
		while (i < n - 1 && y >= mList.getChildAt(i).getBottom())
			i++;
		return mList.getFirstVisiblePosition() + i;
	}

	private boolean isDataRow(int pos) {
		int headers = mList.getHeaderViewsCount();
		return pos >= headers && pos < mList.getCount() - mList.getFooterViewsCount();
	}

	private int clampToData(int pos) {
		int first = mList.getHeaderViewsCount();
		int last = mList.getCount() - mList.getFooterViewsCount() - 1;
		return Math.max(first, Math.min(last, pos));
	}

	// whether (x, y), in list coordinates, lies on the row's drag handle
	private boolean isOnDragHandle(int pos, int x, int y) {
		View row = mList.getChildAt(pos - mList.getFirstVisiblePosition());
		if (row == null)
			return false;
		View handle = mDragHandleId == 0 ? null : row.findViewById(mDragHandleId);
		if (handle == null || handle.getVisibility() != View.VISIBLE)
			return false;
		Rect r = new Rect(0, 0, handle.getWidth(), handle.getHeight());
		mList.offsetDescendantRectToMyCoords(handle, r);
		return r.contains(x, y);
	}
}
