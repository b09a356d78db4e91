/*
 * Checks the setup path. The settings screen passes its choices on as intent extras, and the
 * player screen adds, refuses and deletes names in the player table. Starting a game needs two to
 * twelve checked players before the order dialog appears. The players helper checks every box it
 * shows, so each performClick below toggles a box off or back on.
 */
package philipp.wenzel.molkkyscoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static philipp.wenzel.molkkyscoreboard.Screens.add;
import static philipp.wenzel.molkkyscoreboard.Screens.answer;
import static philipp.wenzel.molkkyscoreboard.Screens.control;
import static philipp.wenzel.molkkyscoreboard.Screens.newProcess;
import static philipp.wenzel.molkkyscoreboard.Screens.next;
import static philipp.wenzel.molkkyscoreboard.Screens.players;
import static philipp.wenzel.molkkyscoreboard.Screens.release;
import static philipp.wenzel.molkkyscoreboard.Screens.shown;
import static philipp.wenzel.molkkyscoreboard.Screens.start;
import static philipp.wenzel.molkkyscoreboard.Screens.texts;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

	@Before
	public void freshProcess() throws Exception {
		newProcess();
	}

	@Test
	public void nextOpensThePlayerScreenWithTheChosenSettings() {
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		// The goal spinner starts on 50; the miss count and the end choice are left alone, so
		// their defaults of 3 and false come through.
		assertEquals("50", ((Spinner) settings.findViewById(R.id.spinnerGoal)).getSelectedItem());
		settings.findViewById(R.id.checkBoxTeam).performClick();
		release(settings.findViewById(R.id.nextButton));

		Intent in = shadowOf(settings).getNextStartedActivity();
		assertEquals(PlayerNameActivity.class.getName(), in.getComponent().getClassName());
		assertEquals(50, in.getIntExtra("numScore", 0));
		assertEquals(3, in.getIntExtra("numMiss", 0));
		assertEquals(false, in.getBooleanExtra("endsWithWinner", true));
		assertEquals(true, in.getBooleanExtra("isTeam", false));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void playersAreAddedRefusedAndDeleted() throws Exception {
		PlayerNameActivity players = players(50, 3, false, false, "Anna", "Ben");
		assertEquals(Arrays.asList("Anna", "Ben"), saved(players));
		assertEquals("Anna\nBen\n", texts(players.findViewById(R.id.layoutPlayerNameCheckbox)));

		// A blank name is turned away, and so is bEN, Ben in other case; the toast read is the one
		// for bEN, and only two boxes still exist.
		add(players, "  ");
		add(players, "bEN");
		assertEquals("Player already exist!", ShadowToast.getTextOfLatestToast());
		assertEquals(2, players.listOfCheck.size());

		// The click unchecks Anna, so only Ben is checked. The delete control, once confirmed,
		// removes him from the screen and the table, and a new player screen reads Anna alone back
		// from the table.
		players.listOfCheck.get(0).performClick();
		release(control(players, 4));
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Anna\n", texts(players.findViewById(R.id.layoutPlayerNameCheckbox)));
		assertEquals(Arrays.asList("Anna"), saved(players));
		assertEquals("Anna\n", texts(players(50, 3, false, false).findViewById(R.id.layoutPlayerNameCheckbox)));
	}

	private static List<String> saved(PlayerNameActivity screen) {
		PlayersDataSource datasource = new PlayersDataSource(screen);
		datasource.open();
		List<String> names = new ArrayList<String>();
		for (PlayerDB player : datasource.getAllPlayer()) {
			names.add(player.getPlayerName());
		}
		datasource.close();
		return names;
	}

	@Test
	public void startNeedsTwoToTwelvePlayersThenAsksTheOrder() throws Exception {
		PlayerNameActivity players = players(50, 3, false, false, "Anna", "Ben", "Cleo");
		// Unchecking Ben and Cleo leaves Anna alone, so start only shows a toast and opens no
		// order dialog.
		players.listOfCheck.get(1).performClick();
		players.listOfCheck.get(2).performClick();
		release(control(players, 3));
		assertEquals("Please select at least two players!", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Checking Ben again makes two players; the negative answer starts the board with Anna
		// first.
		players.listOfCheck.get(1).performClick();
		start(players, DialogInterface.BUTTON_NEGATIVE);
		CurrentBoardActivity board = next(players);
		assertEquals("Anna", shown(board, R.id.textViewPlayername));
		assertEquals(2, GameData.getInstance().numPlayer);

		// A new player screen lists all three saved names and checks them. The neutral answer's
		// order is not pinned, so only the set of players is compared.
		PlayerNameActivity again = players(50, 3, false, false);
		start(again, DialogInterface.BUTTON_NEUTRAL);
		next(again);
		List<String> playing = new ArrayList<String>();
		for (Player player : GameData.getInstance().listOfPlayer) {
			playing.add(player.getName());
		}
		assertEquals(new HashSet<String>(Arrays.asList("Anna", "Ben", "Cleo")), new HashSet<String>(playing));

		// Ten more names, each checked, make 13 checked boxes, one over the limit.
		for (int i = 0; i < 10; i++) {
			add(again, "Player " + i);
			again.listOfCheck.get(3 + i).performClick();
		}
		release(control(again, 3));
		assertEquals("Maximum of 12 players!", ShadowToast.getTextOfLatestToast());
	}
}
