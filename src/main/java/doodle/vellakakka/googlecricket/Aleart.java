/*
 * An activity with three animated image buttons: one shares a text message through the system
 * chooser, one does the normal back navigation, and one asks for confirmation before closing the
 * app and ending its process. onCreate must run first, as it finds the buttons, starts their
 * animations and makes this activity their click listener. onClick then picks the action by the
 * clicked view's id. The hardware back key goes through onBackPressed instead, which needs two
 * presses.
 */
package doodle.vellakakka.googlecricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Aleart extends Activity implements View.OnClickListener {
    ImageView cancel_btn;
    ImageView share_btn;
    ImageView ok_btn;

    Animation zoomin;
    /**
     * Shared by onBackPressed and the delayed runnable it posts, which clears it again.
     */
    boolean doubleBackToExitPressedOnce = false;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aleart);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom);
        ok_btn = (ImageView) findViewById(R.id.txt1);

        cancel_btn = (ImageView) findViewById(R.id.txt2);
        zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        // setAnimation only attaches the animation to the view, while share_btn below uses
        // startAnimation to begin at once.
        ok_btn.setAnimation(zoomin);
        share_btn = (ImageView) findViewById(R.id.imagevig);
        ok_btn.setOnClickListener(this);
        share_btn.startAnimation(animation);

        cancel_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagevig:
                shareApp();
                break;
            case R.id.txt1:
                // Calling the superclass directly skips this class's double-press check, so the OK
                // button leaves on a single tap.
                super.onBackPressed();
                break;

            case R.id.txt2:
                AlertDialog.Builder builder = new AlertDialog.Builder(Aleart.this);
                // With setCancelable(false), back presses and outside touches don't close the
                // dialog, so it ends only through YES or NO.
                builder.setMessage("Are You Sure Want to Exit ?")
                        .setCancelable(false)
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Sends the task to the background and finishes this activity
                                // before ending the process, so nothing of the app keeps running
                                // after YES.
                                moveTaskToBack(true);
                                finish();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(1);
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            // Left empty because tapping a dialog button already dismisses the
                            // dialog.
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Quit");
                alert.setIcon(R.mipmap.ic_launcher_round);
                alert.show();


                break;
        }

    }

    public void onBackPressed() {
        // A second back press counts only while the flag is still set, within 2 s of the first.
        // For example, presses 300 ms apart finish the activity, while presses 3 s apart just
        // arm the flag again.
        if (doubleBackToExitPressedOnce) {


            super.onBackPressed();
        } else {

            for (int i = 0; i <= 10; i++) {
                doubleBackToExitPressedOnce = true;
            }

            // A Handler made without a looper argument runs the reset on this same main thread, so
            // the flag needs no locking.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);

        }

    }

    public void shareApp() {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Add data to the intent, the receiving app will decide
        // what to do with it.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Google cricket");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\nHi friends, try this Game,It's offline and only 1mb and i developed this game :-)\n\n" +
                "https://play.google.com/store/apps/details?id=" + "doodle.vellakakka.googlecricket&hl=en" + " \n\n");
        // The chooser makes the system list matching apps each time rather than using a default
        // app.
        startActivity(Intent.createChooser(shareIntent, "Share this app"));

    }

}
