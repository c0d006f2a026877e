/*
 * Stores and loads app settings as JSON strings made with Gson, in one private SharedPreferences
 * file, each under the name of a PreferenceKey constant. Generic read and save handle any
 * Serializable value. Typed getters decode printers, buttons, the last selected printer id and the
 * premium flag. They return null when the key is absent, or false for the flag.
 */
package de.melrera.android.octoapp.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import de.melrera.android.octoapp.models.GCodeButton;
import de.melrera.android.octoapp.models.Printer;

import java.io.Serializable;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class PreferenceHelper {

    /**
     * The constant names are the stored keys, so renaming one makes values saved under the old
     * name unreachable.
     */
    public enum PreferenceKey {
        PREMIUM,
        NOTIFICATIONS_ENABLED,
        BUTTONS,
        AVAILABLE_PRINTERS,
        LAST_SELECTED_PRINTER,
        DISABLE_TOUCH_FEEDBACK,
        X_INVERSION,
        NOTIFICATION_LEVEL,
        WEBCAM_THROTTLE,
        WEBCAM_LIVESTREAM_ENABLED,
        PRINTERS
    }

    /**
     * Checks only that some value exists under the key, whatever that value is.
     */
    public static boolean has(Context context, PreferenceKey key) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.contains(key.toString());
    }

    public static Serializable read(Context context, PreferenceKey key, Class type) {
        SharedPreferences preferences = getPreferences(context);
        String json = preferences.getString(key.toString(), null);

        Serializable object = null;

        if (json != null) {
            // Gson builds the object from the raw class given, and the result is cast, so type
            // must match what was saved.
            object = (Serializable) new Gson().fromJson(json, type);
        }
        return object;
    }

    private static SharedPreferences getPreferences(Context context) {
        // Every accessor goes through this one file name, so all keys share a single namespace.
        return context.getSharedPreferences("OctoAppPreferences", Context.MODE_PRIVATE);
    }

    public static void save(Context context, Serializable object, PreferenceKey key) {

        // A null object, or Gson producing no JSON, leaves the stored value untouched.
        if (object != null) {
            String objectsJson = new Gson().toJson(object);
            if (objectsJson != null) {
                // commit writes synchronously and returns only after the file is stored.
                getPreferences(context).edit().putString(key.toString(), objectsJson).commit();
            }
        }
    }

    public static void delete(Context context, PreferenceKey key) {
        getPreferences(context).edit().remove(key.toString()).commit();
    }

    public static Set<Printer> getPrinters(Context context) {
        String printerJson = getPreferences(context).getString(PreferenceKey.AVAILABLE_PRINTERS.toString(), null);

        Set<Printer> printers = null;
        if (printerJson != null) {
            // The TypeToken keeps the Printer element type that a plain class argument would lose.
            // PrinterHelper writes a list under this key, and the JSON array reads back as a set.
            printers = new Gson().fromJson(printerJson, new TypeToken<Set<Printer>>() {
            }.getType());
        }
        return printers;
    }



    public static boolean hasProVersion(Context context) {
        String booleanObject = getPreferences(context).getString(PreferenceKey.PREMIUM.toString(), null);

        boolean isPremium = false;

        if(booleanObject != null) {
            // A missing key yields false; a stored JSON boolean such as true is unboxed into the
            // result.
            isPremium = new Gson().fromJson(booleanObject, Boolean.class);
        }

        return isPremium;
    }

    public static List<GCodeButton> getButtons(Context context) {

        String buttonsJson = getPreferences(context).getString(PreferenceKey.BUTTONS.toString(), null);

        List<GCodeButton> buttons = null;

        if (buttonsJson != null) {
            buttons = new Gson().fromJson(buttonsJson, new TypeToken<List<GCodeButton>>() {
            }.getType());
        }

        return buttons;
    }

    public static UUID getLastSelectedUUID(Context context) {
        String uuidJson = getPreferences(context).getString(PreferenceKey.LAST_SELECTED_PRINTER.toString(), null);

        UUID id = null;

        if (uuidJson != null) {
            id = new Gson().fromJson(uuidJson, UUID.class);
        }

        return id;
    }
}
