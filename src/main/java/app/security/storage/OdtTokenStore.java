/*
 * Keeps a single encrypted string in private shared preferences, under key "odt" in file
 * "odt_storage". saveToken encrypts the string through TokenCipher and writes the two-part result
 * as a JSON array. loadToken reads that array back, Base64-decodes the first entry and hands it
 * with the second entry to the cipher's decrypt. Every save overwrites the same slot, so the store
 * holds at most one token. Neither method throws: failures go to DiagnosticsReporter as encryption
 * exceptions, and a failed load yields an empty string.
 */
package app.security.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import crypto.TokenCipher;

import diagnostics.DiagnosticEvent;
import diagnostics.DiagnosticReason;
import diagnostics.DiagnosticsReporter;

import errors.ErrorDetails;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;

public final class OdtTokenStore {
    public final TokenCipher cipher = new TokenCipher();
    public final SharedPreferences prefs;

    public OdtTokenStore(Context context) {
        this.prefs = context.getSharedPreferences("odt_storage", 0);
    }

    public final void saveToken(String token) {
        try {
            Pair encrypted = this.cipher.encrypt(token);
            JSONArray array = new JSONArray();
            // Index 0 must be the Base64 text of the IV, because loadToken decodes it with
            // Base64.decode before decrypting. Index 1 is the ciphertext.
            array.put(encrypted.first).put(encrypted.second);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a loadToken right after this already sees the new value.
            this.prefs.edit().putString("odt", array.toString()).apply();
        } catch (IOException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
            DiagnosticsReporter.report(DiagnosticEvent.ENCRYPTION_EXCEPTION, ErrorDetails.from(e, DiagnosticReason.FAILED_STORE_ENCRYPTED_DATA));
        } catch (Exception e) {
            DiagnosticsReporter.report(DiagnosticEvent.ENCRYPTION_EXCEPTION, ErrorDetails.from(e, DiagnosticReason.FAILED_STORE_ENCRYPTED_DATA));
        }
    }

    public final String loadToken() {
        String encrypted = this.prefs.getString("odt", null);
        if (!TextUtils.isEmpty(encrypted)) {
            try {
                JSONArray array = new JSONArray(encrypted);
                String encodedIv = array.getString(0);
                String ciphertext = array.getString(1);
                byte[] decodedIv = Base64.decode(encodedIv, 0);
                return this.cipher.decrypt(ciphertext, decodedIv);
            } catch (IOException | JSONException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                DiagnosticsReporter.report(DiagnosticEvent.ENCRYPTION_EXCEPTION, ErrorDetails.from(e, DiagnosticReason.FAILED_EXTRACT_ENCRYPTED_DATA));
            } catch (Exception e) {
                DiagnosticsReporter.report(DiagnosticEvent.ENCRYPTION_EXCEPTION, ErrorDetails.from(e, DiagnosticReason.FAILED_EXTRACT_ENCRYPTED_DATA));
            }
        }
        // Reached when nothing is stored, when the stored text is empty, or when any parsing or
        // decryption step failed.
        return "";
    }
}
