/*
 * Creates and versions the SQLite database file that holds one row of running statistics per
 * player. The public constants name the table and its columns, which other classes use to read and
 * write it. Android's open helper calls onCreate once, when the file does not exist yet. It calls
 * onUpgrade when the version stored in the file is below DATABASE_VERSION.
 */
package philipp.wenzel.molkkyscoreboard;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHandler extends SQLiteOpenHelper {


    // Table Name
    public static final String PLAYER_TABLE = "player";
   
    // Table columns
    public static final String PLAYER_ID = "_id";
    public static final String PLAYER_NAME = "name";
    public static final String PLAYER_NUMBER_WINS = "wins";
    public static final String PLAYER_NUMBER_DISQUALIFIED = "disqualified";
    public static final String PLAYER_NUMBER_MISS = "miss";
    public static final String PLAYER_NUMBER_GAMES = "games";
    public static final String PLAYER_NUMBER_SHOTS = "shots";
    public static final String PLAYER_NUMBER_POINTS = "points";
    public static final String PLAYER_NUMBER_SCORE_OVER = "score_over";
    public static final String PLAYER_NUMBER_WINS_TEAM = "wins_team";
    public static final String PLAYER_NUMBER_DISQUALIFIED_TEAM = "disqualified_team";
    
    // Database Information
    private static final String DATABASE_NAME = "molkky_player.db";
   
    // database version
    private static final int DATABASE_VERSION = 3;
    
    // Creating table query
    private static final String CREATE_TABLE = " CREATE TABLE " 
    		+ PLAYER_TABLE +" (" 
    		+ PLAYER_ID + " INTEGER PRIMARY KEY, "
    		+ PLAYER_NAME +  " TEXT, "
    		+ PLAYER_NUMBER_WINS + " INTEGER, "
    		+ PLAYER_NUMBER_DISQUALIFIED +  " INTEGER, "
    		+ PLAYER_NUMBER_MISS +  " INTEGER, "
    		+ PLAYER_NUMBER_GAMES +  " INTEGER, "
    		+ PLAYER_NUMBER_SHOTS +  " INTEGER, " 
    		+ PLAYER_NUMBER_POINTS +  " INTEGER," 
    		+ PLAYER_NUMBER_SCORE_OVER +  " INTEGER, " 
    		+ PLAYER_NUMBER_WINS_TEAM +  " INTEGER, " 
    		+ PLAYER_NUMBER_DISQUALIFIED_TEAM +  " INTEGER)";

    public SQLiteHandler(Context context) {
		// The helper compares this version with the one stored in the database file, so raising
		// DATABASE_VERSION is what makes onUpgrade run on devices that already have the database.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
   
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This builds the single player table with its columns in the order written in
        // CREATE_TABLE, and code that reads columns by position depends on that order.
        db.execSQL(CREATE_TABLE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// A database older than version 3 is dropped and rebuilt rather than altered, so all of
    	// its stored player rows are deleted. Upgrades that start at version 3 or later leave the
    	// table as it is.
    	if(oldVersion< 3)
    	{
    		  db.execSQL("DROP TABLE IF EXISTS player");
    		  onCreate(db);
    	}
    }
}
