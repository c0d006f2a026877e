package de.melrera.android.library;

public final class R {
}
