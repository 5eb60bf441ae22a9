/*
 * Keeps daily ad counters in the app's private shared preferences. The constructor stores the
 * current day of the year and zeroes the request and click counts when that day changes. The plus
 * methods increment the counts, and setRequestPoint records when an ad started. IsadAvailable
 * combines all three to decide whether another ad may be shown. Every write goes through apply, so
 * later reads on the same preferences see the new value at once while the disk write happens in
 * the background.
 */
package fenrivia.game.flying.star.shooting;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdController {
    SharedPreferences myPrefs;
    SimpleDateFormat df = new SimpleDateFormat("EEE h:m:s a");
    /**
     * Captured once when the object is built, so the day check in the constructor compares against
     * construction time, not against the time of any later call.
     */
    Date date = new Date();
    Context context;
    public AdController(Context context){
        this.context = context;
        myPrefs = context.getSharedPreferences("prefID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        // Request and click counters are reset once per day (day of year)
        if(!myPrefs.contains("currentDay")){
            // Pattern D gives the day of the year, 1 to 366, so 5 February is stored as 36.
            editor.putInt("currentDay",Integer.parseInt(new SimpleDateFormat("D").format(date)));
            editor.apply();
        }
        else {
            // Any stored day that differs from today, including the rollover from 365 or 366 back
            // to 1, counts as a new day and clears both counters.
            if(  myPrefs.getInt("currentDay",0) != Integer.parseInt(new SimpleDateFormat("D").format(date))){
                editor.putInt("currentDay",Integer.parseInt(new SimpleDateFormat("D").format(date)));
                editor.apply();
                ressetRequestClick();
            }
        }

    }
    public int getNoRequest(){
        return myPrefs.getInt("NoRequest",0);
    }
    public int getNoClick(){
        return myPrefs.getInt("NoClick",0);
    }
    public void plusNoRequest(){
        SharedPreferences.Editor editor = myPrefs.edit();
        // Reads the current count, defaulting to 0 when absent, and stores one more, so 3 becomes
        // 4.
        editor.putInt("NoRequest",getNoRequest() + 1);
        editor.apply();
    }
    public void plusNoClick(){
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("NoClick",getNoClick() + 1);
        editor.apply();
    }

    public void setRequestPoint(){
        SharedPreferences.Editor editor = myPrefs.edit();
        // Wall-clock milliseconds; IsadAvailable measures the gap from this value.
        editor.putLong("RequestPoint", System.currentTimeMillis());
        editor.apply();
    }
    public long getRequestPoint(){
        return myPrefs.getLong("RequestPoint",0);
    }
    public boolean IsadAvailable(){
        // True only when fewer than 10 requests and fewer than 10 clicks were counted today and
        // more than Ad_delay milliseconds have passed since the stored RequestPoint. With no
        // RequestPoint stored, the gap is the whole current time, so the delay test passes.
        // Example: 9 requests, 2 clicks, last start 30000 ms ago and a delay of 20000 gives true;
        // a tenth request makes it false until the day changes.
        return  (myPrefs.getInt("NoRequest",0) < 10 && myPrefs.getInt("NoClick",0) < 10 && (((System.currentTimeMillis()) - myPrefs.getLong("RequestPoint",0))) > context.getResources().getInteger(R.integer.Ad_delay) );
    }
    public void ressetRequestClick(){
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("NoRequest",0);
        editor.putInt("NoClick",0);
        editor.apply();
    }
}
