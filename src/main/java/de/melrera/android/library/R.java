package de.melrera.android.library;

public final class R {
    public static final class drawable {
        /**
         * Launcher icon id. Refer to it by name, since the number must match the packaged resources.
         */
        public static final int ic_launcher = 2130837599;
    }
    public static final class string {
        /**
         * Id of the app name string. Refer to it by name, not by its number.
         */
        public static final int app_name = 2131558439;
    }
}
