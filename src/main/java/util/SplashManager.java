/*
 * Starts and stops device vibration for an activity, using a one-shot effect on Android O and
 * later and a duration-only call before that.
 */
package util;

import android.app.Activity;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import codec.StringDecoder;

public class SplashManager{

  public static void vibrate(Activity activity, final long milliseconds, final int amplitude){
    try{
      Vibrator v=(Vibrator)activity.getSystemService(StringDecoder.decode(new byte[]{}, ""));
      if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
        if(v!=null) v.vibrate(VibrationEffect.createOneShot(milliseconds,amplitude));
      }else if(v!=null) v.vibrate(milliseconds);
    }catch(Exception e){
    }
  }

  /**
   * Unlike vibrate, this has no try block, so exceptions reach the caller.
   */
  public static void cancelVibrate(Activity activity){
    Vibrator v=(Vibrator)activity.getSystemService(StringDecoder.decode(new byte[]{}, ""));
    if(v!=null) v.cancel();
  }

}
