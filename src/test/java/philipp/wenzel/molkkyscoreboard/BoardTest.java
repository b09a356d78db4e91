package philipp.wenzel.molkkyscoreboard;

import static org.junit.Assert.assertEquals;
import static philipp.wenzel.molkkyscoreboard.Screens.idle;
import static philipp.wenzel.molkkyscoreboard.Screens.newProcess;
import static philipp.wenzel.molkkyscoreboard.Screens.open;
import static philipp.wenzel.molkkyscoreboard.Screens.players;
import static philipp.wenzel.molkkyscoreboard.Screens.shown;
import static philipp.wenzel.molkkyscoreboard.Screens.start;
import static philipp.wenzel.molkkyscoreboard.Screens.throwPoints;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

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
		Intent board = shadowOf(players).getNextStartedActivity();
		ListView list = lineup.getListView();
		View first = list.getChildAt(0);
		View last = list.getChildAt(2);
		touch(list, MotionEvent.ACTION_DOWN, first.getTop() + first.getHeight() / 2);
		touch(list, MotionEvent.ACTION_MOVE, last.getTop() + last.getHeight() / 2);
		touch(list, MotionEvent.ACTION_UP, last.getTop() + last.getHeight() / 2);
		assertEquals("Ben", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.TextView01)).getText().toString());

		CurrentBoardActivity playing = open(board);
		throwPoints(playing, 1, 2);
		assertEquals("Anna", shown(playing, R.id.textViewPlayername));
		throwPoints(playing, 3);
		assertEquals("Ben", shown(playing, R.id.textViewPlayername));
	}

	private static void touch(View list, int action, int y) {
		list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 40, y, 0));
		idle();
	}

	@Test
	public void aGameSavedWhenTheBoardStopsIsShownAgainInANewProcess() throws Exception {
		ActivityController<CurrentBoardActivity> board = Robolectric.buildActivity(CurrentBoardActivity.class).setup();
		assertEquals("dummy_1", shown(board.get(), R.id.textViewPlayername));
		assertEquals(2, GameData.getInstance().numPlayer);

		start(players(50, 3, false, false, "Anna", "Ben"), DialogInterface.BUTTON_NEGATIVE);
		ActivityController<CurrentBoardActivity> game = Robolectric.buildActivity(CurrentBoardActivity.class).setup();
		throwPoints(game.get(), 7, 0, 5);
		game.pause().stop();

		newProcess();
		CurrentBoardActivity resumed = Robolectric.buildActivity(CurrentBoardActivity.class).setup().get();
		assertEquals("Round 2", shown(resumed, R.id.textViewRoundx));
		assertEquals("Ben", shown(resumed, R.id.textViewPlayername));
		assertEquals("1 (3)", shown(resumed, R.id.textViewCurrentFailures));
		assertEquals("1. Anna", ((android.widget.TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) resumed.findViewById(R.id.LinearLayoutCurrentPlayerInfos)).getChildAt(0)).getChildAt(0)).getText().toString());
	}
}
