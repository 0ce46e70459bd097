package unnamed;

import org.json.nemodigm.JSONArray;

/**
 * リザルトを表すための変数をまとめたパラメーターです。
 */
public final class ResultEntry
{
    /**
     * リザルトの項目の種類です。
     */
    int type;

    /**
     * リザルトの表示状態の種類です。
     */
    int subType;

    /**
     * 各リザルトのラベルです。
     */
    String title;

    /**
     * 各リザルトの値です。
     */
    String body;

    /**
     * リザルトのオプションをまとめた値です。常に0で初期化されます。
     */
    int flags;

    /**
     * リザルトのオプションをまとめた整数値です。
     */
    int extra;

    public ResultEntry(int resultType, int subType, String label, String resultText, int overrideParam1)
    {
        type = resultType;
        this.subType = (resultType == 6) ? 0 : subType; //subType is always 0 for type 6.
        title = label;
        body = resultText;
        flags = 0;
        extra = overrideParam1;
    }

    /**
     * リザルトの各パラメーターをJsonArrayに詰め込んで返します。
     * @return リザルトの各パラメーターが詰まった{@link JSONArray}
     */
    public final JSONArray toJsonArray()
    {
        JSONArray arr = new JSONArray();
        arr.put(type);
        arr.put(subType);
        arr.put(title);
        arr.put(body);
        arr.put(flags);
        arr.put(extra);
        return arr;
    }

    @Override
    public final String toString()
    {
        return this.toJsonArray().toString();
    }
}
