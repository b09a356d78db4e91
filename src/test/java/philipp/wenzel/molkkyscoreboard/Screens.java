package philipp.wenzel.molkkyscoreboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Test helper: drives the app's screens as a user does and opens the screens that they start.
 */
final class Screens {

	static void idle() {
		// Views post their click on touch up; idle runs that and anything else queued on the main
		// thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches the view and lifts the finger again. */
	static void release(View view) {
		// Down then up at the view's own corner, so it counts as a tap inside it.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		idle();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws Exception {
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// The intent is passed on so the screen gets its extras.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that the given one started last. */
	static <T extends Activity> T next(Activity from) throws Exception {
		return open(shadowOf(from).getNextStartedActivity());
	}

	/** Every text that the view and its children show, a line each. */
	static String texts(View view) {
		// Buttons, check boxes and edit fields are TextViews too and give one line each; any other
		// leaf view adds nothing.
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		String all = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			all += texts(((ViewGroup) view).getChildAt(i));
		}
		return all;
	}

	static String shown(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Row i of one of the board's tables. */
	static ViewGroup row(Activity board, int table, int i) {
		return (ViewGroup) ((ViewGroup) board.findViewById(table)).getChildAt(i);
	}

	/** Forgets the game held in memory, as a new process does. */
	static void newProcess() throws Exception {
		// Clears GameData's private static field instance; renaming that field breaks every test
		// that calls this.
		Field instance = GameData.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** The settings screen with these choices. */
	static SettingActivity settings(int goal, int misses, boolean endsWithWinner, boolean team) {
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		// The goal is picked by its text, so it must be one of goal_array's entries; the miss
		// spinner starts at one miss.
		String[] goals = settings.getResources().getStringArray(R.array.goal_array);
		((Spinner) settings.findViewById(R.id.spinnerGoal)).setSelection(Arrays.asList(goals).indexOf(String.valueOf(goal)));
		((Spinner) settings.findViewById(R.id.spinnerMiss)).setSelection(misses - 1);
		((CheckBox) settings.findViewById(R.id.checkBoxEnd)).setChecked(endsWithWinner);
		((CheckBox) settings.findViewById(R.id.checkBoxTeam)).setChecked(team);
		return settings;
	}

	/** The player screen that Next opens on the settings, with these players added and checked. */
	static PlayerNameActivity players(int goal, int misses, boolean endsWithWinner, boolean team, String... names) throws Exception {
		SettingActivity settings = settings(goal, misses, endsWithWinner, team);
		release(settings.findViewById(R.id.nextButton));
		PlayerNameActivity players = next(settings);
		for (String name : names) {
			add(players, name);
		}
		// performClick toggles, so every box, stored or new, ends checked only if all started
		// unchecked.
		for (CheckBox box : players.listOfCheck) {
			box.performClick();
		}
		return players;
	}

	/** The player screen's own views below the list: 1 name field, 2 add, 3 start, 4 delete. */
	static View control(PlayerNameActivity players, int index) {
		return ((LinearLayout) players.findViewById(R.id.layoutPlayerName)).getChildAt(index);
	}

	static void add(PlayerNameActivity players, String name) {
		((EditText) control(players, 1)).setText(name);
		release(control(players, 2));
	}

	/** Presses start and answers the order dialog with the given button. */
	static void start(PlayerNameActivity players, int answer) {
		release(control(players, 3));
		answer(answer);
	}

	static void answer(int answer) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		Button button = dialog.getButton(answer);
		button.performClick();
		idle();
	}

	/** Each throw: the board's next button, the points picked, the result back on the board. */
	static void throwPoints(CurrentBoardActivity board, int... points) throws Exception {
		for (int p : points) {
			release(board.findViewById(R.id.buttonNextPlayer));
			// The next button starts the points screen for a result; the button id is built from
			// p, so buttonP<p> must exist.
			Intent ask = shadowOf(board).getNextStartedActivityForResult().intent;
			PointsRangeActivity pick = open(ask);
			pick.findViewById(pick.getResources().getIdentifier("buttonP" + p, "id", pick.getPackageName())).performClick();
			// The picked result is handed back to the board by hand, as the system would deliver
			// it.
			shadowOf(board).receiveResult(ask, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
		}
	}
}
