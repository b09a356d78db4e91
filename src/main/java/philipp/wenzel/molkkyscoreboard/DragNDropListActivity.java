package philipp.wenzel.molkkyscoreboard;

import android.app.ListActivity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the players in play order; a row dragged onto another moves that player there, in the
 * lists that the board plays and shows. Going back returns to the board.
 */
public class DragNDropListActivity extends ListActivity implements DragListener, DropListener {

	private ArrayAdapter<Player> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drag_ndrop_list);

		// The adapter is built on GameData's own listOfPlayer, so a move made in onDrop shows once
		// notifyDataSetChanged runs.
		adapter = new ArrayAdapter<Player>(this, R.layout.dragitem, R.id.TextView01, GameData.getInstance().listOfPlayer) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				((TextView) row.findViewById(R.id.TextView01)).setText(getItem(position).getName());
				return row;
			}
		};
		setListAdapter(adapter);

		DragNDropListView list = (DragNDropListView) getListView();
		list.setDragListener(this);
		list.setDropListener(this);
	}

	/**
	 * Moves the player in the play order and in the table alike, as randomPlayerList keeps them.
	 */
	@Override
	public void onDrop(int from, int to) {
		GameData game = GameData.getInstance();
		// Remove first, then insert at to: moving row 0 of [Anna, Ben, Cleo] to 2 gives [Ben,
		// Cleo, Anna].
		game.listOfPlayer.add(to, game.listOfPlayer.remove(from));
		// The same indices move the table list, so both lists must be at least as long as the
		// larger index.
		game.listOfTablePlayer.add(to, game.listOfTablePlayer.remove(from));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onStartDrag(View itemView) {
		itemView.setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * Scrolls the list while the finger is near its top or bottom edge, so that every row can be
	 * reached.
	 */
	@Override
	public void onDrag(int x, int y, ListView listView) {
		// Example: an 800 px list has 100 px edge zones and scrolls 25 px per move event inside
		// them.
		int edge = listView.getHeight() / 8;
		if (y < edge) {
			listView.scrollListBy(-edge / 4);
		} else if (y > listView.getHeight() - edge) {
			listView.scrollListBy(edge / 4);
		}
	}

	@Override
	public void onStopDrag(View itemView) {
		itemView.setBackgroundResource(R.color.transparent);
	}
}
