/*
 * Reads and writes the "player" table through SQLiteHandler. Callers must call open before any
 * query or update and close afterwards, as PlayerNameActivity does around each call. Players come
 * back as PlayerDB objects holding only id and name, while the update methods add to the
 * per-player statistic columns.
 */
package philipp.wenzel.molkkyscoreboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class PlayersDataSource {
	
	// Database fields
    private SQLiteDatabase database;
    private SQLiteHandler dbHelper;
	/**
	 * Column order matters: cursorToPlayerDB reads index 0 as the id and index 1 as the name.
	 */
	private String[] id_name_Columns = { "_id", "name"};

	public PlayersDataSource(Context context){
		 dbHelper = new SQLiteHandler(context);
	}
	
 public void open() throws SQLException {
    database = dbHelper.getWritableDatabase();
 }
 
 
 public void close() {
     // Closes the helper's database, so open must be called again before further use.
     dbHelper.close();
 }
 
 /**
  * Inserts the name with every statistic counter at 0, then queries the new row by the id that
  * insert returned to build the PlayerDB.
  */
 public PlayerDB addPlayer(String playername) {
     ContentValues values = new ContentValues();
     values.put("name", playername);
     values.put("disqualified", 0);
     values.put("games", 0);
     values.put("miss", 0);
     values.put("points", 0);
     values.put("shots", 0);
     values.put("wins", 0);
     values.put("score_over", 0);
     long insertId = database.insert("player", null,
             values);
     Cursor cursor = database.query("player",
     		id_name_Columns, "_id" + " = " + insertId, null,
             null, null, null);
     cursor.moveToFirst();
     PlayerDB newPlayerDB = cursorToPlayerDB(cursor);
     cursor.close();
     return newPlayerDB;
 }
 
 private PlayerDB cursorToPlayerDB(Cursor cursor) {
	 PlayerDB player = new PlayerDB();
     player.setId(cursor.getLong(0));
     player.setPlayername(cursor.getString(1));
     return player;
   }
 
 public void deletePlayer(PlayerDB player) {
     long id = player.getId();
     database.delete("player", "_id"
             + " = " + id, null);
   }
 
 public List<PlayerDB> getAllPlayer() {
     List<PlayerDB> players = new ArrayList<PlayerDB>();
     Cursor cursor = database.query("player",
    		 id_name_Columns, null, null, null, null, null);
     // On an empty table moveToFirst finds no row and isAfterLast is already true, so an empty
     // list is returned.
     cursor.moveToFirst();
     while (!cursor.isAfterLast()) {
       PlayerDB player = cursorToPlayerDB(cursor);
       players.add(player);
       cursor.moveToNext();
     }
     // Make sure to close the cursor
     cursor.close();
     return players;
   }
 
 public void updateNumberWins(long id) {
     
	 String sql= "UPDATE player SET wins = wins + 1 "
  				+" WHERE _id = "+ String.valueOf(id);
	 
     database.execSQL(sql );
   }
 
 /**
  * Adds num to the stored shot count, e.g. 40 with num 3 gives 43; the other update methods follow
  * the same pattern for their columns.
  */
 public void updateNumberShots(long id, int num) {
     
	 String sql= "UPDATE player SET shots = shots + " + String.valueOf(num)
  				+" WHERE _id = "+ String.valueOf(id);
	 
     database.execSQL(sql );
   }
 public void updateNumberMisses(long id, int num) {
     
	 String sql= "UPDATE player SET miss = miss + " + String.valueOf(num)
  				+" WHERE _id = "+ String.valueOf(id);
	 
     database.execSQL(sql );
   }
 public void updateNumberDisqualified(long id) {
     
	 String sql= "UPDATE player SET disqualified = disqualified + 1 "
  				+" WHERE _id = "+ String.valueOf(id);
	 
     database.execSQL(sql );
   }
 public void updateNumberPoints(long id, int num) {
     
	 String sql= "UPDATE player SET points = points + " + String.valueOf(num)
  				+" WHERE _id = "+ String.valueOf(id);
	 
     database.execSQL(sql );
   }
 
 public void updateNumberGames(long id) {
     
	 String sql= "UPDATE player SET games = games + 1 "
  				+" WHERE _id = "+ String.valueOf(id);
	 
     database.execSQL(sql );
   }
	 
	 public void updateNumberScoreOver(long id, int num) {
     
	 String sql= "UPDATE player SET score_over = score_over + " + String.valueOf(num)
  				+" WHERE _id = "+ String.valueOf(id);
	  
     database.execSQL(sql );
   }	
 
 /**
  * Returns every column, positioned on the first row; the caller must close the cursor and keep
  * the database open while using it.
  */
 public Cursor getCursorForAllPlayers() {
     Cursor crs =  database.query("player", null, null, null, null, null, null);
     crs.moveToFirst();
     return crs;
 }

}
