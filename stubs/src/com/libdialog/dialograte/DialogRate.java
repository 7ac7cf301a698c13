/*
 * Stand-in for the rating-dialog library com.libdialog.dialograte, which no registry serves: a
 * plain AlertDialog that asks for a rating. Rate opens this app's store page, Exit finishes the
 * activity it was given, and cancelling leaves the user where they were.
 */
package com.libdialog.dialograte;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class DialogRate {
    private final AlertDialog dialog;

    public DialogRate(final Context context, final Activity activity) {
        dialog = new AlertDialog.Builder(context)
                .setMessage("Enjoying the app? Please rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        activity.finish();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
