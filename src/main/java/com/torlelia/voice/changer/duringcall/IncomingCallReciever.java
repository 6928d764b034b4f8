package com.torlelia.voice.changer.duringcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

/**
 * On each broadcast, registers for call-state changes in place of the previous broadcast and reads
 * two stored flags. When a call goes off-hook, it switches the speakerphone on and may open the
 * saved voice list.
 */
public class IncomingCallReciever extends BroadcastReceiver {

	public IncomingCallReciever()
	{
	}
	
	 private Context mContext;
	 private Intent mIntent;
	 MySQLiteHelper db;
	 String incoming_status="show";
	 String outoging_status="show";
	 // The system makes a new receiver for each broadcast; only the newest one's listener stays
	 // registered, so one call state change acts once.
	 private static PhoneStateListener registered;

	    @Override
	    public void onReceive(Context context, Intent intent)
	    {
	        // Kept in fields because the listener fires later and needs both.
	        mContext = context;
	        mIntent = intent;
	        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	        // Each receiver instance registers its own listener object held in the field below, and
	        // removes the one the receiver before it registered.
	        if(registered != null)
	            tm.listen(registered, PhoneStateListener.LISTEN_NONE);
	        registered = phoneStateListener;
	        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	        db=new MySQLiteHelper(context);
	        
	        // "" + turns null into "null", which is not "show", so a null flag keeps the screen
	        // below from opening.
	        incoming_status=""+db.GetIncomingCallTableStatus();
	        outoging_status=""+db.GetOutgoingCallTableStatus();
	     }

	    private final PhoneStateListener phoneStateListener = new PhoneStateListener() 
	    {

	        public void onCallStateChanged(int state, String incomingNumber) {
	            switch (state) {
	                case TelephonyManager.CALL_STATE_RINGING:
	                	break;
	                case TelephonyManager.CALL_STATE_IDLE:
	                	break;
	                // Only off-hook acts; ringing and idle fall through with no effect.
	                case TelephonyManager.CALL_STATE_OFFHOOK:
	                    String phoneNumber = mIntent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
	                    turn_on_speaker();
	                    break;
	            }
	            super.onCallStateChanged(state, incomingNumber);
	        }
	    };

	    public void turn_on_speaker() 
	    {
	    	AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	        // The mode is set to in-call before the speaker is switched on.
	        audioManager.setMode(AudioManager.MODE_IN_CALL);
	        audioManager.setSpeakerphoneOn(true);
	        open_app_screen();
	    }
	    
	    public void open_app_screen()
	    {
	    	// Only the incoming flag gates opening the screen. The speaker has already been
	    	// switched on either way.
	    	if(incoming_status.equalsIgnoreCase("show")) 
	    	{ 
	    		showtoast("PLEASE TURN ON SPEAKER");
	    		Intent i=new Intent(mContext, SavedVoiceList.class);
	    		// NEW_TASK is needed because a receiver's context is not an activity.
	    		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    		mContext.startActivity(i);
	    	}
	    }
	    
	    public void showtoast(String message) 
		{
	        Toast.makeText(mContext, ""+message, Toast.LENGTH_LONG).show();
		}
}
