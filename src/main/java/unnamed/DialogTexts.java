/*
 * Splits a JSON array of up to three strings into a dialog message and two button labels, by
 * position.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

/**
 * ボタンつきのダイアログのテキスト個所をまとめたパラメーターです。
 */
public final class DialogTexts
{
    /**
     * ダイアログのメッセージ本文です。
     */
    public String message;

    /**
     * ダイアログの正ボタンを表す文字列です。空でもかまいません。
     */
    String firstLabel;

    /**
     * ダイアログの副ボタンを表す文字列です。空でもかまいません。
     */
    String secondLabel;

    /**
     * JsonArrayからパラメーターを生成します。
     * @param input JsonArray{主タイトル, 正ボタン, 副ボタン}
     */
    public DialogTexts(JSONArray input)
    {
        // The null default leaves a field null when its index is missing; for example,
        // ["Hello","OK"] gives a null secondLabel.
        message = input.optString(0, null);
        firstLabel = input.optString(1, null);
        secondLabel = input.optString(2, null);
    }
}
