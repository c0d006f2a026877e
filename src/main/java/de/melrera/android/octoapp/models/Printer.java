/*
 * Serializable Gson model of one configured printer: connection details, named tools, heated bed,
 * webcam flag, settings, current job, and a random unique id that alone decides equality and
 * hashing. It also builds webcam stream and snapshot URLs from the webcam settings and the
 * connection's host, and formats the server address. reset clears the session state (job, serial
 * connection, version) while keeping configuration and identity.
 */
package de.melrera.android.octoapp.models;

import android.text.TextUtils;

import com.google.common.net.HostAndPort;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Printer implements Serializable {

	public enum Axis {
		
		X,
		Y,
		Z
		
	}

	public enum ExtruderAction {
		
		/**
		 * Extrude a specified amount of filament.
		 */
		Extrude,
		
		/**
		 * Retract a specified amount of filament.
		 */
		Retract
		
	}

	public enum MovementDirection {

		Positive,
		Negative
		
	}

	private static final long serialVersionUID = 5726013238164181973L;

	@SerializedName("mName")
	private String mName;
	
	@SerializedName("mOctoPrintConnection")
	private OctoPrintConnection mOctoPrintConnection;
	
	@SerializedName("mSerialConnection")
	private SerialConnection mSerialConnection;
	
	@SerializedName("mVersion")
	private Version mVersion;
	
	@SerializedName("mTools")
	private Map<String, Tool> mTools;
	
	@SerializedName("mHeatbed")
	private Heatbed mHeatbed;
	
	@SerializedName("hasWebcam")
	private boolean hasWebcam;
	
	@SerializedName("mSettings")
	private Settings mSettings = new Settings();
	
	@SerializedName("mCurrentJob")
	private Job mCurrentJob;
	
	@SerializedName("uniqueId")
	private UUID mUniqueId;

	public Printer() {
		
		// The id is always null here, so each new Printer gets a random UUID. Gson can then
		// overwrite it with a stored "uniqueId" value after construction.
		if (mUniqueId == null) {
			mUniqueId = UUID.randomUUID();
		}
	}
	
	public Version getVersion() {
		return mVersion;
	}

	public void setVersion(Version version) {
		this.mVersion = version;
	}
	
	public SerialConnection getSerialConnection() {
		return mSerialConnection;
	}

	public void setSerialConnection(SerialConnection serialConnection) {
		this.mSerialConnection = serialConnection;
	}
	
	/**
	 * Creates the map on the first add. Adding a name that already exists replaces the earlier
	 * tool.
	 */
	public void addTool(String toolName, Tool tool) {
		if (mTools == null) {
			mTools = new HashMap<>();
		}
		
		mTools.put(toolName, tool);
	}
	
	/**
	 * Returns null both when no tool was ever added and when the name is unknown.
	 */
	public Tool getTool(String toolName) {
		Tool result = null;
		if (mTools != null && mTools.containsKey(toolName)) {
			result = mTools.get(toolName);
		}
		return result;
	}

	public Heatbed getHeatbed() {
		return mHeatbed;
	}

	public void setHeatbed(Heatbed heatbed) {
		this.mHeatbed = heatbed;
	}

	public OctoPrintConnection getOctoPrintConnection() {
		return mOctoPrintConnection;
	}

	public void setOctoPrintConnection(OctoPrintConnection octoPrintConnection) {
		this.mOctoPrintConnection = octoPrintConnection;
	}

	public boolean hasWebcam() {
		return hasWebcam;
	}

	public void setHasWebcam(boolean hasWebcam) {
		this.hasWebcam = hasWebcam;
	}

	public Job getCurrentJob() {
		return mCurrentJob;
	}

	public void setCurrentJob(Job currentJob) {
		this.mCurrentJob = currentJob;
	}

	public Settings getSettings() {
		return mSettings;
	}

	public void setSettings(Settings settings) {
		this.mSettings = settings;
	}
	
	public String getFullStreamUrl() {
		StringBuilder builder = new StringBuilder();
		
		WebcamSettings webcamSettings = getSettings().getWebcamSettings();

		if (webcamSettings != null) {
			String streamUrl = webcamSettings.getStreamUrl();

			// an absolute stream url is used as it is
			if ((streamUrl != null) && (streamUrl.startsWith("http://") || streamUrl.startsWith("https://"))) {
				return streamUrl;
			}
		}

		builder.append("http://");

		if (mOctoPrintConnection.getHostAndPort().getPortOrDefault(0) == 5000) {
			builder.append(mOctoPrintConnection.getHostAndPort()
					.getHost());
		} else {
			builder.append(mOctoPrintConnection.getHostAndPort());
		}

		return builder.append(webcamSettings == null ? "" : webcamSettings.getStreamUrl())
				.toString();
	}
	
	public String getFullSnapshotUrl() {
		// Needs webcam settings to be present, since no null check is made.
		String snapshotUrl = getSettings().getWebcamSettings().getSnapshotUrl();

		if (snapshotUrl == null || snapshotUrl.contains("127.0.0.1") || !(snapshotUrl.startsWith("http://") || snapshotUrl.startsWith("https://"))) {
			snapshotUrl = "http://"
					+ mOctoPrintConnection.getHostAndPort().getHost().concat(":8080")
					+ mSettings.getWebcamSettings().getSnapshotPath();
		}

		return snapshotUrl;
	}
	
	public String getName() {
		return mName;
	}

	public void setName(String mName) {
		this.mName = mName;
	}
	
	public String getIPAddress() {
		
		// Text returned when no connection or host is set.
		String result = "0.0.0.0:5000";
		
		OctoPrintConnection octoPrintConnection = getOctoPrintConnection();
		if (octoPrintConnection != null) {
			HostAndPort hostAndPort = octoPrintConnection.getHostAndPort();
			if (hostAndPort != null) {
				result = hostAndPort.toString();
			}
		}
		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Printer other = (Printer) obj;
		// Only the unique id is compared, so renaming or reconfiguring a printer keeps it equal to
		// its earlier copies.
		if (!mUniqueId.equals(other.getUniqueId())) {
			return false;
		}
		
		return true;
	}

	@Override
	public int hashCode() {
		return mUniqueId.hashCode();
	}

	public boolean hasName() {
		// TextUtils.isEmpty treats null and the empty string alike.
		return !TextUtils.isEmpty(mName);
	}

	public UUID getUniqueId() {
		return mUniqueId;
	}
	
	public void reset() {
		mCurrentJob = null;
		mSerialConnection = null;
		mVersion = null;
	}
}
