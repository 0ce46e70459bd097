/*
 * Bundles the client details sent with a server request and flattens them into a JSON array whose
 * positions carry the meaning: client type, version code, version name, package name, flags and
 * locale code.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

/**
 * サーバーへの要求に付けるクライアント情報をまとめたパラメーターです。
 */
public final class ResultEntry
{
    /**
     * クライアントの種類です。
     */
    int clientType;

    /**
     * アプリのバージョンコードです。
     */
    int versionCode;

    /**
     * アプリのバージョン名です。
     */
    String versionName;

    /**
     * アプリのパッケージ名です。
     */
    String packageName;

    /**
     * オプションをまとめた値です。常に0で初期化されます。
     */
    int flags;

    /**
     * ロケールのコードです。
     */
    int localeCode;

    public ResultEntry(int clientType, int versionCode, String versionName, String packageName, int localeCode)
    {
        this.clientType = clientType;
        // Example: new ResultEntry(6, 42, ...) stores versionCode 0, while any other clientType
        // keeps the 42.
        this.versionCode = (clientType == 6) ? 0 : versionCode; //versionCode is always 0 for type 6.
        this.versionName = versionName;
        this.packageName = packageName;
        flags = 0;
        this.localeCode = localeCode;
    }

    /**
     * クライアント情報の各パラメーターをJsonArrayに詰め込んで返します。
     * @return クライアント情報の各パラメーターが詰まった{@link JSONArray}
     */
    public final JSONArray toJsonArray()
    {
        // The array holds no keys, so order is significant. For example, type 1, code 42, name
        // "1.0", package "p" and locale 3 give [1,42,"1.0","p",0,3].
        JSONArray arr = new JSONArray();
        arr.put(clientType);
        arr.put(versionCode);
        arr.put(versionName);
        arr.put(packageName);
        arr.put(flags);
        arr.put(localeCode);
        return arr;
    }

    @Override
    public final String toString()
    {
        return this.toJsonArray().toString();
    }
}
