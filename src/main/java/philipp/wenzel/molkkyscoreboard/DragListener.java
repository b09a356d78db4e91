/*
 * Callbacks for dragging a ListView item: start, each move with coordinates, stop.
 */
package philipp.wenzel.molkkyscoreboard;

import android.view.View;
import android.widget.ListView;

public interface DragListener
{
     void onDrag(int x, int y, ListView listView);
     void onStartDrag(View itemView);
     void onStopDrag(View itemView);
}
