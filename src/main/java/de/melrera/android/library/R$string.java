package de.melrera.android.library;

public final class R$string {
    /**
     * Id of the app name string. Refer to it by name, not by its number.
     */
    public static final int app_name = 2131558439;
}
