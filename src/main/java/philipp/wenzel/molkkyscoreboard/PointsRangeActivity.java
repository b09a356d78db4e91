/*
 * Shows thirteen point buttons, returns the chosen value from 0 to 12 to the calling activity
 * under the "points" extra with RESULT_OK, then finishes.
 */
package philipp.wenzel.molkkyscoreboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class PointsRangeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_points_range);
		
		View.OnClickListener event = new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// Maps the clicked view's resource entry name to the ButtonP constant of the same
				// name, so buttonP7 gives 7. valueOf throws IllegalArgumentException if no
				// constant matches.
				ButtonP id = ButtonP.valueOf(getResources().getResourceEntryName(v.getId() ));
				int p;
				
				switch ( id ) {
					
					case buttonP0:
						p = 0;
						break;
					case buttonP1:
						p = 1;
						break;
					case buttonP2:
						p = 2;
						break;
					case buttonP3:
						p = 3;
						break;
					case buttonP4:
						p = 4;
						break;
					case buttonP5:
						p = 5;
						break;
					case buttonP6:
						p = 6;
						break;
					case buttonP7:
						p = 7;
						break;
					case buttonP8:
						p = 8;
						break;
					case buttonP9:
						p = 9;
						break;
					case buttonP10:
						p = 10;
						break;
					case buttonP11:
						p = 11;
						break;
					case buttonP12:
						p = 12;
						break;
					default:
						p = 0;
						break;
				}
				// The launching intent is reused as the result intent, so any extras it carried
				// also go back to the caller.
				getIntent().putExtra("points", p);
				PointsRangeActivity.this.setResult(RESULT_OK, getIntent() );
				PointsRangeActivity.this.finish();
            }

        };
		
		this.findViewById(R.id.buttonP0 ).setOnClickListener(event);
		this.findViewById(R.id.buttonP1 ).setOnClickListener(event);
		this.findViewById(R.id.buttonP2 ).setOnClickListener(event);
		this.findViewById(R.id.buttonP3 ).setOnClickListener(event);
		this.findViewById(R.id.buttonP4 ).setOnClickListener(event);
		this.findViewById(R.id.buttonP5 ).setOnClickListener(event);
		this.findViewById(R.id.buttonP6 ).setOnClickListener(event);
		this.findViewById(R.id.buttonP7 ).setOnClickListener(event);
		this.findViewById(R.id.buttonP8 ).setOnClickListener(event);
		this.findViewById(R.id.buttonP9 ).setOnClickListener(event);
		this.findViewById(R.id.buttonP10).setOnClickListener(event);
		this.findViewById(R.id.buttonP11).setOnClickListener(event);
		this.findViewById(R.id.buttonP12).setOnClickListener(event);
		

		
	}
}
