/*
 * Shows the final ranking after a game and lets the players start the next one or open the
 * statistics. onCreate lists names from the shared GameData table and adds two buttons. Releasing
 * the start button first calls resetGame, which rewinds scores, counters and team rotations on the
 * same Player objects. It then shows the dialog built by createBuilder, whose three choices decide
 * the order of the next game before the board screen opens. Both buttons darken while pressed and
 * clear the tint on release or cancel.
 */
package philipp.wenzel.molkkyscoreboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

public class GameFinishedActivity extends Activity {

	AlertDialog.Builder builderOrder;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_finished);
		GameData game = GameData.getInstance();
		createBuilder();
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayoutGameFinished);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		// Builds one line per place from the first numPlayer table entries, e.g. players A and B
		// give "1. A\n2. B\n"; the table must hold at least numPlayer players.
		String playerTable = "";
		for(int i=0; i<game.numPlayer; i++){
			playerTable = playerTable + String.valueOf(i+1) + ". " + game.listOfTablePlayer.get(i).getName() + "\n";
		}
		
		TextView tv = new TextView(this);
		// Width 360 is in raw pixels, unlike the dp-converted button sizes below.
		LayoutParams editParamsText = new LayoutParams(360, ViewGroup.LayoutParams.WRAP_CONTENT);
	    editParamsText.gravity = Gravity.CENTER;
	    editParamsText.setMargins(7, 0, 0, 0);
	    tv.setLayoutParams(editParamsText);
	    tv.setTextAppearance(this , android.R.style.TextAppearance_Medium);
	    tv.setText(playerTable);
	    layout.addView(tv);
	    
	    LayoutParams editParams = new LayoutParams(360, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.gravity = Gravity.CENTER;
        editParams.setMargins(7, 0, 0, 0);
        
        // These lines replace the gravity and margins set just above, so the buttons end up
        // horizontally centred, 230 dp wide and 55 dp tall, with a 10 px bottom margin; both
        // buttons share this one params object.
        editParams.gravity = Gravity.CENTER_HORIZONTAL;
    	editParams.height = PlayerNameActivity.getPxFromDp(55, this);
    	editParams.width = PlayerNameActivity.getPxFromDp(230, this);
        editParams.setMargins(0, 0, 0, 10);
        
        Button startButton = new Button(this);
        startButton.setText(R.string.startButton);
        layout.addView(startButton);
        startButton.setBackgroundResource(R.drawable.pin_11);
        startButton.setPadding(PlayerNameActivity.getPxFromDp(70, this), 0, 0, 0);
        startButton.setTypeface(null, Typeface.BOLD);
        
        startButton.setLayoutParams(editParams);
        startButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Button view = (Button) v;
		        switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN: {
		            // Semi-transparent black drawn over the background marks the button as held.
		            view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
		            v.invalidate();
		            break;
		        }
		        // The game is reset before any dialog choice, so even a dismissed dialog leaves
		        // the scores cleared. With no break, control then falls into ACTION_CANCEL to
		        // remove the press tint.
		        case MotionEvent.ACTION_UP: {
		        	resetGame();
	        		
	        		AlertDialog alert = builderOrder.create();
	        		alert.show();
	        		
		        }
		        case MotionEvent.ACTION_CANCEL: {
		        	view.getBackground().clearColorFilter();
		        	view.invalidate();
		        	break;
		        }
		    }
				return true;
			}
        });
        
      //Statistics button
        Button statsButton = new Button(this);
        statsButton.setText("Statistics");
        statsButton.setLayoutParams(editParams);
        layout.addView(statsButton);
        statsButton.setBackgroundResource(R.drawable.pin_12);
        statsButton.setPadding(PlayerNameActivity.getPxFromDp(70, this), 0, 0, 0);
        
        statsButton.setTypeface(null, Typeface.BOLD);
        
        statsButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Button view = (Button) v;
		        switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN: {
		            view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
		            v.invalidate();
		            break;
		        }
		        // No break: after the statistics screen is started, control falls into
		        // ACTION_CANCEL and the tint is cleared.
		        case MotionEvent.ACTION_UP: {
		        	
	        		Intent in = new Intent(GameFinishedActivity.this, StatisticActivity.class);
					startActivity(in);
	        		
		        }
		        case MotionEvent.ACTION_CANCEL: {
		        	view.getBackground().clearColorFilter();
		        	view.invalidate();
		        	break;
		        }
		    }
				return true;
			}
        });
      
	}
	/**
	 * Every choice starts CurrentBoardActivity and finishes this screen, so Back from the board
	 * does not return to the final ranking.
	 */
	public void createBuilder(){
		builderOrder = new AlertDialog.Builder(this);
		  builderOrder.setTitle("Order");
		  builderOrder.setMessage("Do you want to change the position of the players?");
		  builderOrder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	Intent in = new Intent(GameFinishedActivity.this, CurrentBoardActivity.class);
					startActivity(in);
					GameFinishedActivity.this.finish();
					
					// Started after the board, so the reordering screen sits on top of it and
					// closing it returns to the board.
					Intent in1 = new Intent(GameFinishedActivity.this, DragNDropListActivity.class);
					startActivity(in1);
					dialog.dismiss();
	            }
	        });
	        builderOrder.setNegativeButton("No, let's play molkky", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	Intent in = new Intent(GameFinishedActivity.this, CurrentBoardActivity.class);
					startActivity(in);
					GameFinishedActivity.this.finish();
					dialog.dismiss();
	            }
	        });
	        
	        builderOrder.setNeutralButton("Random", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	// Called before the board is started, so whatever order it sets up is already
	            	// in place when the board opens.
	            	PlayerNameActivity.randomPlayerList();
	            	Intent in = new Intent(GameFinishedActivity.this, CurrentBoardActivity.class);
					startActivity(in);
					GameFinishedActivity.this.finish();
					dialog.dismiss();
	            }
	        });
	}
	
	/**
	 * Rewinds the shared game for a rematch with the same players and settings. Each of the first
	 * numPlayer players has current failures cleared, is put back in the game, and gets pointsLeft
	 * = pointsGoal and score 0. The table is rebuilt in listOfPlayer order. Player statistics
	 * counters are not touched, so they keep growing over successive games.
	 */
	public void resetGame(){
		GameData game = GameData.getInstance();
		game.listOfTablePlayer.clear();

        for (int i=0; i<game.numPlayer;i++) {
            game.listOfPlayer.get(i).resetFailures();
            game.listOfPlayer.get(i).setOutOfGame(false);
            game.listOfPlayer.get(i).setPointsLeft(game.pointsGoal);
            game.listOfPlayer.get(i).setCurrentPoints(0);
            game.listOfTablePlayer.add(game.listOfPlayer.get(i));
        }

        game.currentPlayer =   0;
        game.currentRound =    1;
        game.numPlayerOutOfGame = 0;
        // Undo is switched off so the last move of the finished game cannot be undone into the new
        // one.
        game.isUndoAvailable = false;
        game.old_Round = 1;
        game.old_numPlayerOutOfGame = 0;
        game.undoPlayerNum =0;
        //Reset the rotation inside each team
        if(game.isTeamMode == true){
        	
        	for (int i = 0; i <game.listOfTeams.size();i++){
        		game.listOfTeams.get(i).currentPlayer = 0;
        		game.listOfTeams.get(i).undoPosPlayer = 0;
        		// The undo copy starts as the team's first member, so every team needs at least
        		// one player here.
        		game.listOfTeams.get(i).undoPlayer.setUndoInfo(game.listOfTeams.get(i).listOfTeamPlayer.get(0));
        	}
        }
	}
}
