package philipp.wenzel.molkkyscoreboard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The team spinners' adapter. It is built on the application context, so it draws every item in
 * black to stay readable on the spinner whatever theme that context carries.
 */
public class MyArrayAdapter extends ArrayAdapter<String> {

	public MyArrayAdapter(Context context, int resource) {
		super(context, resource);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getView colours the closed spinner and getDropDownView the open list; both need it.
		return blackText(super.getView(position, convertView, parent));
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return blackText(super.getDropDownView(position, convertView, parent));
	}

	/**
	 * The item layout must be a TextView itself, as this cast requires.
	 */
	private View blackText(View view) {
		((TextView) view).setTextColor(Color.BLACK);
		return view;
	}
}
