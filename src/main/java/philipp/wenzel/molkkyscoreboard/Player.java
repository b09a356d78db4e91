/*
 * Holds one player's state for the current game together with running shot statistics. The finish
 * screen resets the game fields (score, current failures, points left, out-of-game flag) between
 * games. The statistics counters grow through addCurrentPoints, setCurrentFailures and
 * incrementScoreOverFinish until resetStatsDB clears them. The copy constructor and setUndoInfo
 * copy every field, which is how team and undo snapshots are taken, and compareTo orders players
 * by score.
 */
package philipp.wenzel.molkkyscoreboard;

import java.io.Serializable;

public class Player  implements Comparable<Player>, Serializable{

    private String name;
    private int currentPoints;
    private int currentFailures;
    private int pointsLeft;
    /**
     * Neither constructor sets it, so it stays 0 until setFailuresLeft is called.
     */
    private int failuresLeft;
    public boolean isOutOfGame;
    
    //Database playerStats
    private int points_stats_db = 0;
    private int numberOfShots_stats_db = 0;
    
    private int numberOfFailures = 0;
    private int scoreOverFinish_db = 0;
    public boolean isDisqualified = false;
    /**
     * Stays 0 with the two-argument constructor; the shown dummy and undo players pass -1.
     */
    private long db_id;
    
    int team = 0;

    /**
     * Sets team 0 explicitly and leaves db_id at 0.
     */
    public Player(String playername, int points) {
        name =                playername;
        currentPoints =   0;
        currentFailures = 0;
        pointsLeft =      points;
        isOutOfGame =  false;
        team = 0;
    }
    
    public Player(String playername, int points, long id) {
        name =                playername;
        currentPoints =   0;
        currentFailures = 0;
        pointsLeft =      points;
        isOutOfGame =  false;
        db_id = id;
    }
    
    public Player(Player player) {
        this.name =            player.name;
        this.currentFailures = player.currentFailures;
        this.currentPoints =   player.currentPoints;
        this.pointsLeft = player.pointsLeft;
        this.failuresLeft = player.failuresLeft;
        this.isOutOfGame = player.isOutOfGame;
        
        this.points_stats_db = player.points_stats_db;
        this.numberOfShots_stats_db = player.numberOfShots_stats_db;
        this.numberOfFailures = player.numberOfFailures;
        this.isDisqualified = player.isDisqualified;
        this.db_id = player.db_id;
        this.scoreOverFinish_db = player.scoreOverFinish_db;
        this.team = player.team;
    }

    /**
     * Does the same field copy as the copy constructor, but into this existing object, so anything
     * holding a reference to the undo player sees the restored values.
     */
    public void setUndoInfo(Player player) {
        this.name =            player.name;
        this.currentFailures = player.currentFailures;
        this.currentPoints =   player.currentPoints;
        this.pointsLeft = player.pointsLeft;
        this.failuresLeft = player.failuresLeft;
        this.isOutOfGame = player.isOutOfGame;
        
        this.points_stats_db = player.points_stats_db;
        this.numberOfShots_stats_db = player.numberOfShots_stats_db;
        this.numberOfFailures = player.numberOfFailures;
        this.isDisqualified = player.isDisqualified;
        this.db_id = player.db_id;
        this.scoreOverFinish_db = player.scoreOverFinish_db;
        this.team = player.team;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurrentPoints() {
        return currentPoints;
    }
    
    /**
     * Counts a scoring shot: the score and the statistics total both grow by the amount, and the
     * shot counter grows by one. For example, throws of 5 and 7 give currentPoints 12,
     * points_stats_db 12 and 2 shots.
     */
    public void addCurrentPoints(int currentPoints) {
        this.currentPoints += currentPoints;
        points_stats_db += currentPoints;
        numberOfShots_stats_db++;
    }

    /**
     * A plain assignment that leaves the statistics alone, so setting the score to 0 between games
     * does not remove recorded points.
     */
    public void setCurrentPoints(int currentPoints) {
        this.currentPoints = currentPoints;
    }
    
    public int getPoints_stats_db() {
        return points_stats_db;
    }
    
    public int getNumberOfShots_stats_db() {
        return numberOfShots_stats_db;
    }

    public int getNumberOfFailures() {
		return numberOfFailures;
	}

	public void incrementScoreOverFinish() {
		
		scoreOverFinish_db++;
	}
	
	public int getNumberScoreOverFinish() {
		return scoreOverFinish_db;
	}
	
	public void setIsDisqualified(boolean disqualified) {
		this.isDisqualified = true;
		
		
	}

	public boolean isDisqualified() {
		
		return isDisqualified;
	}

	/**
	 * Clears only the statistics and the disqualified flag; score, pointsLeft and current failures
	 * stay as they are.
	 */
	public void resetStatsDB() 	{
        points_stats_db = 0;
        numberOfShots_stats_db = 0;
        numberOfFailures = 0;
        isDisqualified = false;
        scoreOverFinish_db = 0;
        
    }

    public int getCurrentFailures() {
        return currentFailures;
    }

    /**
     * Takes no value. It records one miss as a current failure, a lifetime failure and a shot, so
     * two hits and one miss count as 3 shots.
     */
    public void setCurrentFailures() {
        currentFailures++;
        numberOfFailures++;
        numberOfShots_stats_db++;
    }

    public int getPointsLeft() {
        return pointsLeft;
    }

    public void setPointsLeft(int pointsLeft) {
        this.pointsLeft = pointsLeft;
    }

    public int getFailuresLeft() {
        return failuresLeft;
    }

    public void setFailuresLeft(int failuresLeft) {
        this.failuresLeft = failuresLeft;
    }

    /**
     * Sorts by descending currentPoints and places out-of-game players with 0 points last; any other
     * tie compares as equal.
     */
    @Override
    public int compareTo(Player another) {
        // Example: this has 20 points and another has 35, and neither is out, so the first test
        // fails and 20 < 35 gives 1, and a sort puts another first. A 0-point out-of-game player
        // compared with a 0-point active one gives 1 from the out side and -1 from the active
        // side.
        return (
            ((another.isOutOfGame() && another.getCurrentPoints() == 0 && !this.isOutOfGame()) || this.currentPoints > another.currentPoints) ? 
                -1
            : (this.currentPoints < another.currentPoints || (this.isOutOfGame() && this.getCurrentPoints() == 0 && !another.isOutOfGame()) ?
                1
                : 0)
        );
    }

    public boolean isOutOfGame() {
        return this.isOutOfGame;
    }

    public void setOutOfGame(boolean isOutOfGame) {
        this.isOutOfGame = isOutOfGame;
    }
    
    /**
     * Clears only the per-game count; numberOfFailures keeps the running total.
     */
    public void resetFailures() {
        currentFailures = 0;
    }

	public long getDb_id() {
		return db_id;
	}

	public int getTeam() {
		return team;
	}

	public void setTeam(int team) {
		this.team = team;
	}
    
}
