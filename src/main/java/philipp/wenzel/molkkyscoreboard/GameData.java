/*
 * Holds the whole state of one Mölkky game as a single shared, serializable object: settings, the
 * player list and ranking table, turn and round counters, a one-step undo snapshot and the team
 * rotations. Screens reach it through getInstance, which creates it on first use. loadData either
 * swaps in a restored object or fills the existing one with a two-player default game.
 */
package philipp.wenzel.molkkyscoreboard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameData implements Serializable {
	private static GameData instance = null;
	public int pointsGoal = 0;
	public int maxFailures =  0;

	public int currentRound = 1;
	public int numPlayer = 0;
	public int currentPlayer = 0;
	public int numPlayerOutOfGame = 0;
	public boolean gameEndsWithFirstWinner = false;

	public List<Player> listOfPlayer;
	/**
	 * Holds the same Player objects as listOfPlayer, not copies; the finish screen prints its
	 * first numPlayer entries as places 1, 2 and so on.
	 */
	public List<Player> listOfTablePlayer;
	public boolean currentGameIsRunning = false;

	public boolean isTeamMode = false;
	public int numberOfTeams = 0;

	public Player undoPlayer = new Player("",0, -1);
	public boolean isUndoAvailable = false;
	public int undoPlayerNum = 0;
	public int old_Round = 1;
	public int old_numPlayerOutOfGame = 0;

    /**
     * Codes 0 to 3 for the four team colours.
     */
    public final int TEAM_RED = 0;
    public final int TEAM_BLUE = 1;
    public final int TEAM_GREEN = 2;
    public final int TEAM_YELLOW = 3;


    public boolean isReadyForTeamPlay = false;
    public List<Player> listOfTableBestPlayer = new ArrayList<Player>();
    public Player currentPlayerTeam = new Player("",0);

	int undoTeamPos = 0;

	public List<Team> listOfTeams = new ArrayList<Team>();

    private GameData() {
    	
    	listOfPlayer = new ArrayList<Player>();
		listOfTablePlayer = new ArrayList<Player>();
    }
    
    public static GameData getInstance() {
        if(instance == null) {
           instance = new GameData();
        }
        return instance;
    }
	
    /**
     * A non-null argument replaces the singleton outright. With null, the defaults are written
     * into the current instance, so getInstance must have run first. The two dummy players start
     * with 50 points left and id -1, and each is added as the same object to both lists.
     */
    public static void loadData(GameData restoreObj) {
		
		if(restoreObj != null){
    		instance = restoreObj;

    	}else{
    		instance.pointsGoal = 50;
    		instance.gameEndsWithFirstWinner = false;
    		instance.maxFailures = 3;
    		instance.currentRound = 1;
    		instance.numPlayer = 2;
    		instance.currentPlayer = 0;
    		instance.numPlayerOutOfGame = 0;
    		instance.currentGameIsRunning = true;
    		instance.isUndoAvailable = false;
            instance.undoPlayerNum = 0;
            instance.old_Round = 1;
            instance.old_numPlayerOutOfGame = 0;
    		
    		Player player = new Player("dummy_1", 50, -1);
            instance.listOfPlayer.add(player);
            instance.listOfTablePlayer.add(player);
            
            Player player1 = new Player("dummy_2", 50, -1);
            instance.listOfPlayer.add(player1);
            instance.listOfTablePlayer.add(player1);
            
            instance.isTeamMode = false;
    	}
	    		
	}

	/**
	 * Inner (non-static) class, so each Team keeps a reference to the GameData that created it and
	 * is serialized along with it.
	 */
	public class Team implements Serializable {
	
		Team(String name, int team) {

			this.name = name;
			this.team = team;
		}
		/**
		 * Members are copied into new Player objects, so later changes to the copy do not reach
		 * the original team's players; undoPlayer is filled in place through setUndoInfo.
		 */
		Team(Team t) {

			name = t.name;
			team = t.team;
			currentPlayer = t.currentPlayer;
			undoPosPlayer = t.undoPosPlayer;
			undoPlayer.setUndoInfo(t.undoPlayer);
			for(int i = 0; i < t.listOfTeamPlayer.size(); i++)
				listOfTeamPlayer.add( new Player( t.listOfTeamPlayer.get(i)));
		}
		/**
		 * Index into listOfTeamPlayer of the member whose turn it is; resetGame sets it back to 0.
		 */
		int currentPlayer = 0;
		public List<Player> listOfTeamPlayer = new ArrayList<Player>();
		int undoPosPlayer = 0;
		Player undoPlayer = new Player("" ,0);
		String name;
		int team;
	}
}
