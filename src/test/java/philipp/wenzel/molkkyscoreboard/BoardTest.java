/*
 * Plays whole games on the board through the real screens and checks what the board shows and what
 * GameData holds. Screens builds the settings and player screens, answers the order dialog, and
 * feeds each throw through the points picker back to the board as an activity result. newProcess
 * clears the in-memory game before every test; the saved-game test calls it again so that only
 * what the stopped board saved can come back.
 */
package philipp.wenzel.molkkyscoreboard;

import static org.junit.Assert.assertEquals;
import static philipp.wenzel.molkkyscoreboard.Screens.idle;
import static philipp.wenzel.molkkyscoreboard.Screens.newProcess;
import static philipp.wenzel.molkkyscoreboard.Screens.open;
import static philipp.wenzel.molkkyscoreboard.Screens.players;
import static philipp.wenzel.molkkyscoreboard.Screens.release;
import static philipp.wenzel.molkkyscoreboard.Screens.row;
import static philipp.wenzel.molkkyscoreboard.Screens.shown;
import static philipp.wenzel.molkkyscoreboard.Screens.start;
import static philipp.wenzel.molkkyscoreboard.Screens.texts;
import static philipp.wenzel.molkkyscoreboard.Screens.throwPoints;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

	@Before
	public void freshProcess() throws Exception {
		newProcess();
	}

	@Test
	public void draggingTheFirstRowOntoTheLastMakesThatPlayerPlayLast() throws Exception {
		PlayerNameActivity players = players(50, 3, false, false, "Anna", "Ben", "Cleo");
		start(players, DialogInterface.BUTTON_POSITIVE);
		// The reorder list is started last, on top of the board.
		DragNDropListActivity lineup = open(shadowOf(players).getNextStartedActivity());
		// getNextStartedActivity hands out the most recent intent first, so once the lineup's
		// intent is taken, the board's comes next.
		Intent board = shadowOf(players).getNextStartedActivity();
		ListView list = lineup.getListView();
		View first = list.getChildAt(0);
		View last = list.getChildAt(2);
		// Pressing the middle of the first row and lifting on the middle of the last row makes
		// onDrop(0, 2): Anna is removed, leaving Ben, Cleo, and is put back at index 2.
		touch(list, MotionEvent.ACTION_DOWN, first.getTop() + first.getHeight() / 2);
		touch(list, MotionEvent.ACTION_MOVE, last.getTop() + last.getHeight() / 2);
		touch(list, MotionEvent.ACTION_UP, last.getTop() + last.getHeight() / 2);
		assertEquals("Ben\nCleo\nAnna\n", texts(list));

		// The board opens after the drop, so it plays the new order: Ben throws 1, Cleo 2, then
		// Anna is up, then Ben again.
		CurrentBoardActivity playing = open(board);
		throwPoints(playing, 1, 2);
		assertEquals("Anna", shown(playing, R.id.textViewPlayername));
		throwPoints(playing, 3);
		assertEquals("Ben", shown(playing, R.id.textViewPlayername));
	}

	/**
	 * Every touch lands at x 40; the idle lets work that the list posts run before the next touch.
	 */
	private static void touch(View list, int action, int y) {
		list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 40, y, 0));
		idle();
	}

	@Test
	public void aGameSavedWhenTheBoardStopsIsShownAgainInANewProcess() throws Exception {
		// With no game set up, the board opens on a default game of two players, the first named
		// dummy_1.
		ActivityController<CurrentBoardActivity> board = Robolectric.buildActivity(CurrentBoardActivity.class).setup();
		assertEquals("dummy_1", shown(board.get(), R.id.textViewPlayername));
		assertEquals(2, GameData.getInstance().numPlayer);

		start(players(50, 3, false, false, "Anna", "Ben"), DialogInterface.BUTTON_NEGATIVE);
		ActivityController<CurrentBoardActivity> game = Robolectric.buildActivity(CurrentBoardActivity.class).setup();
		// Anna 7, Ben misses, Anna 5: Anna has 12, and Ben is up in round 2 with one of three
		// misses used; pausing and stopping the board saves this.
		throwPoints(game.get(), 7, 0, 5);
		game.pause().stop();

		newProcess();
		CurrentBoardActivity resumed = Robolectric.buildActivity(CurrentBoardActivity.class).setup().get();
		assertEquals("Round 2", shown(resumed, R.id.textViewRoundx));
		assertEquals("Ben", shown(resumed, R.id.textViewPlayername));
		assertEquals("1 (3)", shown(resumed, R.id.textViewCurrentFailures));
		assertEquals("1. Anna\n12\n0\n", texts(row(resumed, R.id.LinearLayoutCurrentPlayerInfos, 0)));
	}

	@Test
	public void throwsAddUpPassTheTurnCountRoundsAndPutPlayersOut() throws Exception {
		// Goal 30 with one miss allowed: round 1 is Anna 12, Ben 0, which puts him out, Cleo 10
		// and Dora 1, and the 18 left is 30 less Anna's 12.
		start(players(30, 1, false, false, "Anna", "Ben", "Cleo", "Dora"), DialogInterface.BUTTON_NEGATIVE);
		CurrentBoardActivity board = Robolectric.setupActivity(CurrentBoardActivity.class);
		throwPoints(board, 12, 0, 10, 1);
		assertEquals("Round 2", shown(board, R.id.textViewRoundx));
		assertEquals("Anna", shown(board, R.id.textViewPlayername));
		assertEquals("12", shown(board, R.id.textViewCurrentPoints));
		assertEquals("18", shown(board, R.id.textViewLeftPoints));
		throwPoints(board, 12);
		assertEquals("Cleo", shown(board, R.id.textViewPlayername));
		// Cleo's 10 makes 20 and Dora's 1 makes 2. In round 3 Anna's 10 takes her to 34, past 30,
		// so she drops to 15, half the goal, and Cleo's 10 reaches exactly 30.
		throwPoints(board, 10, 1, 10, 10);
		assertEquals("Dora", shown(board, R.id.textViewPlayername));
		throwPoints(board, 1);

		assertEquals("Round 4", shown(board, R.id.textViewRoundx));
		assertEquals("Anna", shown(board, R.id.textViewPlayername));
		assertEquals("15", shown(board, R.id.textViewCurrentPoints));
		// The table sorts by points: Cleo 30, Anna 15, Dora 3, and Ben 0 with his one miss. The
		// winner's row is green and the row of the player who is out is red.
		assertEquals("1. Cleo\n30\n0\n2. Anna\n15\n0\n3. Dora\n3\n0\n4. Ben\n0\n1\n", texts(board.findViewById(R.id.LinearLayoutCurrentPlayerInfos)));
		assertEquals(Color.rgb(0, 128, 0), colour(board, 0));
		assertEquals(Color.BLACK, colour(board, 1));
		assertEquals(Color.RED, colour(board, 3));
		assertTrue(GameData.getInstance().listOfTablePlayer.get(3).isDisqualified());
	}

	private static int colour(CurrentBoardActivity board, int row) {
		return ((TextView) row(board, R.id.LinearLayoutCurrentPlayerInfos, row).getChildAt(0)).getCurrentTextColor();
	}

	@Test
	public void undoPutsBackTheLastThrowOnce() throws Exception {
		start(players(50, 1, false, false, "Anna", "Ben", "Cleo"), DialogInterface.BUTTON_NEGATIVE);
		CurrentBoardActivity board = Robolectric.setupActivity(CurrentBoardActivity.class);
		throwPoints(board, 0);
		assertTrue(GameData.getInstance().listOfPlayer.get(0).isOutOfGame());
		release(board.findViewById(R.id.buttonUndo));
		assertEquals("Anna", shown(board, R.id.textViewPlayername));
		assertEquals("0 (1)", shown(board, R.id.textViewCurrentFailures));
		assertEquals(0, GameData.getInstance().numPlayerOutOfGame);

		throwPoints(board, 5, 6, 7);
		assertEquals("Round 2", shown(board, R.id.textViewRoundx));
		// The first undo takes back Cleo's 7 and disables the button, so the second press changes
		// nothing: it stays round 1 with Cleo up on 0, and Ben keeps his 6.
		release(board.findViewById(R.id.buttonUndo));
		assertFalse(board.findViewById(R.id.buttonUndo).isEnabled());
		release(board.findViewById(R.id.buttonUndo));
		assertEquals("Round 1", shown(board, R.id.textViewRoundx));
		assertEquals("Cleo", shown(board, R.id.textViewPlayername));
		assertEquals("0", shown(board, R.id.textViewCurrentPoints));
		assertEquals(6, GameData.getInstance().listOfPlayer.get(1).getCurrentPoints());
	}

	@Test
	public void teamsPlayAsOneRowAndTheirMembersThrowInTurn() throws Exception {
		PlayerNameActivity players = players(50, 3, false, true, "Anna", "Ben", "Cleo", "Dora");
		for (int i = 0; i < 4; i++) {
			// Anna and Cleo take spinner entry 0 and Ben and Dora entry 2, which the table shows
			// as RED and GREEN.
			players.listOfSpinnerTeam.get(i).setSelection(i % 2 == 0 ? 0 : 2);
		}
		start(players, DialogInterface.BUTTON_NEGATIVE);
		CurrentBoardActivity board = Robolectric.setupActivity(CurrentBoardActivity.class);
		assertEquals("1. RED\n0\n0\n2. GREEN\n0\n0\n", texts(board.findViewById(R.id.LinearLayoutCurrentPlayerInfos)));
		// The teams alternate, and each hands its turn to its next member, wrapping back to Anna;
		// throws 1 to 5 give RED 1+3+5 = 9 and GREEN 2+4 = 6.
		assertEquals("RED Anna, GREEN Ben, RED Cleo, GREEN Dora, RED Anna, ", turns(board, 1, 2, 3, 4, 5));
		assertEquals("1. RED\n9\n0\n2. GREEN\n6\n0\n", texts(board.findViewById(R.id.LinearLayoutCurrentPlayerInfos)));
		// The member table ranks each member by their own points: Anna 1+5 = 6 comes before Dora
		// 4.
		assertTrue(texts(board.findViewById(R.id.LinearLayoutCurrentPlayerInfos_TeamMode)).startsWith("1. Anna\n6\nRED\n2. Dora\n4\nGREEN\n"));
	}

	/** Throws the given points one after another and lists the team and teammate of each turn. */
	private static String turns(CurrentBoardActivity board, int... points) throws Exception {
		String turns = "";
		for (int p : points) {
			turns += shown(board, R.id.textViewTeamName) + " " + shown(board, R.id.textViewPlayername) + ", ";
			throwPoints(board, p);
		}
		return turns;
	}

	@Test
	public void aTeamsMissAlsoPassesItsTurnAndUndoingItLeavesTheOtherTeams() throws Exception {
		PlayerNameActivity players = players(50, 3, false, true, "Anna", "Ben", "Cleo", "Dora", "Eve");
		for (int i = 0; i < 5; i++) {
			// Entries 0, 1, 2, 0, 1 put Anna and Dora in RED, Ben and Eve in BLUE and Cleo in
			// GREEN.
			players.listOfSpinnerTeam.get(i).setSelection(i % 3);
		}
		start(players, DialogInterface.BUTTON_NEGATIVE);
		CurrentBoardActivity board = Robolectric.setupActivity(CurrentBoardActivity.class);
		throwPoints(board, 4, 0);
		release(board.findViewById(R.id.buttonUndo));
		// Undo took back only Ben's miss: he throws again, BLUE still hands its next turn to Eve,
		// and Anna's 4 stays.
		assertEquals("BLUE Ben, GREEN Cleo, RED Dora, BLUE Eve, ", turns(board, 0, 2, 1, 1));
		assertTrue(texts(board.findViewById(R.id.LinearLayoutCurrentPlayerInfos_TeamMode)).startsWith("1. Anna\n4\nRED\n"));
	}

	@Test
	public void theFirstWinnerEndsTheGameAtOnceWhenChosen() throws Exception {
		start(players(30, 3, true, false, "Anna", "Ben", "Cleo"), DialogInterface.BUTTON_NEGATIVE);
		CurrentBoardActivity board = Robolectric.setupActivity(CurrentBoardActivity.class);
		// Anna's 12, 12, 6 reach the goal of 30 on her third turn, and with the first-winner
		// choice set the board finishes and starts the finished screen.
		throwPoints(board, 12, 1, 1, 12, 1, 1, 6);
		assertTrue(board.isFinishing());
		assertEquals(GameFinishedActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aHitClearsTheMissCount() throws Exception {
		start(players(50, 2, false, false, "Anna", "Ben"), DialogInterface.BUTTON_NEGATIVE);
		CurrentBoardActivity board = Robolectric.setupActivity(CurrentBoardActivity.class);
		throwPoints(board, 0, 1);
		assertEquals("1 (2)", shown(board, R.id.textViewCurrentFailures));
		// Anna's 5 clears her miss, so her later 0 counts as one of two misses, not two, and she
		// stays in.
		throwPoints(board, 5, 1, 0, 1);
		assertEquals("1 (2)", shown(board, R.id.textViewCurrentFailures));
		assertFalse(GameData.getInstance().listOfPlayer.get(0).isOutOfGame());
	}
}
