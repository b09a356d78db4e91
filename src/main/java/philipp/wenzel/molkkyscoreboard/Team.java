package philipp.wenzel.molkkyscoreboard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so a team can travel between screens inside an intent.
 */
public class Team implements Serializable {
	
	Team(String name, int team) {

		this.name = name;
		this.team = team;
	}
	/**
	 * Copy constructor: each player is copied into a new Player, so changing the copy does not
	 * touch the original's players.
	 */
	Team(Team t) {

		name = t.name;
		team = t.team;
		currentPlayer = t.currentPlayer;
		undoPosPlayer = t.undoPosPlayer;
		// The undo player is updated in place from the source rather than replaced.
		undoPlayer.setUndoInfo(t.undoPlayer);
		for(int i = 0; i < t.listOfTeamPlayer.size(); i++)
			listOfTeamPlayer.add( new Player( t.listOfTeamPlayer.get(i)));
	}
	int currentPlayer = 0;
	public List<Player> listOfTeamPlayer = new ArrayList<Player>();
	int undoPosPlayer = 0;
	Player undoPlayer = new Player("" ,0);
	String name;
	int team;
}
