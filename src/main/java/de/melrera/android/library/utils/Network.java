package de.melrera.android.library.utils;

import com.google.common.net.HostAndPort;
import com.google.common.net.InetAddresses;
import com.google.common.net.InternetDomainName;

/**
 * Utility class for network-related stuff.
 */
public class Network {

    /**
     * Checks a host as a user types it: an IP address or a host name, optionally followed by
     * ":port" (1-65535).
     * @param hostAndPort the text to check, e.g. "192.168.0.20", "printer.local:5000"
     * @return true if the text names a host (and a valid port, if one is given)
     */
    public static boolean checkForValidIP(String hostAndPort) {
        try {
            // Not trimmed: PrinterSettingsFragment hands the same text to HostAndPort.fromString.
            HostAndPort parsed = HostAndPort.fromString(hostAndPort);
            String host = parsed.getHost();
            return !host.isEmpty() && (!parsed.hasPort() || parsed.getPort() > 0)
                    && (InetAddresses.isInetAddress(host) || InternetDomainName.isValid(host));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
