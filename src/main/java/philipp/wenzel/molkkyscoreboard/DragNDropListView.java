/*
 * Turns raw touches into a row drag: a press on a row starts it, each move reports the finger, and
 * a release on another row reports the move. startPosition and dragView carry the drag from one
 * event to the next. Both listeners are called without a null check, so they must be set before a
 * row is pressed.
 */
package philipp.wenzel.molkkyscoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list whose rows are dragged with the finger: it tells the DragListener where the drag is and
 * the DropListener from which position to which position a row was dropped.
 */
public class DragNDropListView extends ListView {

	private DragListener dragListener;
	private DropListener dropListener;
	private int startPosition;
	private View dragView;

	public DragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragListener(DragListener listener) {
		dragListener = listener;
	}

	public void setDropListener(DropListener listener) {
		dropListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startPosition = pointToPosition(x, y);
			if (startPosition == INVALID_POSITION) {
				break;
			}
			// Only visible rows have child views, so the adapter position is offset by the first
			// visible one: position 12 with row 10 first shown is child 2.
			dragView = getChildAt(startPosition - getFirstVisiblePosition());
			dragListener.onStartDrag(dragView);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (dragView == null) {
				break;
			}
			dragListener.onDrag(x, y, this);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragView == null) {
				break;
			}
			dragListener.onStopDrag(dragView);
			dragView = null;
			int endPosition = pointToPosition(x, y);
			// A cancel, a release off every row or a release on the starting row moves nothing.
			if (ev.getAction() == MotionEvent.ACTION_UP && endPosition != INVALID_POSITION && endPosition != startPosition) {
				dropListener.onDrop(startPosition, endPosition);
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
