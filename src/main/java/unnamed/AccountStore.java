/*
 * Keeps one app-wide account in memory and mirrors it to a private file as a single UTF string
 * holding the record's JSON array. At startup it reads file "11" through
 * SecureBitmapLoader.decryptStream and falls back to the unencoded file "10"; every write goes to
 * "10" and deletes "11". ServerClient drives it through update after sign-up, apply after login
 * and clear on a server command.
 */
package unnamed;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.json.nemodigm.JSONArray;
import org.json.nemodigm.JSONException;

public final class AccountStore implements AccountStorage {
	protected Context context;
	private Account account;
	private static AccountStore instance = null;

	private AccountStore(Context context) {
		this.context = context;
		try {
			// A null from loadArray gives an empty record; only a JSONException from a stored
			// array lacking token or secret leaves account null, which makes isReady false.
			this.account = new AccountRecord(loadArray("11", "10"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The first caller's context is kept; contexts passed on later calls are ignored.
	 */
	public static synchronized AccountStore getInstance(Context context) {
		if (instance == null) {
			instance = new AccountStore(context);
		}
		return instance;
	}

	// Reads the encoded file first and falls back to the plain one; a save drops the encoded one.
	private JSONArray loadArray(String encodedName, String plainName) {
		// Returns null when neither file exists, when the opened file is empty (available() is 0),
		// or on any read or parse error, which is only printed.
		JSONArray accountArray = null;
		try {
			DataInputStream dataIn;
			FileInputStream fileIn;
			try {
				fileIn = this.context.openFileInput(encodedName);
				SecureBitmapLoader.getInstance();
				InputStream stream = SecureBitmapLoader.decryptStream(fileIn);
				dataIn = new DataInputStream(stream);
			} catch (FileNotFoundException notFound) {
				try {
					fileIn = this.context.openFileInput(plainName);
					dataIn = new DataInputStream(fileIn);
				} catch (FileNotFoundException plainNotFound) {
					return accountArray;
				}
			}
			String dataStr;
			try {
				if (dataIn.available() > 0) {
					dataStr = dataIn.readUTF();
				} else {
					dataStr = null;
				}
			} finally {
				dataIn.close();
				fileIn.close();
			}
			if (dataStr != null) {
				accountArray = new JSONArray(dataStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return accountArray;
	}

	/**
	 * A null array deletes the file instead of writing it. writeUTF limits the encoded text to
	 * 65535 bytes; a longer array throws, and the exception is only printed.
	 */
	private void saveArray(JSONArray jArray, String fileName) {
		if (jArray == null) {
			try {
				this.context.deleteFile(fileName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				FileOutputStream outStream = this.context.openFileOutput(fileName, Context.MODE_PRIVATE);
				DataOutputStream dataOut = new DataOutputStream(outStream);
				dataOut.writeUTF(jArray.toString());
				dataOut.close();
				outStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void clear() {
		if (this.account != null) {
			this.account.clear();
		}
		// With no account, saveArray gets null and deletes the plain file; otherwise the emptied
		// record is written, so the next start loads an empty account that still counts as ready.
		saveArray(this.account == null ? null : this.account.toJson(), "10");
		this.context.deleteFile("11");
	}

	@Override
	public final void update(String userId, String userName, String token, String secret) {
		if (this.account == null) {
			// an account that failed to load is replaced by the one signed up now
			this.account = new AccountRecord(null);
		}
		// A null argument keeps the current field, while an empty string is non-null and
		// overwrites it.
		if (userId != null) {
			this.account.setUserId(userId);
		}
		if (userName != null) {
			this.account.setUserName(userName);
		}
		if (token != null) {
			this.account.setToken(token);
		}
		if (secret != null) {
			this.account.setSecret(secret);
		}
		saveArray(this.account.toJson(), "10");
		// the plain file now holds the account, so the encoded one would bring back stale credentials
		this.context.deleteFile("11");
	}

	@Override
	public final void apply(JSONArray loginResponse) {
		try {
			// Element 2 of the response must be an array [userId, token, secret]; missing entries
			// become empty strings, and the user name is kept because null is passed for it. If
			// element 2 is not an array the exception is only printed and nothing changes.
			JSONArray fields = loginResponse.getJSONArray(2);
			update(fields.optString(0, ""), null, fields.optString(1, ""), fields.optString(2, ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final boolean isReady() {
		// True even for an empty record, since only a failed load leaves account null.
		return this.account != null;
	}

	@Override
	public final Account getAccount() {
		// Returns the live record, so setter calls on it are not written to disk until update or
		// clear runs.
		return this.account;
	}
	
}
