/*
 * Checks what follows a finished game: the ranking on the finished screen, the totals written to
 * the player table, the play-again path and the statistics screen. finishedGame plays one short
 * game through the real screens, and newProcess before each test drops the in-memory game. The
 * empty-table toast at the start of the statistics test shows that each test begins with no saved
 * rows.
 */
package philipp.wenzel.molkkyscoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static philipp.wenzel.molkkyscoreboard.Screens.answer;
import static philipp.wenzel.molkkyscoreboard.Screens.newProcess;
import static philipp.wenzel.molkkyscoreboard.Screens.next;
import static philipp.wenzel.molkkyscoreboard.Screens.players;
import static philipp.wenzel.molkkyscoreboard.Screens.release;
import static philipp.wenzel.molkkyscoreboard.Screens.shown;
import static philipp.wenzel.molkkyscoreboard.Screens.start;
import static philipp.wenzel.molkkyscoreboard.Screens.texts;
import static philipp.wenzel.molkkyscoreboard.Screens.throwPoints;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameEndTest {

	@Before
	public void freshProcess() throws Exception {
		newProcess();
	}

	/** Anna reaches 30 with 12, 12, 6 while Ben throws 0 and 1: the finished screen. */
	private static GameFinishedActivity finishedGame() throws Exception {
		PlayerNameActivity players = players(30, 3, false, false, "Anna", "Ben");
		start(players, DialogInterface.BUTTON_NEGATIVE);
		CurrentBoardActivity board = next(players);
		throwPoints(board, 12, 0, 12, 1, 6);
		return next(board);
	}

	/** The finished screen's layout: child 2 is the start button, 3 the statistics button. */
	private static ViewGroup buttons(GameFinishedActivity finished) {
		return (ViewGroup) finished.findViewById(R.id.LinearLayoutGameFinished);
	}

	@Test
	public void theLastPlayerLeftEndsTheGameAndWritesTheStatistics() throws Exception {
		GameFinishedActivity finished = finishedGame();
		assertTrue(texts(finished.getWindow().getDecorView()).contains("1. Anna\n2. Ben\n"));

		PlayersDataSource datasource = new PlayersDataSource(finished);
		datasource.open();
		Cursor rows = datasource.getCursorForAllPlayers();
		String stats = "";
		// The loop does no moveToFirst, so the cursor is taken to stand on its first row already;
		// columns 1 to 8 are read and column 0 is left out.
		for (; !rows.isAfterLast(); rows.moveToNext()) {
			for (int column = 1; column <= 8; column++) {
				stats += rows.getString(column) + " ";
			}
		}
		rows.close();
		datasource.close();
		// name, wins, disqualified, miss, games, shots, points, score over
		assertEquals("Anna 1 0 0 1 3 30 0 Ben 0 0 1 1 2 1 0 ", stats);
	}

	@Test
	public void playAgainResetsTheGameAndAsksTheOrder() throws Exception {
		GameFinishedActivity finished = finishedGame();
		// The start button resets the players' points before the order dialog is even answered;
		// the negative answer then opens a fresh board on round 1 with Anna first and the whole 30
		// left.
		release(buttons(finished).getChildAt(2));
		assertEquals(0, GameData.getInstance().listOfPlayer.get(0).getCurrentPoints());
		answer(DialogInterface.BUTTON_NEGATIVE);
		CurrentBoardActivity board = next(finished);
		assertEquals("Round 1", shown(board, R.id.textViewRoundx));
		assertEquals("Anna", shown(board, R.id.textViewPlayername));
		assertEquals("30", shown(board, R.id.textViewLeftPoints));
	}

	@Test
	public void statisticsListEachPlayersTotals() throws Exception {
		// Before any game the table is empty, and the statistics screen only shows a toast.
		Robolectric.setupActivity(StatisticActivity.class);
		assertEquals("Nothing to see! Play first mölkky!", ShadowToast.getTextOfLatestToast());

		GameFinishedActivity finished = finishedGame();
		release(buttons(finished).getChildAt(3));
		StatisticActivity statistics = next(finished);
		// Each player takes ten lines and a blank one. The last figure is points per shot: 30 / 3
		// = 10.0 for Anna and 1 / 2 = 0.5 for Ben.
		assertEquals("Anna\n1\n1\n0\n0\n3\n30\n0\n10.0\n \nBen\n0\n1\n0\n1\n2\n1\n0\n0.5\n \n",
				texts(statistics.findViewById(R.id.LinearLayoutStatisticsData)));
		assertTrue(texts(statistics.findViewById(R.id.LinearLayoutStatisticsNotes)).startsWith("Player:\nNumber of games won:\n"));
	}
}
