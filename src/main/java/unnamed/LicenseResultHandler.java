/*
 * Holds the context of one license check and turns its outcome into a call on the
 * LicenseCheckerCallback. handleResponse feeds the server's code and response to the
 * LicensePolicy, then calls a when the policy allows access and b otherwise. reportError also
 * calls b, and reportFailure calls c.
 */
package unnamed;

import com.android.vending.licensing.LicenseCheckerCallback;

/**
 * ライセンス認証サーバーの回答から、ライセンス認証に成功しているのかどうかを調べるクラスです。
 */
/*package*/ final class LicenseResultHandler
{
    /**
     * 再試行回数を表します。
     */
    final int retryCount;

    /**
     * アプリのパッケージ名です。
     */
    final String packageName;

    /**
     * デバイスの一意なIDを保持します。
     */
    final String deviceId;

    /**
     * ライセンス認証の回答を受け取るクラスです。
     */
    final LicenseChecker checker;

    /**
     * コールバックを担当するクラスです。
     */
    final LicenseCheckerCallback callback;

    /**
     * 回答の認証を確認するクラスです。
     */
    private final LicensePolicy validator;

    /**
     * The constructor does not set this field, so it stays null until package code assigns it.
     */
    String signatureAlgorithm;

    LicenseResultHandler(LicensePolicy policy, LicenseChecker checker, LicenseCheckerCallback callback, int initialRetryCount, String packageName,
            String versionCode)
    {
        this.validator = policy;
        this.checker = checker;
        this.callback = callback;
        this.retryCount = initialRetryCount;
        this.packageName = packageName;
        this.deviceId = versionCode;
    }

    /**
     * ライセンス認証に失敗したときに呼び出されます。
     */
    final void reportFailure()
    {
        callback.c();
    }

    /**
     * ライセンス認証サーバーから回答を受け取ったときに呼び出されます。
     * @param responseCode 応答コードの値を表すintです。
     * @param response ライセンス認証サーバーの回答を格納したオブジェクトです。
     */
    final void handleResponse(int responseCode, LicenseResponse response)
    {
        // The response is processed before allowAccess is asked, so the decision is read after the
        // policy has seen this response.
        validator.processServerResponse(responseCode, response);
        if (validator.allowAccess())
        {
            callback.a();
        }
        else
        {
            callback.b();
        }
    }

    /**
     * ライセンス認証サーバーが不明なエラーを報告した際に呼び出されます。
     */
    final void reportError()
    {
        callback.b();
    }
}
