/*
 * Empty class without fields; its instances carry no data at all.
 */
package de.melrera.android.octoapp.events;

public class PrinterErrorEvent {
}
