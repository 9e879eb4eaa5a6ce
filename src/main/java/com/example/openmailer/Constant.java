/*
 * Shared string keys: a debug log tag, and the extra names that OpenMailer writes and
 * OpenMailerActivity reads, so both sides must use the same values.
 */
package com.example.openmailer;

public class Constant {
    // デバッグログ用のタグ.
    public static final String Tag_DebugLog = "### OpenMailer ###";

    // Intent用のラベル.
    public static final String Lbl_AppliId = "OpenMailer.Id";
    public static final String Lbl_Address = "OpenMailer.Address";
    public static final String Lbl_Subject = "OpenMailer.Subject";
    public static final String Lbl_Body = "OpenMailer.Body";
    public static final String Lbl_Attach = "OpenMailer.Attach";

}
