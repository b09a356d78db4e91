/*
 * Checks the main menu: each button, released on one main screen, starts its own screen, and the
 * rules screen carries the rules text.
 */
package philipp.wenzel.molkkyscoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static philipp.wenzel.molkkyscoreboard.Screens.next;
import static philipp.wenzel.molkkyscoreboard.Screens.release;
import static philipp.wenzel.molkkyscoreboard.Screens.texts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void eachButtonOpensItsScreenWhenReleased() throws Exception {
		MolkkyMainActivity main = Robolectric.setupActivity(MolkkyMainActivity.class);
		// Buttons and expected screens pair by index; next takes the intent that each release just
		// started, so one main screen serves all four checks.
		int[] buttons = {R.id.buttonStatistic, R.id.buttonLastGame, R.id.buttonToSettings, R.id.imageRulesButton};
		Class<?>[] screens = {StatisticActivity.class, CurrentBoardActivity.class, SettingActivity.class, RulesActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			release(main.findViewById(buttons[i]));
			assertEquals(screens[i], next(main).getClass());
		}
	}

	@Test
	public void rulesScreenShowsTheRules() throws Exception {
		MolkkyMainActivity main = Robolectric.setupActivity(MolkkyMainActivity.class);
		release(main.findViewById(R.id.imageRulesButton));
		RulesActivity rules = next(main);
		String shown = texts(rules.getWindow().getDecorView());
		assertTrue(shown.contains(rules.getString(R.string.rules)));
		assertTrue(shown.contains(rules.getString(R.string.rules_wiki)));
		// Besides both rules strings, a phrase on overshooting the goal must appear in what the
		// screen shows.
		assertTrue(shown.contains("past the goal drops to half"));
	}
}
