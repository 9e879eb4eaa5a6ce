/*
 * Keeps the mail fields in static state, then launches OpenMailerActivity with them as Intent
 * extras. InitData must run before OpenMailerActivity. The fields are static, so they are shared
 * by all callers and keep their values until InitData runs again. The launch passes only strings,
 * and the activity builds the real send request from them.
 */
package com.example.openmailer;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class OpenMailer {
    //  アプリID.
    private static String _Id = null;
    //  宛先.
    private static String _Address = null;
    //  件名.
    private static String _Subject = null;
    //  本文.
    private static String _Body = null;
    //  添付.
    private static String _Attach = null;

    /**
     *  初期データの設定.
     *
     * @param id        アプリID
     * @param address   宛先
     * @param subject   件名
     * @param body      本文
     * @param attach    添付
     */
    public static void InitData(String id, String address, String subject, String body, String attach){
        // Values are stored exactly as given, including null or empty; filtering happens only at
        // launch time.
        OpenMailer._Id = id;
        OpenMailer._Address = address;
        OpenMailer._Subject = subject;
        OpenMailer._Body = body;
        OpenMailer._Attach = attach;

        // A null argument is logged as the text "null" by String.format.
        String msg = "";
        msg += String.format("Id : %s\n", id);
        msg += String.format("Address : %s\n", address);
        msg += String.format("Subject : %s\n", subject);
        msg += String.format("Body : %s\n", body);
        msg += String.format("Path : %s\n", attach);

        Log.d(Constant.Tag_DebugLog, msg);
    }

    /**
     *  メーラ起動.
     *
     * @param activity
     */
    public static void OpenMailerActivity(Activity activity){
        Intent intent = new Intent();
        // Null or empty fields are left out, so the activity's getStringExtra returns null for
        // them.
        if((_Id != null) && !_Id.isEmpty())
            intent.putExtra(Constant.Lbl_AppliId, _Id);
        if((_Address != null) && !_Address.isEmpty())
            intent.putExtra(Constant.Lbl_Address, _Address);
        if((_Subject != null) && !_Subject.isEmpty())
            intent.putExtra(Constant.Lbl_Subject, _Subject);
        if((_Body != null) && !_Body.isEmpty())
            intent.putExtra(Constant.Lbl_Body, _Body);
        if((_Attach != null) && !_Attach.isEmpty())
            intent.putExtra(Constant.Lbl_Attach, _Attach);
        // The target is named explicitly, and the package is taken from the calling activity's
        // context.
        intent.setClassName(activity, "com.example.openmailer.OpenMailerActivity");
        activity.startActivity(intent);

        Log.d(Constant.Tag_DebugLog, "Start Activity.");
    }


}
