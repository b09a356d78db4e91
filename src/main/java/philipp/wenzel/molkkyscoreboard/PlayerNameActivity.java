/*
 * Lets the user pick stored players for a new game, add or delete players, and start the board.
 * onCreate loads every player from PlayersDataSource and builds one checkbox per player. When the
 * launching intent's "isTeam" extra is true, it adds a team spinner after each checkbox. values,
 * listOfCheck and listOfSpinnerTeam stay index-aligned with each other and with the checkbox
 * layout's children. The start button calls createGame, which rebuilds the shared GameData
 * singleton from the checked players and the intent extras. It then asks whether to reorder,
 * shuffle or keep the order before launching CurrentBoardActivity.
 */
package philipp.wenzel.molkkyscoreboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class PlayerNameActivity extends Activity{

	
	/**
	 * Set in the constructor to the newest instance; the add button's listener uses it as the
	 * Context for dp conversion.
	 */
	private static PlayerNameActivity instance;
	private PlayersDataSource datasource;
	/**
	 * builder confirms deleting the checked players; builderOrder offers reorder, random or
	 * unchanged order once createGame has succeeded.
	 */
	AlertDialog.Builder builder, builderOrder;
	/**
	 * One LayoutParams object shared by the edit field, the three buttons and every team spinner,
	 * so later changes to it (margins, size, gravity) apply to all of them.
	 */
	LinearLayout.LayoutParams editParams;
	LinearLayout layoutCheckBox;
	/**
	 * Index i in listOfCheck, values and, in team mode, listOfSpinnerTeam all describe the same
	 * player; createGame and the delete handler rely on this alignment.
	 */
	List<CheckBox> listOfCheck = new ArrayList<CheckBox>();
	List<Spinner> listOfSpinnerTeam = new ArrayList<Spinner>();
	List<PlayerDB> values;
	ArrayList<String> listSpinner = new ArrayList<String>();
	
	
	public PlayerNameActivity(){
		instance = this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_player_name);
		
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutPlayerName);
		layout.setOrientation(LinearLayout.VERTICAL);
		layoutCheckBox = (LinearLayout) findViewById(R.id.layoutPlayerNameCheckbox);
		layoutCheckBox.setOrientation(LinearLayout.VERTICAL);
		
		// builder for delete option
		builder = new AlertDialog.Builder(this);
		builder.setTitle("Confirm");
		builder.setMessage("Are you sure?");

		builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Deletes each checked player from the database, the lists and the layout.
				// Removing entry i shifts later entries down, so i and sizeOfList are decremented
				// to check the same index again. Example: with B and C checked in [A, B, C], B
				// goes at i=1, i drops to 0 and returns to 1, where C now sits and is removed too.
				int sizeOfList = listOfCheck.size();
				datasource.open();
				for (int i = 0; i < sizeOfList; i++) {
					if (listOfCheck.get(i).isChecked() ) {
						// Must run before values.remove(i), which drops the PlayerDB holding the
						// id to delete.
						datasource.deletePlayer(values.get(i));
						values.remove(i);
						listOfCheck.remove(i);
						if(getIntent().getExtras().getBoolean("isTeam") ){
							// In team mode each player owns two children, checkbox then spinner,
							// so player i's checkbox is child 2i. After it is removed the spinner
							// shifts into 2i, and the second call removes it.
							layoutCheckBox.removeViewAt(i*2);
							layoutCheckBox.removeViewAt(i*2);
							listOfSpinnerTeam.remove(i);
						}else{
							layoutCheckBox.removeViewAt(i);
						}
						sizeOfList--;
						i--;
					}
				}
				datasource.close();
				dialog.dismiss();
			}
		});

		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		
		
		// builder for order list
		builderOrder = new AlertDialog.Builder(this);
		builderOrder.setTitle("Order");
		builderOrder.setMessage("Do you want to change the position of the players?");

		builderOrder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// createGame already ran when the start button showed this dialog; it runs again
				// here to rebuild GameData, and if it fails nothing is launched.
				if(createGame() ){
				// Start the board, then the reorder list on top of it
				Intent in = new Intent(PlayerNameActivity.this, CurrentBoardActivity.class);
				startActivity(in);
				finish();
				// Started after the board so the reorder list opens above it, even though this
				// activity has already been finished.
				Intent in1 = new Intent(PlayerNameActivity.this, DragNDropListActivity.class);
				startActivity(in1);
				}
				dialog.dismiss();
			}
		});

		// Uses the GameData that createGame filled just before the dialog was shown.
		builderOrder.setNegativeButton("No, let's play molkky", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Start the board
				Intent in = new Intent(PlayerNameActivity.this, CurrentBoardActivity.class);
				startActivity(in);
				finish();
				dialog.dismiss();
			}
		});
		
		builderOrder.setNeutralButton("Random", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				randomPlayerList();
				// Start the board
				Intent in = new Intent(PlayerNameActivity.this, CurrentBoardActivity.class);
				startActivity(in);
				finish();
				dialog.dismiss();
			}
		});

		
		// The data from the database
		datasource = new PlayersDataSource(this);
		datasource.open();
		values = datasource.getAllPlayer();
		datasource.close();
		
		
		// Its 360 px width is replaced below by 230 dp, along with height, margins and gravity.
		editParams = new LinearLayout.LayoutParams(360, LayoutParams.WRAP_CONTENT);
		// p is shared by every checkbox and the label; 230 dp is converted to pixels for the
		// current screen density.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(360, LayoutParams.WRAP_CONTENT);
		p.setMargins(0, 0, 0, 0);
		p.gravity = Gravity.CENTER_HORIZONTAL;
		p.width = this.getPxFromDp(230, this);
		
		
		for (PlayerDB name : values) {
			CheckBox cb = new CheckBox(this.getApplicationContext());
			cb.setText(name.getPlayerName());
			cb.setLayoutParams(p);
			layoutCheckBox.addView(cb);
			listOfCheck.add(cb);
			// The team spinner goes directly under its checkbox; its position 0 to 3 becomes the
			// player's team index in createGame.
			if(getIntent().getExtras().getBoolean("isTeam") ){
				Spinner sp = new Spinner(this);
				MyArrayAdapter ad = new MyArrayAdapter(this.getApplicationContext(), android.R.layout.simple_list_item_1);
				ad.add("Team Red");
				ad.add("Team Blue");
				ad.add("Team Green");
				ad.add("Team Yellow");
				sp.setAdapter(ad);
				sp.setLayoutParams(editParams); 
				layoutCheckBox.addView(sp);
				listOfSpinnerTeam.add(sp);	
			}
		}
		
		TextView tv = new TextView(this);
		tv.setLayoutParams(p);
		
		tv.setText("New Player:");
		tv.setTextAppearance(this, android.R.style.TextAppearance_Medium);
		layout.addView(tv);
		
		final EditText ed = new EditText(this);
		ed.setLayoutParams(editParams);
		layout.addView(ed);
		
		// These values change editParams after ed already holds it, so the edit field also gets
		// the 55 dp height and 230 dp width.
		editParams.setMargins(7, 15, 0, 0);
		editParams.gravity = Gravity.CENTER_HORIZONTAL;
		editParams.height = this.getPxFromDp(55, this);
		editParams.width = this.getPxFromDp(230, this);
		
		Button addButton = new Button(this);
		addButton.setBackgroundResource(R.drawable.pin_6);
		addButton.setPadding(this.getPxFromDp(70, this), 0, 0, 0);
		addButton.setText(R.string.addButton);
		addButton.setTypeface(null, Typeface.BOLD);
		addButton.setLayoutParams(editParams);
		layout.addView(addButton);
		addButton.setOnTouchListener(new Button.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Returning true on ACTION_DOWN keeps the following UP and CANCEL events coming to
				// this listener; 0x77000000 lays half-transparent black over the button to show
				// the press.
				case MotionEvent.ACTION_DOWN:
					Button view = (Button) v;
					view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
					v.invalidate();
				   return true;
				case MotionEvent.ACTION_UP:
					// checkPlayerName returns "" for blank or duplicate input, and that empty
					// result skips storing anything.
					String name = checkPlayerName(ed.getText().toString());
					if(name != "" ){
						datasource.open();
						// The returned PlayerDB carries the new row's id, which deletion and
						// createGame later need.
						PlayerDB player = datasource.addPlayer(name);	
						datasource.close();
						ed.setText("");
						values.add(player);
						// A fresh params object with the same settings as p; getPxFromDp needs a
						// Context, taken from instance.
						LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(360, LayoutParams.WRAP_CONTENT);
						p.setMargins(0, 0, 0, 0);
						p.width = getPxFromDp(230, instance);
						p.gravity = Gravity.CENTER_HORIZONTAL;
						CheckBox cb = new CheckBox(getApplicationContext());
						cb.setText(name);
						cb.setLayoutParams(p);
						layoutCheckBox.addView(cb);
						listOfCheck.add(cb);
						
						if(getIntent().getExtras().getBoolean("isTeam") ){
							Spinner sp = new Spinner(getApplicationContext());
							MyArrayAdapter ad = new MyArrayAdapter(getApplicationContext(), android.R.layout.simple_list_item_1);
							ad.add("Team Red");
							ad.add("Team Blue");
							ad.add("Team Green");
							ad.add("Team Yellow");
							sp.setAdapter(ad);
							sp.setLayoutParams(editParams); 
							layoutCheckBox.addView(sp);
							listOfSpinnerTeam.add(sp);
							
						}
					}
					// fall through to clear the pressed state
		    case MotionEvent.ACTION_CANCEL:
				// Also reached from ACTION_UP, so the press overlay is cleared whenever the finger
				// lifts.
				view = (Button) v;
				view.getBackground().clearColorFilter();
				view.invalidate();
		    	break;
		    }
				
				
				return true;
			}
		});

		
		
		Button startButton = new Button(this);
		startButton.setText(R.string.startGameButton);
		startButton.setBackgroundResource(R.drawable.pin_7);
		startButton.setPadding(this.getPxFromDp(70, this), 0, 0, 0);
		startButton.setTypeface(null, Typeface.BOLD);
		// Changes gravity on the shared editParams, so the add button, edit field and spinners are
		// centred this way too.
		editParams.gravity = Gravity.CENTER;
		startButton.setLayoutParams(editParams);
		layout.addView(startButton);
		startButton.setOnTouchListener(new Button.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Button view = (Button) v;
					view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
					v.invalidate();
					break;
		        case MotionEvent.ACTION_UP:
		        	// The order dialog appears only when 2 to 12 players are checked; otherwise
		        	// createGame has already shown a toast.
		        	if(createGame()){
		        		AlertDialog alert = builderOrder.create();
		        		alert.show();
		        	}
		        	// fall through to clear the pressed state
		        case MotionEvent.ACTION_CANCEL:
					view = (Button) v;
					view.getBackground().clearColorFilter();
					view.invalidate();
		        	break;
		        case MotionEvent.ACTION_MOVE:
		        	break;
				}
				
				return true;
			}
		});
		Button deleteButton = new Button(this);
		deleteButton.setBackgroundResource(R.drawable.pin_8);
		deleteButton.setPadding(this.getPxFromDp(70, this), 0, 0, 0);
		deleteButton.setTypeface(null, Typeface.BOLD);
		deleteButton.setText(R.string.deleteButton);
		deleteButton.setLayoutParams(editParams);
		layout.addView(deleteButton);
		deleteButton.setOnTouchListener(new Button.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Button view = (Button) v;
					view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
					v.invalidate();
					break;
		        case MotionEvent.ACTION_UP:
		        	// Only shows the confirmation; the dialog's YES handler does the deletion.
		        	AlertDialog alert = builder.create();
				    alert.show();
				    // fall through to clear the pressed state
		        case MotionEvent.ACTION_CANCEL:
					view = (Button) v;
					view.getBackground().clearColorFilter();
					view.invalidate();
		        	break;
		        case MotionEvent.ACTION_MOVE:
		        	break;
		        }
				
				return true;
			}
		});
		
		

	}
	
	
	@Override
	protected void onResume(){
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Resets the GameData singleton's counters and lists and copies the options from the intent
	 * extras "numScore", "numMiss", "endsWithWinner" and "isTeam". It then adds one Player per
	 * checked box. Returns true only for 2 to 12 checked players; on false, GameData still holds
	 * the players that were added.
	 */
	public boolean createGame(){
		GameData game = GameData.getInstance();
		
		game.currentPlayer = 0;
		game.currentRound = 1;
		game.numPlayer = 0;
		game.numPlayerOutOfGame = 0;
		game.listOfPlayer.clear();
		game.listOfTablePlayer.clear();
		game.isUndoAvailable = false;
		game.old_Round = 1;
		game.old_numPlayerOutOfGame = 0;
		game.undoPlayerNum = 0;
		game.isReadyForTeamPlay = false;
		game.listOfTeams.clear();
		game.listOfTableBestPlayer.clear();
		game.currentGameIsRunning = true;
		game.pointsGoal = getIntent().getExtras().getInt("numScore");
		game.maxFailures = getIntent().getExtras().getInt("numMiss");
		game.gameEndsWithFirstWinner = getIntent().getExtras().getBoolean("endsWithWinner");
		game.isTeamMode = getIntent().getExtras().getBoolean("isTeam");
		
		for (int i = 0; i < listOfCheck.size(); i++) {
			if (listOfCheck.get(i).isChecked() ) {
				game.numPlayer++;
			
			// values.get(i) matches checkbox i; the Player gets the points goal and the database
			// id.
			Player p = new Player(values.get(i).getPlayerName(),game.pointsGoal, values.get(i).getId());
			// add team (spinner position is the team index)
			if( getIntent().getExtras().getBoolean("isTeam") ){
				// Spinner entries are Red, Blue, Green and Yellow in that order, so choosing Team
				// Green gives position 2 and team 2.
				switch(listOfSpinnerTeam.get(i).getSelectedItemPosition() ){
					case 0: p.setTeam(0);
					break;
					case 1: p.setTeam(1);
					break;
					case 2: p.setTeam(2);
					break;
					case 3: p.setTeam(3);
					break;
				}
				// Only team games fill listOfTableBestPlayer, so in that mode it matches the other
				// two lists in size.
				game.listOfTableBestPlayer.add(p);
			}
			game.listOfPlayer.add(p);
			game.listOfTablePlayer.add(p);
			
			}
		}
		boolean created = false;
		
		// Example: 13 checked gives numPlayer 13 and the maximum toast; 1 checked gives the
		// minimum toast; both return false.
		if(game.numPlayer > 12){
			Toast toast = Toast.makeText(this, "Maximum of 12 players!", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if(game.numPlayer < 2){
			Toast toast = Toast.makeText(this, "Please select at least two players!", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else 
			created = true;
		
		return created;
	}
	
	/**
	 * Shuffles the player lists with generators built from one seed, so equal-sized lists get the
	 * same permutation and turn order and table order stay in step. listOfTableBestPlayer is
	 * shuffled only in team mode before team play is ready; createGame leaves isReadyForTeamPlay
	 * false.
	 */
	public static void randomPlayerList(){
		GameData game = GameData.getInstance();
		long seed = System.nanoTime();
		Collections.shuffle(game.listOfPlayer, new Random(seed));
		Collections.shuffle(game.listOfTablePlayer, new Random(seed) );
		
		if(game.isTeamMode && !game.isReadyForTeamPlay){
			Collections.shuffle(game.listOfTableBestPlayer, new Random(seed) );
		}
	}
	
	/**
	 * Turns newlines into spaces and returns the result, e.g. "Anna\nLee" becomes "Anna Lee".
	 * Returns "" when the text is empty or only whitespace, or when it equals a stored name
	 * ignoring case, which also shows a toast.
	 */
	public String checkPlayerName(String text) {
		
		String text1 = text.replace("\n", " ");
		
	    if((text1.length() < 1) 
	    		|| (text1.trim().length() == 0) ) {
	    	return "";
	    }
	    
	    for (PlayerDB name : values) {
	    	if(name.getPlayerName().equalsIgnoreCase(text1)){
	    		Toast toast = Toast.makeText(this, "Player already exist!", Toast.LENGTH_SHORT);
	    		toast.setGravity(Gravity.CENTER, 0, 0);
	    		toast.show();
	    		return "";
	    	}

		}
	
		return text1;
	}
	
	
	/**
	 * Converts density-independent pixels to pixels with the screen's display metrics and
	 * truncates; e.g. 230 dp at density 2.0 gives 460 px.
	 */
	public static int getPxFromDp(int dp, Context context){
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics() );
        
        return px;
    }
	
	
}
