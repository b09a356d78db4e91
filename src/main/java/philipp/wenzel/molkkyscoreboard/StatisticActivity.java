/*
 * Builds a statistics page at runtime from every row of the player table, filling two side-by-side
 * linear layouts. One layout gets a right-aligned label for each statistic and the other gets the
 * matching centered value. The rows line up only because each label view is added together with
 * exactly one value view. The data source is opened, its cursor is walked once, and both are
 * closed at the end of onCreate; an empty result only shows a toast. Average points per shot is
 * the one value computed here rather than read from the database.
 */
package philipp.wenzel.molkkyscoreboard;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class StatisticActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistic);

		LinearLayout ll = (LinearLayout) findViewById(R.id.LinearLayoutStatisticsNotes);
		LinearLayout llt = (LinearLayout) findViewById(R.id.LinearLayoutStatisticsData);

		int numberWins;
		int numberFailures;
		int numberGames;
		int numberDisqualified;
		int numberShots;
		int numberPoints;
		int numberScoreOver;
		float averagePoints;

		String name; 
		//get all Players from DB
		PlayersDataSource datasource = new PlayersDataSource(this);
		datasource.open();
		
		// Columns are read by position further down: indexes 1 to 8 match name through score_over
		// in the table's declared order. The two team columns are never shown.
		Cursor cursor = datasource.getCursorForAllPlayers();
		LinearLayout.LayoutParams editParams_Notes = new LinearLayout.LayoutParams(  
		        LinearLayout.LayoutParams.WRAP_CONTENT,  
		        LinearLayout.LayoutParams.WRAP_CONTENT );
		editParams_Notes.gravity = Gravity.RIGHT;
		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(  
		        LinearLayout.LayoutParams.WRAP_CONTENT,  
		        LinearLayout.LayoutParams.WRAP_CONTENT );
		editParams.gravity = Gravity.CENTER;
		
		// With no rows, isAfterLast is already true, so after the toast the loop below adds
		// nothing.
		if(cursor.getCount() == 0)
		{
			Toast toast = Toast.makeText(this,"Nothing to see! Play first mölkky!", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		 // Each pass reads the current row and then builds its views, so the cursor must already
		 // be on the first row when the loop begins.
		 while(cursor.isAfterLast() == false){
			 name = cursor.getString(1);
			 numberWins = cursor.getInt(2);
			 numberDisqualified = cursor.getInt(3);
			 numberFailures = cursor.getInt(4);
			 numberGames = cursor.getInt(5);
			 numberShots = cursor.getInt(6);
			 numberPoints = cursor.getInt(7);
			 numberScoreOver = cursor.getInt(8);
			 // A player with zero shots gets an average of 0, because float division by zero shots
			 // would give NaN or Infinity. For example, 45 points over 10 shots gives 4.5.
			 if(numberShots > 0)
			 {
				 averagePoints = (float)numberPoints / numberShots;
			 } else averagePoints = 0;
			 // Advancing here, before the views are built, is fine because every value needed has
			 // already been copied into locals above.
			 cursor.moveToNext();
			 // Each statistic adds one label to ll and one value to llt in the same order, which
			 // keeps row n of both columns aligned. setLines(1) holds every row to one line.
			 TextView tv = new TextView(this);
			 tv.setLines(1);
			 tv.setLayoutParams(editParams_Notes);
			 tv.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv.setText("Player:");
			 ll.addView(tv);
			 TextView tvd = new TextView(this);
			 tvd.setLines(1);
			 tvd.setLayoutParams(editParams);
			 tvd.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tvd.setText(name);
			 llt.addView(tvd);
			 TextView tv1 = new TextView(this);
			 tv1.setLines(1);
			 tv1.setLayoutParams(editParams_Notes);
			 tv1.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv1.setText("Number of games won:");
			 ll.addView(tv1);
			 TextView tv1d = new TextView(this);
			 tv1d.setLines(1);
			 tv1d.setLayoutParams(editParams);
			 tv1d.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv1d.setText(String.valueOf(numberWins));
			 llt.addView(tv1d);
			 
			 TextView tv2 = new TextView(this);
			 tv2.setLines(1);
			 tv2.setLayoutParams(editParams_Notes);
			 tv2.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv2.setText("Number of games played:");
			 ll.addView(tv2);
			 TextView tv2d = new TextView(this);
			 tv2d.setLines(1);
			 tv2d.setLayoutParams(editParams);
			 tv2d.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv2d.setText(String.valueOf(numberGames));
			 llt.addView(tv2d);
			 
			 TextView tv3 = new TextView(this);
			 tv3.setLines(1);
			 tv3.setLayoutParams(editParams_Notes);
			 tv3.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv3.setText("Number of disqualifications:");
			 ll.addView(tv3);
			 TextView tv3d = new TextView(this);
			 tv3d.setLines(1);
			 tv3d.setLayoutParams(editParams);
			 tv3d.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv3d.setText(String.valueOf(numberDisqualified));
			 llt.addView(tv3d);
			 
			 TextView tv4 = new TextView(this);
			 tv4.setLines(1);
			 tv4.setLayoutParams(editParams_Notes);
			 tv4.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv4.setText("Number of missed shots:");
			 ll.addView(tv4);
			 TextView tv4d = new TextView(this);
			 tv4d.setLines(1);
			 tv4d.setLayoutParams(editParams);
			 tv4d.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv4d.setText(String.valueOf(numberFailures));
			 llt.addView(tv4d);
			 
			 TextView tv5 = new TextView(this);
			 tv5.setLines(1);
			 tv5.setLayoutParams(editParams_Notes);
			 tv5.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv5.setText("Number of all shots:");
			 ll.addView(tv5);
			 TextView tv5d = new TextView(this);
			 tv5d.setLines(1);
			 tv5d.setLayoutParams(editParams);
			 tv5d.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv5d.setText(String.valueOf(numberShots));
			 llt.addView(tv5d);
			 
			 TextView tv6 = new TextView(this);
			 tv6.setLines(1);
			 tv6.setLayoutParams(editParams_Notes);
			 tv6.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv6.setText("Number of all points:");
			 ll.addView(tv6);
			 TextView tv6d = new TextView(this);
			 tv6d.setLines(1);
			 tv6d.setLayoutParams(editParams);
			 tv6d.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv6d.setText(String.valueOf(numberPoints));
			 llt.addView(tv6d);
			 
			 TextView tv7 = new TextView(this);
			 tv7.setLines(1);
			 tv7.setLayoutParams(editParams_Notes);
			 tv7.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv7.setText("Number of score overs:");
			 ll.addView(tv7);
			 TextView tv7d = new TextView(this);
			 tv7d.setLines(1);
			 tv7d.setLayoutParams(editParams);
			 tv7d.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv7d.setText(String.valueOf(numberScoreOver));
			 llt.addView(tv7d);
			 
			 TextView tv8 = new TextView(this);
			 tv8.setLines(1);
			 tv8.setLayoutParams(editParams_Notes);
			 tv8.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv8.setText("Average points per shot:");
			 ll.addView(tv8);
			 TextView tv8d = new TextView(this);
			 tv8d.setLines(1);
			 tv8d.setLayoutParams(editParams);
			 tv8d.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 // The average is formatted to one decimal using the default locale, so the separator
			 // may be a comma; 4.5 shows as 4.5 and 3.333 as 3.3.
			 tv8d.setText(String.format("%.1f",averagePoints));
			 llt.addView(tv8d);
			 
			 // A blank spacer is added to both columns so they stay the same length and the next
			 // player's rows remain paired.
			 TextView tv9 = new TextView(this);
			 tv9.setLayoutParams(editParams);
			 tv9.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv9.setText(" ");
			 ll.addView(tv9);
			 TextView tv10 = new TextView(this);
			 tv10.setLayoutParams(editParams);
			 tv10.setTextAppearance(this, android.R.style.TextAppearance_Small);
			 tv10.setText(" ");
			 llt.addView(tv10);
		 }
		 // The cursor is closed before its data source, and the views already hold the values as
		 // text.
		 cursor.close();
		 datasource.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added here, and returning true still lets the menu be displayed.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Returning false reports the settings item as not handled here, and any other item goes
		// to the default handling.
		if (id == R.id.action_settings) {
			return false;
		}
		return super.onOptionsItemSelected(item);
	}
}
