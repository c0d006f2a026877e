/*
 * Holds the serial link state of one printer connection for Gson and Java serialization: current
 * port and baudrate, connection State, the ports and baudrates offered, and which of them is
 * preferred. Preferences are stored as indexes into the two lists. The preference setters first
 * make sure the value is in its list and then record its position, and the getters read the list
 * at that position. Static helpers group State values into printing, closed and paused checks.
 */
package de.melrera.android.octoapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SerialConnection implements Serializable {
    private static final long serialVersionUID = -4849035024124933204L;

    @SerializedName("mPort")
    private String mPort;

    @SerializedName("mBaurate")
    private String mBaudrate;

    @SerializedName("mState")
    private State mState = State.Unknown;

    @SerializedName("mPorts")
    private List<String> mPorts;

    @SerializedName("mBaudrates")
    private List<Long> mBaudrates;

    @SerializedName("mPortPreference")
    private int mPortPreference;

    @SerializedName("mBaudratePreference")
    private int mBaudratePreference;

    @SerializedName("hasAutoconnect")
    private boolean hasAutoconnect = false;

    /**
     * Paused counts as printing, so a paused job still gives true here.
     */
    public static boolean isPrinting(State state) {
        return State.Printing.equals(state) || State.Paused.equals(state);
    }

    /**
     * Unknown, the initial value of mState, is treated as closed.
     */
    public static boolean isClosed(State state) {
        return State.Closed.equals(state) || State.Unknown.equals(state);
    }

    /**
     * Calls equals on the argument, so state must not be null, unlike the two helpers above.
     */
    public static boolean isPaused(State state) {
        return state.equals(State.Paused);
    }

    public String getPort() {
        return mPort;
    }

    public void setPort(String mPort) {
        this.mPort = mPort;
    }

    public String getBaudrate() {
        return mBaudrate;
    }

    public void setBaudrate(String mBaudrate) {
        this.mBaudrate = mBaudrate;
    }

    public State getState() {
        return mState;
    }

    public void setState(State mState) {
        this.mState = mState;
    }

    public List<String> getAvailablePorts() {
        return mPorts;
    }

    /**
     * Creates the list on first use and skips a port already present, so each port appears once
     * and keeps its first position.
     */
    public void addAvailablePort(String port) {
        if (mPorts == null) {
            mPorts = new ArrayList<String>();
        }
        if (!mPorts.contains(port)) {
            mPorts.add(port);
        }
    }

    public List<Long> getAvailableBaurates() {
        return mBaudrates;
    }

    public void addAvailableBaudrate(Long baudrate) {
        if (mBaudrates == null) {
            mBaudrates = new ArrayList<Long>();
        }
        if (!mBaudrates.contains(baudrate)) {
            mBaudrates.add(baudrate);
        }
    }

    /**
     * The index defaults to 0, so with a list present and no preference set this returns the first
     * baudrate; the list must hold more than mBaudratePreference entries.
     */
    public Long getBaudratePreference() {
        return (mBaudrates == null ? null : mBaudrates.get(mBaudratePreference));
    }

    /**
     * With baudrates [115200, 250000], passing 250000 stores index 1; passing 57600 appends it and
     * stores index 2.
     */
    public void setBaudratePreference(Long baudratePreference) {
        if (mBaudrates == null || !mBaudrates.contains(baudratePreference)) {
            addAvailableBaudrate(baudratePreference);
        }
        mBaudratePreference = mBaudrates.indexOf(baudratePreference);
    }

    public String getPortPreference() {
        return (mPorts == null ? null : mPorts.get(mPortPreference));
    }

    public void setPortPreference(String portPreference) {
        if (mPorts == null || !mPorts.contains(portPreference)) {
            addAvailablePort(portPreference);
        }
        mPortPreference = mPorts.indexOf(portPreference);
    }

    public boolean isAutoconnectEnabled() {
        return hasAutoconnect;
    }

    public void setAutoConnectEnabled(boolean hasAutoconnect) {
        this.hasAutoconnect = hasAutoconnect;
    }

    public enum State {
        Operational,
        Closed,
        Unknown,
        Printing,
        Error,
        Connecting,
        Paused,
    }
}
