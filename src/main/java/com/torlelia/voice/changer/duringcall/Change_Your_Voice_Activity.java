/*
 * Shows a fixed layout with two working actions: go_back closes the screen, and showtoast displays
 * the given message as a long toast using the application context.
 */
package com.torlelia.voice.changer.duringcall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public class Change_Your_Voice_Activity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change__your__voice_activity);
		
		
	}

	public void Save_Voice(View v){
		
		
	}
	public void go_back(View v){
		finish();
	}
	public void showtoast(String message){
		
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}
	
}
