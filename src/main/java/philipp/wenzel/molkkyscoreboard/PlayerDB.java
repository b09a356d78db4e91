package philipp.wenzel.molkkyscoreboard;

/**
 * One row of the player table as PlayersDataSource reads it: the id and the name.
 */
public class PlayerDB {

	private long id;
	private String playerName;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getPlayerName() {
		return playerName;
	}

	/**
	 * Spelt with a lowercase n, unlike getPlayerName.
	 */
	public void setPlayername(String playerName) {
		this.playerName = playerName;
	}
}
