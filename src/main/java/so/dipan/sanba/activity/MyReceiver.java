/*
 * Relays any incoming broadcast as a "stop_play_start" broadcast, copying its integer "what"
 * extra, which defaults to 0 when absent.
 */
package so.dipan.sanba.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int what = intent.getIntExtra("what",0);
        Intent intent2 = new Intent("stop_play_start");
        intent2.putExtra("what",what);
        context.sendBroadcast(intent2);
    }
}
