/*
 * Reads the mail fields from the launching Intent, builds an ACTION_SEND request and shows a
 * chooser, then closes when the chooser returns. onCreate copies the extras into fields and at
 * once starts the chooser. onActivityResult calls finish whatever the request or result code, so
 * each instance handles one send.
 */
package com.example.openmailer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import java.io.File;

public class OpenMailerActivity extends Activity {
    private final static int REQUEST_CODE = 13579;

    //  アプリID.
    private String _Id = null;
    //  宛先.
    private String _Address = null;
    //  件名.
    private String _Subject = null;
    //  本文.
    private String _Body = null;
    //  添付.
    private String _Attach = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 送信Intentからデータを取得(宛先、件名、本文).
        {
            // 生成元のIntentを取得
            Intent _Intent = getIntent();

            // IntentからExtraを取得
            _Id = _Intent.getStringExtra(Constant.Lbl_AppliId);
            _Address = _Intent.getStringExtra(Constant.Lbl_Address);
            _Subject = _Intent.getStringExtra(Constant.Lbl_Subject);
            _Body = _Intent.getStringExtra(Constant.Lbl_Body);
            _Attach = _Intent.getStringExtra(Constant.Lbl_Attach);
        }

        //  メーラー選択.
        OpenMailer();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     *  メーラー選択.
     */
    private void OpenMailer() {
        Intent _Intent = new Intent();

        //  文字列のみ連携.
        _Intent.setAction(Intent.ACTION_SEND);
        _Intent.setType("text/plain");

        //  宛先・件名・本文.
        String[] dst = {_Address};
        // EXTRA_EMAIL takes a String array; it is omitted when the address is null, while subject
        // and body are put even when null.
        if(_Address != null)
            _Intent.putExtra(Intent.EXTRA_EMAIL, dst);
        _Intent.putExtra(Intent.EXTRA_SUBJECT, _Subject);
        _Intent.putExtra(Intent.EXTRA_TEXT, _Body);

        //  添付ファイル.
        if((_Attach != null) && !_Attach.isEmpty()) {
            // The authority is the app ID plus ".fileprovider", so ID "app.id" gives
            // "app.id.fileprovider". A matching provider must be declared and must share the
            // file's directory, or getUriForFile throws instead of returning a content URI.
            File file = new File(_Attach);
            Uri attachURI = FileProvider.getUriForFile(
                    this.getApplicationContext(),
                    _Id + ".fileprovider",
                    file);
            _Intent.setType("text/plain");
            _Intent.putExtra(Intent.EXTRA_STREAM, attachURI);
        }

        // The user's choice comes back through onActivityResult with REQUEST_CODE.
        Intent chooser = Intent.createChooser(_Intent, "");
        chooser.putExtra(Intent.EXTRA_EMAIL, _Intent);
        startActivityForResult(chooser, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closing here returns control to the screen that called OpenMailerActivity.
        super.onActivityResult(requestCode, resultCode, data);

        // アクティビティを終了する
        finish();
    }
}
