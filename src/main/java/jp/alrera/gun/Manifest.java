/*
 * Declares the app's custom C2D_MESSAGE permission name as a string constant.
 */
package jp.alrera.gun;

/**
 *  アプリの実行権限設定.
 */
public final class Manifest {
    public static final class permission {
        public static final String  C2D_MESSAGE = "jp.alrera.gun.permission.C2D_MESSAGE";
    }
}
