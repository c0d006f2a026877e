package de.melrera.android.library;

public final class R$drawable {
    /**
     * Launcher icon id. Refer to it by name, since the number must match the packaged resources.
     */
    public static final int ic_launcher = 2130837599;
}
