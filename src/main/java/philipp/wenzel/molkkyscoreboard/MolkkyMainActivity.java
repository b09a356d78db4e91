/*
 * Start screen: it locks portrait orientation and wires four layout buttons to the statistics,
 * current board, settings and rules screens. Every button uses the same touch pattern. Pressing
 * darkens the background, releasing starts the target activity and then clears the tint, and a
 * cancelled gesture only clears it. Each handler returns true and so consumes the events itself,
 * which means navigation happens on ACTION_UP rather than through a click listener.
 */
package philipp.wenzel.molkkyscoreboard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;

public class MolkkyMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_molkky_main);
        
      //Prevent Orientation change.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        //Button implementation 
        Button btnStatsActivity = (Button) findViewById(R.id.buttonStatistic);
        
        btnStatsActivity.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Button view = (Button) v;
		        switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN: {
		            // Semi-transparent black drawn over the background shows the pressed state
		            // until release or cancel.
		            view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
		            v.invalidate();
		            break;
		        }
		        // No break: ACTION_UP continues into ACTION_CANCEL, which clears the tint after
		        // the screen is started.
		        case MotionEvent.ACTION_UP: {
		        	Intent in = new Intent(MolkkyMainActivity.this, StatisticActivity.class);
					startActivity(in);
		        }
		        case MotionEvent.ACTION_CANCEL: {
		        	view.getBackground().clearColorFilter();
		        	view.invalidate();
		        	break;
		        }
		    }
				return true;
			}
        });
        // Nothing in GameData is reset before the board opens.
        Button btnCurrentActivity = (Button) findViewById(R.id.buttonLastGame);
        
        btnCurrentActivity.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Button view = (Button) v;
		        switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN: {
		            view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
		            v.invalidate();
		            break;
		        }
		        case MotionEvent.ACTION_UP: {
		        	Intent in = new Intent(MolkkyMainActivity.this, CurrentBoardActivity.class);
					startActivity(in);
		        }
		        case MotionEvent.ACTION_CANCEL: {
		        	view.getBackground().clearColorFilter();
		        	view.invalidate();
		        	break;
		        }
		    }
				return true;
			}
        });
        
        
        Button btnNewGameActivity = (Button) findViewById(R.id.buttonToSettings);
        
        btnNewGameActivity.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Button view = (Button) v;
		        switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN: {
		            view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
		            v.invalidate();
		            break;
		        }
		        // Same press handling as the other buttons; only the target activity differs.
		        case MotionEvent.ACTION_UP: {
		        	Intent in = new Intent(MolkkyMainActivity.this, SettingActivity.class);
					startActivity(in);
		        }
		        case MotionEvent.ACTION_CANCEL: {
		        	view.getBackground().clearColorFilter();
		        	view.invalidate();
		        	break;
		        }
		    }
				return true;
			}
        });
        
        
        // The layout element must be a Button, or this cast and the one in onTouch fail at
        // runtime.
        Button btnRules = (Button) findViewById(R.id.imageRulesButton);
        btnRules.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Button view = (Button) v;
		        switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN: {
		            view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
		            v.invalidate();
		            break;
		        }
		        case MotionEvent.ACTION_UP: {
		        	Intent in = new Intent(MolkkyMainActivity.this, RulesActivity.class);
					startActivity(in);
		        }
		        case MotionEvent.ACTION_CANCEL: {
		        	view.getBackground().clearColorFilter();
		        	view.invalidate();
		        	break;
		        }
		    }
				return true;
			}
        });
        
    }
    
    /**
     * Only defers to the superclass; nothing is refreshed when the user returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        
    }

    /**
     * Returns true without adding items, so the options menu has no entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
