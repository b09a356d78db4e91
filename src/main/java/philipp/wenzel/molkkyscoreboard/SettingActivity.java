/*
 * Shows the game-setup screen and, when its next button is released, passes the chosen options to
 * PlayerNameActivity and then closes itself. The touch listener draws the button's pressed look by
 * hand and starts the hand-off. openPlayerNameActivity reads the two spinners and two check boxes
 * at that moment, so whatever is selected on release is what the next screen receives.
 */
package philipp.wenzel.molkkyscoreboard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

public class SettingActivity extends Activity {

		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_setting);
			 //Lock orientation in Portrait
	        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	        
	        Button btnNewPlayerNameActivity = (Button) findViewById(R.id.nextButton);
	        btnNewPlayerNameActivity.setOnTouchListener(new View.OnTouchListener(){
	        	    @Override
		        	public boolean onTouch(View v, MotionEvent event) {
		                // Returning true below consumes every touch event, so this listener alone
		                // gives the button its feedback. ACTION_DOWN darkens the background with a
		                // semi-transparent black filter.
		                switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN: {
		                     Button view = (Button) v;
		                     view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
		                     v.invalidate();
		                     break;
		                }
		                // There is no break here on purpose: releasing the button opens the next
		                // screen and then falls through to the cancel case, which clears the
		                // darkening.
		                case MotionEvent.ACTION_UP:
		                	// now you can open the new Activity
		        	        openPlayerNameActivity();
		                case MotionEvent.ACTION_CANCEL: {
		                     Button view = (Button) v;
		                     view.getBackground().clearColorFilter();
		                     view.invalidate();
		                     break;
		                }
		                }
		                return true;
		            }
	        });
	        //set default selection for Spinnner
	        Spinner spinner_num_of_goal = (Spinner) findViewById (R.id.spinnerGoal);
	        // Position 2 makes the third entry the default, and the same default is set for the
	        // miss spinner below.
	        spinner_num_of_goal.setSelection(2);
	        
	        Spinner spinner_num_of_miss = (Spinner) findViewById (R.id.spinnerMiss);
	        spinner_num_of_miss.setSelection(2);
	        
	 }
	private void openPlayerNameActivity() {
		
        // get num of goals and num of misses
        Intent in = new Intent(this, PlayerNameActivity.class);
        
        // get selected item value and give to the next activity as numScore
        Spinner spinner = (Spinner) findViewById (R.id.spinnerGoal);
        String selected_goal = spinner.getSelectedItem().toString();
		// The goal count is parsed from the entry's text, so every goal entry must be a plain
		// integer or parseInt throws.
		in.putExtra("numScore", Integer.parseInt(selected_goal));
        
		// get spinner position and give to the next activity as numMiss 
        spinner = (Spinner) findViewById (R.id.spinnerMiss);
        int selected_miss = spinner.getSelectedItemPosition();
		// The miss count is taken from the position instead of the text; for example, the default
		// position 2 sends numMiss 3.
		in.putExtra("numMiss", selected_miss + 1); 	//real number of miss is selected_miss + 1;
        
		CheckBox checkBoxEnd = (CheckBox) findViewById (R.id.checkBoxEnd);
        boolean checked = checkBoxEnd.isChecked();
		in.putExtra("endsWithWinner", checked); 
		
		CheckBox checkBoxteam = (CheckBox) findViewById (R.id.checkBoxTeam);
        boolean checked_team = checkBoxteam.isChecked();
		in.putExtra("isTeam", checked_team); 
		
        startActivity(in);
        // Finishing removes the setup screen from the back stack, so going back from the next
        // screen does not return here.
        finish();
	}
}
