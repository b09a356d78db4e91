/*
 * Runs the scoreboard screen for a game whose state lives in the GameData singleton, which every
 * method here reads and writes. onCreate restores that state from SharedPreferences when no game
 * is flagged as running. In team mode it converts players into team entries once, then builds one
 * standings row per entry and paints the board. The Next button opens PointsRangeActivity, and the
 * result goes to update, which snapshots undo data, scores the throw, and advances the turn or
 * ends the game. undoLastShot rolls back one snapshot, and onStop saves the singleton as Base64
 * text.
 */
package philipp.wenzel.molkkyscoreboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.source_code.base64Coder.Base64Coder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrentBoardActivity extends Activity  {
	
	/**
	 * Columns of the individual standings: index i of each list is the name, points and failures
	 * view of the same row. updateTableBoard writes indexes 0 to numPlayer-1, so all three lists
	 * must hold at least numPlayer views.
	 */
	List<TextView> listOfTextViewsPlayername = new ArrayList<TextView>();
	List<TextView> listOfTextViewsPlayerpoints = new ArrayList<TextView>();
	List<TextView> listOfTextViewsFailures = new ArrayList<TextView>();
	
	/**
	 * Team-mode columns, one row per listOfTableBestPlayer entry at the time onCreate runs; they
	 * stay empty outside team mode.
	 */
	List<TextView> listOfTextViewsPlayernameTeam = new ArrayList<TextView>();
	List<TextView> listOfTextViewsPlayerpointsTeam = new ArrayList<TextView>();
	List<TextView> listOfTextViewsTeam = new ArrayList<TextView>();
	
	
	/**
	 * Built once in onCreate and reused for every Next press, always with request code 1.
	 */
	Intent intentPoints;
	
	protected void onCreate(Bundle savedInstanceState) {  
	   super.onCreate(savedInstanceState);  
	   setContentView(R.layout.activity_current_board);
	 
	   // Saved state is reloaded only when the singleton has no running game. loadMyData yields
	   // null when nothing is stored or decoding fails, and that value is passed to
	   // GameData.loadData unchanged.
	   if (!(GameData.getInstance().currentGameIsRunning)) {
		   GameData stored = loadMyData();
		   GameData.loadData(stored);
	   }
	   
	   // Team mode adds a second table: for each listOfTableBestPlayer entry, a horizontal row
	   // with name, points and team columns, each weighted 1.0.
	   if (GameData.getInstance().isTeamMode) {
		   TextView teamText = (TextView) findViewById(R.id.textView3);
		   teamText.setText("Team");
		   LinearLayout layoutPlayerInfos_TeamMode = (LinearLayout) findViewById(R.id.LinearLayoutCurrentPlayerInfos_TeamMode);
		   layoutPlayerInfos_TeamMode.setOrientation(LinearLayout.VERTICAL);
		    	for (int i=0;i<GameData.getInstance().listOfTableBestPlayer.size();i++) {
				    LinearLayout layerInfo = new LinearLayout(this);
				    layerInfo.setOrientation(LinearLayout.HORIZONTAL);
				    LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		            lParams.gravity = Gravity.CENTER;
				    layerInfo.setLayoutParams(lParams);
		    		final TextView tv = new TextView(this);
		    		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		            editParams.weight = 1.0f;
		            tv.setLayoutParams(editParams);
		            tv.setTextAppearance(this, android.R.style.TextAppearance_Medium);
		    		listOfTextViewsPlayernameTeam.add(tv);
		            layerInfo.addView(tv);
		            
		            final TextView tv_points = new TextView(this);
		    		LinearLayout.LayoutParams editParams_points = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		    		tv_points.setGravity(Gravity.CENTER_HORIZONTAL);
		            editParams_points.weight = 1.0f;
		            tv_points.setLayoutParams(editParams_points);
		            tv_points.setTextAppearance(this, android.R.style.TextAppearance_Medium);
		    		listOfTextViewsPlayerpointsTeam.add(tv_points);
		            layerInfo.addView(tv_points);
		            
		            final TextView tv_team = new TextView(this);
		            tv_team.setGravity(Gravity.CENTER_HORIZONTAL);
		            LinearLayout.LayoutParams editParams_team = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		            editParams_team.weight = 1.0f;
		            tv_team.setLayoutParams(editParams_team);
		            tv_team.setTextAppearance(this, android.R.style.TextAppearance_Medium);
		    		listOfTextViewsTeam.add(tv_team);
		            layerInfo.addView(tv_team);
		    		
		            layoutPlayerInfos_TeamMode.addView(layerInfo);
		    }
	   }
	   else {
		   // Individual mode hides the team headers; INVISIBLE keeps their space in the layout,
		   // unlike GONE.
		   TextView tvt2 = (TextView) findViewById(R.id.textView2T);
		   tvt2.setVisibility(View.INVISIBLE);
		   TextView tvt3 = (TextView) findViewById(R.id.textView3T);
		   tvt3.setVisibility(View.INVISIBLE);
		   TextView tvt5 = (TextView) findViewById(R.id.textView5T);
		   tvt5.setVisibility(View.INVISIBLE);
		   TextView tvt7 = (TextView) findViewById(R.id.textView7T);
		   tvt7.setVisibility(View.INVISIBLE);
		   TextView tvtTeam = (TextView) findViewById(R.id.textViewTeam);
		   tvtTeam.setVisibility(View.INVISIBLE);
		   TextView tvtTeamName = (TextView) findViewById(R.id.textViewTeamName);
		   tvtTeamName.setVisibility(View.INVISIBLE);
		   
		   
	   }
	   
   
	   // With all but one entry out, e.g. 3 of 4, the game is already over and the finish screen
	   // opens. finish() does not end onCreate, so the code below still runs.
	   if (GameData.getInstance().numPlayerOutOfGame == GameData.getInstance().numPlayer-1) {
       	Intent in = new Intent(this, GameFinishedActivity.class);
			startActivity(in);
   			finish();
   		}
	   
	   // prepareForTeamPlay runs once per game, guarded by isReadyForTeamPlay, and replaces
	   // listOfPlayer with one entry per non-empty team. It must come before the row loop below,
	   // which sizes the table from the resulting numPlayer.
	   if (GameData.getInstance().isTeamMode) {
		   if (!GameData.getInstance().isReadyForTeamPlay) {
			   prepareForTeamPlay();   
		   }
	   }
	   
	   intentPoints = new Intent(this, PointsRangeActivity.class);
	   
	   
	   LinearLayout layoutPlayerInfos = (LinearLayout) findViewById(R.id.LinearLayoutCurrentPlayerInfos);
	   
	   layoutPlayerInfos.setOrientation(LinearLayout.VERTICAL);
	    for (int i=0;i<GameData.getInstance().numPlayer;i++) {
	    	
		    LinearLayout layerInfo = new LinearLayout(this);
		    layerInfo.setOrientation(LinearLayout.HORIZONTAL);
		    LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lParams.gravity = Gravity.CENTER;
		    layerInfo.setLayoutParams(lParams);
    		final TextView tv = new TextView(this);
    		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            editParams.weight = 1.0f;
            tv.setLayoutParams(editParams);
            tv.setTextAppearance(this, android.R.style.TextAppearance_Medium);
    		listOfTextViewsPlayername.add(tv);
            layerInfo.addView(tv);
            
            final TextView tv_points = new TextView(this);
    		LinearLayout.LayoutParams editParams_points = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    		tv_points.setGravity(Gravity.CENTER_HORIZONTAL);
            editParams_points.weight = 1.0f;
            tv_points.setLayoutParams(editParams_points);
            tv_points.setTextAppearance(this, android.R.style.TextAppearance_Medium);
    		listOfTextViewsPlayerpoints.add(tv_points);
            layerInfo.addView(tv_points);
            
            final TextView tv_failures = new TextView(this);
            tv_failures.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams editParams_failures = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            editParams_failures.weight = 1.0f;
            tv_failures.setLayoutParams(editParams_failures);
            tv_failures.setTextAppearance(this, android.R.style.TextAppearance_Medium);
    		listOfTextViewsFailures.add(tv_failures);
            layerInfo.addView(tv_failures);
    		
            layoutPlayerInfos.addView(layerInfo);
    }
    
    // This must follow the row loop, because updateTableBoard indexes into the lists just filled.
    updateBoard();
	   
    Button btnNext = (Button) findViewById(R.id.buttonNextPlayer);
    // Press darkens the background with a half-transparent black filter, cancel clears it, and
    // release opens the points screen for a result. Returning true consumes every event, so no
    // click handling runs.
    btnNext.setOnTouchListener( new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
               switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {   
						Button view = (Button) v;
					    view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
					    v.invalidate();
				    break;
				    
                    }
                    case MotionEvent.ACTION_CANCEL: {
						Button view = (Button) v;
					    view.getBackground().clearColorFilter();
					    view.invalidate();
				    break;
				    
                    }
                    case MotionEvent.ACTION_UP: {
                    	startActivityForResult(intentPoints,1);
                    	Button view = (Button) v;
					    view.getBackground().clearColorFilter();
					    view.invalidate();
                    	break;
                    }   
              
        }
        return true;
        }
    });
    
    Button btnUndo = (Button) findViewById(R.id.buttonUndo);
    // Release restores the snapshot only while isUndoAvailable is set. Clearing the flag and
    // disabling the button first means each snapshot is restored at most once, until the next
    // accepted throw sets the flag again.
    btnUndo.setOnTouchListener( new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
               switch (event.getAction()) {
               		case MotionEvent.ACTION_DOWN: {   
						Button view = (Button) v;
					    view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
					    v.invalidate();
				    break;
				    
                    }
                    case MotionEvent.ACTION_CANCEL: {
						Button view = (Button) v;
					    view.getBackground().clearColorFilter();
					    view.invalidate();
				    break;
				    
                    }
                    case MotionEvent.ACTION_UP: {
                    	if (GameData.getInstance().isUndoAvailable) {
                    		GameData.getInstance().isUndoAvailable = false;
                    		Button undoButton = (Button) findViewById(R.id.buttonUndo);
                    		undoButton.setEnabled(false);
                    		undoLastShot();
                    	} 
                    	Button view = (Button) v;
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
	  * Only request code 1 with RESULT_OK counts as a throw. Undo is re-enabled because update
	  * takes a fresh snapshot, and a missing points extra reads as 0, which update scores as a
	  * miss.
	  */
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	     // Check which request we're responding to
	     if (requestCode == 1) {
	         // Make sure the request was successful
	         if (resultCode == RESULT_OK) {
	        	 GameData.getInstance().isUndoAvailable = true;
	        	 Button undoButton = (Button) findViewById(R.id.buttonUndo);
	        	 undoButton.setEnabled(true);
	        	 update(data.getIntExtra("points",0));
	        	 
	         }
	     }
	}
	   
	   /**
	    * Scores one throw for listOfPlayer[currentPlayer]. It first snapshots that player, the out
	    * count and the round for undoLastShot, then applies the miss or hit rules, then ends the
	    * game or moves to the next player still in play, and finally repaints.
	    */
	   public void update(int currentPoints) {   
		   
		   GameData game = GameData.getInstance();
		   game.undoPlayerNum = game.currentPlayer;
		   game.undoPlayer.setUndoInfo(game.listOfPlayer.get(game.currentPlayer));
		   game.old_numPlayerOutOfGame = game.numPlayerOutOfGame;
		   game.old_Round = game.currentRound;
		   if (game.isTeamMode) {
				for (int i =0;i<game.listOfTeams.size();i++) {
					// The team's rotation pointer moves forward on every throw, hit or miss, and
					// wraps back in getNextTeamplayerName when it reaches the team size.
					if (game.listOfTeams.get(i).team == game.currentPlayerTeam.team) {
						game.undoTeamPos = i;
						game.listOfTeams.get(i).currentPlayer++;
					
						break;
					}
				}
		   }
		 
 		// Zero points is a miss: failures count up, and hits reset them below, so only consecutive
 		// misses reach maxFailures.
 		if (currentPoints == 0) {

			game.listOfPlayer.get(game.currentPlayer).setCurrentFailures();
										
			// This is an equality test, so with maxFailures 3 the third miss in a row
			// disqualifies. Points drop to 0, which updateTableBoard uses to paint the row red.
			if (game.listOfPlayer.get(game.currentPlayer).getCurrentFailures() == game.maxFailures) {
				game.listOfPlayer.get(game.currentPlayer).setOutOfGame(true);
				game.listOfPlayer.get(game.currentPlayer).setCurrentPoints(0);
				game.listOfPlayer.get(game.currentPlayer).setIsDisqualified(true);
				game.numPlayerOutOfGame++;

			}
		} else {
			game.listOfPlayer.get(game.currentPlayer).resetFailures();
			game.listOfPlayer.get(game.currentPlayer).addCurrentPoints(currentPoints);
			if (game.isTeamMode) {
				// In team mode the same points also go to the team member chosen by
				// getNextTeamplayerName, separate from the team's own entry in listOfPlayer.
				game.currentPlayerTeam.addCurrentPoints(currentPoints);
			}

			// Overshooting the goal halves back: with pointsGoal 50, 45 plus 8 gives 53, so points
			// become 25. Integer division makes an odd goal such as 51 give 25 too.
			if (game.listOfPlayer.get(game.currentPlayer).getCurrentPoints() > game.pointsGoal) {
				game.listOfPlayer.get(game.currentPlayer).setCurrentPoints(game.pointsGoal/2);
				game.listOfPlayer.get(game.currentPlayer).incrementScoreOverFinish();
			}

			// Reaching the goal exactly takes the player out of play as a finisher, with points
			// still equal to the goal.
			if (game.listOfPlayer.get(game.currentPlayer).getCurrentPoints() == game.pointsGoal) {
				game.listOfPlayer.get(game.currentPlayer).setOutOfGame(true);
				game.old_numPlayerOutOfGame = game.numPlayerOutOfGame;
				game.numPlayerOutOfGame++;

				// When the first finisher ends the game, the table is sorted before
				// updateDataBase, which credits the win to index 0. The early return skips the
				// turn advance and the repaint.
				if (game.gameEndsWithFirstWinner) {
					Collections.sort(game.listOfTablePlayer);
					updateDataBase();
					   
					Intent in = new Intent(this, GameFinishedActivity.class);
					startActivity(in);
		   			finish();
		   			return;
				}
			}

			// pointsLeft changes only on hits, e.g. goal 50 and 25 points gives 25; after a miss
			// the last value stays.
			game.listOfPlayer.get(game.currentPlayer).setPointsLeft(game.pointsGoal-game.listOfPlayer.get(game.currentPlayer).getCurrentPoints());
		}

		   
		 // One entry left in play ends the game, e.g. 3 entries with 2 out; again the table is
		 // sorted before updateDataBase credits index 0.
		 if (game.numPlayerOutOfGame == game.numPlayer-1) {

						Collections.sort(game.listOfTablePlayer);
						updateDataBase();
						Intent in = new Intent(this, GameFinishedActivity.class);
						startActivity(in);
			   			finish();
					} else {
					// Moves to the next seat; wrapping past the last index back to 0 starts a new
					// round.
					game.currentPlayer++;
						if (game.currentPlayer == game.numPlayer) {
								game.currentPlayer = 0;
								game.old_Round = game.currentRound;
								game.currentRound++;
						}

						// Skips entries already out, wrapping and counting rounds the same way;
						// the loop ends only if some entry is still in play.
						while (game.listOfPlayer.get(game.currentPlayer).isOutOfGame() == true) {
							
							game.currentPlayer++;
							if (game.currentPlayer == game.numPlayer) {
								game.currentPlayer = 0;
								game.currentRound++;
							}
						}	   

					}

		    updateBoard();
		   
	   }
	   
	 /**
	  * Repaints the current-player panel from listOfPlayer[currentPlayer] and sets the undo button
	  * from isUndoAvailable. In team mode the team entry's name goes to the team field, and the
	  * player field shows the member whose turn it is.
	  */
	 public void updateBoard() {
	
		GameData game = GameData.getInstance();
		TextView text = (TextView) findViewById(R.id.textViewRoundx);
		text.setText("Round " + String.valueOf(game.currentRound));
		text = (TextView) findViewById(R.id.textViewPlayername);
		text.setText(game.listOfPlayer.get(game.currentPlayer).getName());
		text = (TextView) findViewById(R.id.textViewCurrentPoints);
		text.setText(String.valueOf(game.listOfPlayer.get(game.currentPlayer).getCurrentPoints()));
		text = (TextView) findViewById(R.id.textViewLeftPoints);
		text.setText(String.valueOf(game.listOfPlayer.get(game.currentPlayer).getPointsLeft()));
		text = (TextView) findViewById(R.id.textViewCurrentFailures);
		// Shown as current failures with the limit in brackets, e.g. 2 (3).
		text.setText(String.valueOf(game.listOfPlayer.get(game.currentPlayer).getCurrentFailures())  + " (" + String.valueOf(game.maxFailures) + ")" );
		
		if (game.isUndoAvailable) {
			Button undoButton = (Button) findViewById(R.id.buttonUndo);
			undoButton.setEnabled(true);
		} else {
			Button undoButton = (Button) findViewById(R.id.buttonUndo);
			undoButton.setEnabled(false);
		}
		if (game.isTeamMode) {
			text = (TextView) findViewById(R.id.textViewTeamName);
			text.setText(game.listOfPlayer.get(game.currentPlayer).getName());
			text = (TextView) findViewById(R.id.textViewPlayername);
			// getNextTeamplayerName has side effects: it wraps the team's rotation pointer and
			// records currentPlayerTeam and the team's undo data. So every team-mode repaint
			// refreshes what update and undoLastShot read.
			text.setText(getNextTeamplayerName(game.listOfPlayer.get(game.currentPlayer).getTeam()));
			updateTableBoardTeam();
		}
		updateTableBoard();
		
	}
	
	private void updateTableBoardTeam() {
		GameData game = GameData.getInstance();
		// Sorts the shared list in place and writes rows in that order with a rank prefix, e.g. 1.
		// name. The row views were created for the list size at onCreate.
		Collections.sort(game.listOfTableBestPlayer);
		for(int i=0;i<game.listOfTableBestPlayer.size();i++)
		{
			listOfTextViewsPlayernameTeam.get(i).setText(String.valueOf(i+1) + ". " + game.listOfTableBestPlayer.get(i).getName());
			listOfTextViewsPlayerpointsTeam.get(i).setText(String.valueOf(game.listOfTableBestPlayer.get(i).getCurrentPoints()));
			listOfTextViewsTeam.get(i).setText(String.valueOf(getTeamName(game.listOfTableBestPlayer.get(i).getTeam())));
			
		}
		
	}
	
	/**
	 * Maps team numbers 0 to 3 to colour labels, in the same order as the team indexes in
	 * prepareForTeamPlay; any other number gives an empty string.
	 */
	private String getTeamName(int team) {

		String name = "";
		switch(team){
		case 0:
			name = "RED";
			break;
		case 1:
			name = "BLUE";
			break;
		case 2:
			name = "GREEN";
			break;
		case 3:
			name = "YELLOW";
			break;
			
		}
		
		
		
		return name;
	}

	/**
	 * Sorts listOfTablePlayer in place and rewrites the first numPlayer rows. Colour is set on
	 * every row each time, because sorting can move an entry to another row.
	 */
	public void updateTableBoard() {
		GameData game = GameData.getInstance();
		Collections.sort(game.listOfTablePlayer);
		for(int i=0;i<game.numPlayer;i++)
		{
			listOfTextViewsPlayername.get(i).setText(String.valueOf(i+1) + ". " + game.listOfTablePlayer.get(i).getName());
			listOfTextViewsPlayerpoints.get(i).setText(String.valueOf(game.listOfTablePlayer.get(i).getCurrentPoints()));
			listOfTextViewsFailures.get(i).setText(String.valueOf(game.listOfTablePlayer.get(i).getCurrentFailures()));
			// Out with 0 points is the disqualified case and shows red; out with points is a
			// finisher and shows green; entries still in play show black.
			if (game.listOfTablePlayer.get(i).isOutOfGame == true && game.listOfTablePlayer.get(i).getCurrentPoints() == 0) {
				listOfTextViewsPlayername.get(i).setTextColor(Color.RED);
				listOfTextViewsPlayerpoints.get(i).setTextColor(Color.RED);
				listOfTextViewsFailures.get(i).setTextColor(Color.RED);
			} else {
			if (game.listOfTablePlayer.get(i).isOutOfGame == true) {
				listOfTextViewsPlayername.get(i).setTextColor(Color.rgb(0,128,0));
				listOfTextViewsPlayerpoints.get(i).setTextColor(Color.rgb(0,128,0));
				listOfTextViewsFailures.get(i).setTextColor(Color.rgb(0,128,0));
			} else {
				listOfTextViewsPlayername.get(i).setTextColor(Color.BLACK);
				listOfTextViewsPlayerpoints.get(i).setTextColor(Color.BLACK);
				listOfTextViewsFailures.get(i).setTextColor(Color.BLACK);
			}
			}
		}
		
	}
	
	/**
	 * Reverses the last update from the snapshot it took: the thrower's state, the round, the out
	 * count and the turn.
	 */
	private void undoLastShot() {
		
		GameData game = GameData.getInstance();
		game.listOfPlayer.get(game.undoPlayerNum).setUndoInfo(game.undoPlayer);
		game.currentRound = game.old_Round;
		game.numPlayerOutOfGame = game.old_numPlayerOutOfGame;
		game.currentPlayer = game.undoPlayerNum;
		// In team mode the team at undoTeamPos gets its rotation pointer set back to
		// undoPosPlayer. That member's state is reset from the team snapshot taken when the member
		// was shown.
		if (game.isTeamMode) {
			for (int i=0;i<game.listOfTeams.size();i++) {
				if (game.listOfTeams.get(i).team == game.currentPlayerTeam.getTeam()) {
					game.listOfTeams.get(i).currentPlayer = game.listOfTeams.get(i).undoPosPlayer;
					int teamPos = game.undoTeamPos;
					int playerPos = game.listOfTeams.get(teamPos).undoPosPlayer;
					game.listOfTeams.get(teamPos).currentPlayer = playerPos;
					game.listOfTeams.get(teamPos).listOfTeamPlayer.get(playerPos).setUndoInfo(game.listOfTeams.get(teamPos).undoPlayer);
					game.currentPlayerTeam = game.listOfTeams.get(teamPos).listOfTeamPlayer.get(playerPos);
				break;	
				}
			}
		}
		// The repaint calls getNextTeamplayerName, which reads the restored pointer and snapshots
		// the member again.
		updateBoard();
	}
	
	@Override
	public void onStop() {
	  super.onStop();
	  // Every stop saves the whole singleton, so a later onCreate that finds no running game can
	  // reload it.
	  storeMyData(GameData.getInstance());
      
	}
	
	/**
	 * Java-serializes the object and encodes the bytes as Base64 text. It returns null for null
	 * input or when writing throws, for example on a field that is not Serializable.
	 */
	public static String objectToString(Object obj) {
        String out=null;
		 if (obj!=null) { 
	        // Write object to ByteArray
	        try {
	            ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            ObjectOutputStream oos = new ObjectOutputStream(baos);
	            oos.writeObject(obj);
	            out=new String(Base64Coder.encode(baos.toByteArray())); 
	        } catch (IOException ioEx) {
	        }
	     }
	     return out;
	     
	 }
	 
	 /**
	  * Inverse of objectToString: decodes the Base64 text and reads one object. It returns null
	  * for null input, a read failure or an unknown class, and leaves the cast to the caller.
	  */
	 public static Object stringToObject(String str) {
	     Object out=null;
		 if (str!=null) { 
	        // Read object
	        try {
	            ByteArrayInputStream bios =  new ByteArrayInputStream(Base64Coder.decode(str));
	            ObjectInputStream ois = new ObjectInputStream(bios);
	            out = ois.readObject();
	        } catch (IOException ioEx) {
	        } catch (ClassNotFoundException cnfe) {
	        }
	     }
	     return out;
	 }

	 /**
	  * Writes the serialized game under key gamedata in the private preferences file GAMEDATA;
	  * commit writes synchronously. The result is true only when a non-empty string was produced
	  * and no exception occurred.
	  */
	 public boolean storeMyData(GameData myDataObject) {
	     boolean stored=false;
		 try { 
	        String serialized = objectToString(myDataObject);
	        if (serialized!=null && serialized.length()>0) {
	            SharedPreferences prefs = this.getSharedPreferences("GAMEDATA", Context.MODE_PRIVATE); 
	            SharedPreferences.Editor edit = prefs.edit() ; 
	            edit.putString("gamedata", serialized); 
	            edit.commit();
	            stored=true;
	        }
	    } catch (Exception ex) {
	    }
	    return stored;  
	}
	 
	

	 /** Load an object from the application's preferences */
	 public GameData loadMyData() {
	     // The empty default marks absent data; a decode failure or a failed cast to GameData also
	     // leaves data null.
	     GameData data = null;
		SharedPreferences prefs = this.getSharedPreferences("GAMEDATA", Context.MODE_PRIVATE); 
	     String serialized = prefs.getString("gamedata", "");
	     if (serialized.length() > 0) { 
		 try { 
			    data = (GameData) stringToObject(serialized);
	         } catch (Exception ex) {
	        }
	    }
	    return data;  
	}
	 
	 /**
	  * Runs once per team game. It creates the four colour teams and puts each original player
	  * into team 0 to 3 by team number; other numbers join no team. It then replaces listOfPlayer
	  * and listOfTablePlayer with one new Player per non-empty team, named after the team, so the
	  * turn logic treats each team as one entry.
	  */
	 private void prepareForTeamPlay() {
		 GameData game = GameData.getInstance();
		 game.isReadyForTeamPlay = true;
		 game.listOfTeams.add(game.new Team("RED", game.TEAM_RED));
		 game.listOfTeams.add(game.new Team("BLUE", game.TEAM_BLUE));
		 game.listOfTeams.add(game.new Team("GREEN", game.TEAM_GREEN));
		 game.listOfTeams.add(game.new Team("YELLOW", game.TEAM_YELLOW));
		 
		 for (int i=0;i<game.listOfPlayer.size();i++) {
			 
		 switch(game.listOfPlayer.get(i).getTeam()) {
			case 0:
				game.listOfTeams.get(0).listOfTeamPlayer.add(game.listOfPlayer.get(i));
				break;
			case 1:
				game.listOfTeams.get(1).listOfTeamPlayer.add(game.listOfPlayer.get(i));
				break;
			case 2:
				game.listOfTeams.get(2).listOfTeamPlayer.add(game.listOfPlayer.get(i));
				break;
			case 3:
				game.listOfTeams.get(3).listOfTeamPlayer.add(game.listOfPlayer.get(i));
				break;
		 
				}
		}
		 // From here on, the original players remain only inside the teams' listOfTeamPlayer
		 // lists.
		 game.listOfPlayer.clear();
		 game.listOfTablePlayer.clear();
		 
		 for (int i=0;i<game.listOfTeams.size();i++) {
			 if (!game.listOfTeams.get(i).listOfTeamPlayer.isEmpty()) {
				 Player newPlayer = new Player(game.listOfTeams.get(i).name, game.pointsGoal);
				 newPlayer.setTeam(game.listOfTeams.get(i).team);
				 game.listOfPlayer.add(newPlayer);
				 game.listOfTablePlayer.add(newPlayer);
			 } else {
				 // Removing a team shifts later teams down one index, so i-- revisits this index.
				 // For example, with only RED and YELLOW used, BLUE and GREEN are dropped and
				 // numPlayer becomes 2.
				 game.listOfTeams.remove(i);
				 i--;
			 }
		 }
		 
		 game.numPlayer = game.listOfPlayer.size();
	 
	 }
	 
 /**
  * Finds the team numbered whichTeam and wraps its pointer to 0 when it equals the member count,
  * e.g. 3 members and pointer 3. It makes that member currentPlayerTeam, stores its state and
  * position as the team's undo data, and returns its name; an unknown team gives an empty string.
  */
 private String getNextTeamplayerName(int whichTeam) {
		
		GameData game = GameData.getInstance();
		String name = "";
		
		for (int i=0;i<game.listOfTeams.size();i++) {
			
			if (game.listOfTeams.get(i).team == whichTeam) {
				
				if (game.listOfTeams.get(i).currentPlayer == game.listOfTeams.get(i).listOfTeamPlayer.size()) {
					game.listOfTeams.get(i).currentPlayer = 0;
				}
				
				game.currentPlayerTeam = game.listOfTeams.get(i).listOfTeamPlayer.get(game.listOfTeams.get(i).currentPlayer);
				game.listOfTeams.get(i).undoPlayer.setUndoInfo(game.currentPlayerTeam);
				game.listOfTeams.get(i).undoPosPlayer = game.listOfTeams.get(i).currentPlayer;
				name = game.currentPlayerTeam.getName();
			}
		}
		 
	return name;
	
 }
 
 /**
  * Individual mode only. For each player it adds one game, a disqualification when flagged, and
  * this game's misses, points, shots and score-overs by database id, then calls resetStatsDB. The
  * win goes to index 0 of listOfTablePlayer, which both callers sort first.
  */
 public void updateDataBase() {
	 if (!(GameData.getInstance().isTeamMode)) {
		 	PlayersDataSource datasource = new PlayersDataSource(this);
		 	datasource.open();
		 	
		 	for (Player p : GameData.getInstance().listOfPlayer) {
		 		datasource.updateNumberGames(p.getDb_id());
		 		if (p.isDisqualified) {
		 			datasource.updateNumberDisqualified(p.getDb_id());
		 		}
			 	datasource.updateNumberMisses(p.getDb_id(), p.getNumberOfFailures());
			 	datasource.updateNumberPoints(p.getDb_id(), p.getPoints_stats_db());
			 	datasource.updateNumberShots(p.getDb_id(), p.getNumberOfShots_stats_db());
			 	datasource.updateNumberScoreOver(p.getDb_id(), p.getNumberScoreOverFinish());
			 	p.resetStatsDB();
			 }
		 	
		 	datasource.updateNumberWins(GameData.getInstance().listOfTablePlayer.get(0).getDb_id());
		 	
		 	datasource.close();
	 }
 }

}
