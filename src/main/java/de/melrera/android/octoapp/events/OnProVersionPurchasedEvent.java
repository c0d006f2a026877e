package de.melrera.android.octoapp.events;

/**
 * Triggered when the Pro version gets purchased
 */
public class OnProVersionPurchasedEvent {
}
