/*
 * Turns server JSON responses into model objects (settings, job, temperatures, serial connection,
 * version, tools, file list) and builds JSON request bodies from command objects, implementing the
 * hooks of AbstractApiMapper. The job and file-list mappers share parseGCodeFile and
 * parseFilament. Temperature entries are read by key through getHeatbed, or through
 * getToolTemeprature with fillTool, and subclasses can reuse these protected helpers. Every
 * serializer except the system one starts from getBaseCommand, which sets the "command" field,
 * then adds fields for its command type. JSONException is printed and swallowed, so the caller
 * gets a partly filled or default object rather than an exception.
 */
package de.melrera.android.octoapp.api.versions;

import de.melrera.android.octoapp.helper.SelectToolCommand;
import de.melrera.android.octoapp.models.Filament;
import de.melrera.android.octoapp.models.GCodeFile;
import de.melrera.android.octoapp.models.GCodeFileAnalysis;
import de.melrera.android.octoapp.models.Heatbed;
import de.melrera.android.octoapp.models.Job;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.Progress;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.Settings;
import de.melrera.android.octoapp.models.Tool;
import de.melrera.android.octoapp.models.Version;
import de.melrera.android.octoapp.models.WebcamSettings;
import de.melrera.android.octoapp.models.commands.ExtruderCommand;
import de.melrera.android.octoapp.models.commands.GCodeCommand;
import de.melrera.android.octoapp.models.commands.HeatbedCommand;
import de.melrera.android.octoapp.models.commands.HeatbedTargetCommand;
import de.melrera.android.octoapp.models.commands.HomingCommand;
import de.melrera.android.octoapp.models.commands.MovementCommand;
import de.melrera.android.octoapp.models.commands.PrintCommand;
import de.melrera.android.octoapp.models.commands.PrinterCommand;
import de.melrera.android.octoapp.models.commands.SystemCommand;
import de.melrera.android.octoapp.models.commands.ToolCommand;
import de.melrera.android.octoapp.models.commands.ToolTargetCommand;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiMapper_1_1_1 extends AbstractApiMapper {

    /**
     * Only the webcam block reaches the returned Settings. If "webcam" is missing, the exception
     * is caught and a default Settings comes back.
     */
    @Override
    protected Object mapSettings(JSONObject jsonObject) {
        Settings settings = new Settings();
        try {

            settings.setWebcamSettings(getWebcamSettings(jsonObject));
            jsonObject.getJSONObject("printer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return settings;
    }

    /**
     * The "webcam" object is required and throws JSONException when absent. Its fields are
     * optional: a missing flag reads as false and a missing URL takes the optString default.
     */
    protected WebcamSettings getWebcamSettings(JSONObject object) throws JSONException {
        JSONObject webCam = object.getJSONObject("webcam");
        WebcamSettings settings = new WebcamSettings();
        settings.setFlipHorizontal(webCam.optBoolean("flipH"));
        settings.setFlipVertical(webCam.optBoolean("flipV"));
        settings.setStreamUrl(webCam.optString("streamUrl"));
        settings.setSnapshotUrl(webCam.optString("snapshotUrl"));
        return settings;
    }

    /**
     * Needs "job", "job.file" and a top-level "progress". If "job" or "file" is missing, the Job
     * comes back without a file. If only "progress" is missing, the file is set but the progress
     * is not.
     */
    @Override
    protected Object mapJob(JSONObject json) {
        Job apiJob = new Job();
        try {
            JSONObject jobJson = json.getJSONObject("job");

            GCodeFileAnalysis gCodeFileAnalysis = new GCodeFileAnalysis();
            // optInt truncates a fractional value, so 123.7 becomes 123, and a missing value
            // becomes 0.
            gCodeFileAnalysis.setEstimatedPrintTime(jobJson.optInt("estimatedPrintTime"));
            JSONObject filamentJson = jobJson.optJSONObject("filament");
            // Only the first tool's filament is read; usage of any other tool is ignored here.
            if(filamentJson != null && filamentJson.optJSONObject("tool0") != null) {
                gCodeFileAnalysis.setFilament(parseFilament(filamentJson.getJSONObject("tool0")));
            }

            GCodeFile gCodeFile = parseGCodeFile(jobJson.getJSONObject("file"));
            gCodeFile.setGCodeFileAnalysis(gCodeFileAnalysis);

            apiJob.setGCodeFile(gCodeFile);

            Progress progress = new Progress();
            JSONObject progressJson = json.getJSONObject("progress");
            // A missing completion makes optDouble return NaN, which the cast keeps as Float.NaN
            // rather than 0.
            progress.setCompletion((float) progressJson.optDouble("completion"));
            progress.setFilePositon(progressJson.optLong("filepos"));
            progress.setPrintTime(progressJson.optLong("printTime"));
            progress.setPrintTimeLeft(progressJson.optLong("printTimeLeft"));
            apiJob.setProgress(progress);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiJob;
    }

    /**
     * If "temps" is missing, the default Heatbed created above is returned.
     */
    @Override
    protected Heatbed mapHeatbed(JSONObject jsonObject) {
        Heatbed heatbed = new Heatbed();
        try {
            heatbed = getHeatbed(jsonObject.getJSONObject("temps"), "bed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return heatbed;
    }

    /**
     * Needs actual, target and offset, set in that order. A missing "offset" therefore leaves
     * actual and target filled. A missing key returns an empty Heatbed.
     */
    protected Heatbed getHeatbed(final JSONObject temps, String key) {
        Heatbed heatbed = new Heatbed();
        try {
            JSONObject bed = temps.getJSONObject(key);
            heatbed.setActualTemperature((float) bed.getDouble("actual"));
            heatbed.setTargetTemperature((float) bed.getDouble("target"));
            heatbed.setOffset((float) bed.getDouble("offset"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return heatbed;
    }

    @Override
    protected SerialConnection mapSerialConnection(JSONObject json) {
        SerialConnection serialConnection = new SerialConnection();
        try {
            final JSONObject current = json.getJSONObject("current");
            String state = current.getString("state");
            // Any state containing "error", in any case, maps to Error. Other states must match a
            // State constant name exactly, including case, or stay Unknown.
            if( state.toLowerCase().contains("error") ) {
                serialConnection.setState( SerialConnection.State.Error );
            } else {
                // valueOf throws IllegalArgumentException for an unknown name. The catch below
                // takes it, so baudrate and port are skipped as well.
                serialConnection.setState(SerialConnection.State.valueOf(state));
            }
            serialConnection.setBaudrate(current.getString("baudrate"));
            serialConnection.setPort(current.getString("port"));
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return serialConnection;
    }

    /**
     * Missing "server" or "api" fields become "-" instead of an empty string.
     */
    @Override
    protected Version mapVersion(JSONObject jsonObject) {
        return new Version( jsonObject.optString("server", "-"), jsonObject.optString("api", "-") );
    }

    /**
     * Only tool0 and tool1 under "temps" are read, in that order; any further tools are ignored. A
     * missing "temps" gives an empty list.
     */
    @Override
    protected List<Tool> mapToolList(JSONObject jsonObject) {
        List<Tool> tools = new ArrayList<>();
        try {
            JSONObject temps = jsonObject.getJSONObject("temps");
            if( temps.has("tool0") ) {
                Tool t = getToolTemeprature( temps, "tool0");
                if(t != null) tools.add(t);
            }

            if( temps.has("tool1") ) {
                Tool t = getToolTemeprature( temps, "tool1");
                if(t != null) tools.add(t);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tools;
    }

    /**
     * Always returns a Tool object, even when temps is null or the key is absent. If fillTool
     * fails partway, the tool keeps the fields already set and gets no internal name, because
     * setInternalName runs after fillTool.
     */
    protected Tool getToolTemeprature(final JSONObject temps, String toolName ) {
        Tool apiTool = new Tool();

        if( temps != null && temps.has(toolName) ) {
            try {
                JSONObject toolJson = temps.getJSONObject(toolName);
                apiTool = fillTool(toolJson, apiTool);
                apiTool.setInternalName(toolName);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return apiTool;
    }

    /**
     * A JSONException in any entry ends the whole loop, so only the entries before it are
     * returned. For example, a failure in the third entry returns two files. The "refs" object is
     * required for every entry.
     */
    @Override
    protected Object mapFileList(JSONObject json) {
        List<GCodeFile> files = new ArrayList<>();
        try {
            JSONArray filesJson = json.getJSONArray("files");
            for (int i = 0; i < filesJson.length(); i++) {
                JSONObject fileJson = filesJson.getJSONObject(i);
                GCodeFile file = parseGCodeFile(fileJson);

                JSONObject refJson = fileJson.getJSONObject("refs");
                if(refJson != null) {
                    file.setDownload(refJson.getString("download"));
                    file.setResource(refJson.getString("resource"));
                }

                JSONObject printsJson = fileJson.optJSONObject("prints");
                if( printsJson != null ) {
                    file.setAmountOfFailures( printsJson.optInt("failure") );
                    file.setAmountOfSuccess( printsJson.optInt("success") );
                    final JSONObject lastJson = printsJson.optJSONObject("last");
                    if( lastJson != null ) {
                        // The date is read as a double and truncated to long, so 12.9 becomes 12.
                        // When "last" is present, its "success" is required too.
                        file.setLastPrintTimestamp((long) lastJson.getDouble("date"));
                        file.setLastPrintSuccessful(lastJson.getBoolean("success"));
                    }
                }

                JSONObject gcodeAnalysisJson = fileJson.optJSONObject("gcodeAnalysis");
                if(gcodeAnalysisJson != null) {
                    GCodeFileAnalysis gCodeFileAnalysis = new GCodeFileAnalysis();
                    // Unlike mapJob, the estimate here is required and is truncated from a double
                    // to an int.
                    gCodeFileAnalysis.setEstimatedPrintTime((int) gcodeAnalysisJson.getDouble("estimatedPrintTime"));

                    JSONObject filamentJson = gcodeAnalysisJson.optJSONObject("filament");
                    if(filamentJson != null) {
                        final JSONObject tool0Json = filamentJson.optJSONObject("tool0");
                        if(tool0Json != null) {
                            gCodeFileAnalysis.setFilament(parseFilament(tool0Json));
                        }
                    }

                    file.setGCodeFileAnalysis(gCodeFileAnalysis);
                }

                files.add(file);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * A null json gives an empty Filament. Missing length or volume read as 0.
     */
    protected Filament parseFilament(final JSONObject json) {
        Filament filament = new Filament();
        if(json != null) {
            filament.setLength(json.optLong("length"));
            filament.setVolume((float) json.optDouble("volume", 0));

        }
        return filament;
    }

    /**
     * The origin defaults to "local" and must match a GCodeFile.Origin constant name exactly.
     * Otherwise valueOf throws IllegalArgumentException, which the JSONException handlers in
     * mapJob and mapFileList do not catch.
     */
    protected GCodeFile parseGCodeFile(final JSONObject json) {
        GCodeFile file = new GCodeFile();
        if(json != null) {
            file.setOrigin(GCodeFile.Origin.valueOf(json.optString("origin", "local")));
            file.setName(json.optString("name", "-"));
            file.setUploadTimestamp(json.optLong("date"));
            file.setSize(json.optLong("size"));
        }
        return file;
    }

    /**
     * The body carries only the "command" field.
     */
    @Override
    protected String serializePrinterCommand(PrinterCommand printerCommand) {
        JSONObject request = getBaseCommand(printerCommand);
        return request.toString();
    }

    /**
     * Adds "print": true next to the command.
     */
    @Override
    protected String serializePrintCommand( PrintCommand printCommand) {
        JSONObject request = getBaseCommand(printCommand);
        try {
            request.put("print", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    @Override
    protected String serializeGCodeCommand(GCodeCommand gCodeCommand) {
        JSONObject request = getBaseCommand(gCodeCommand);
        return request.toString();
    }

    /**
     * Zero axes are left out. For example, x=10, y=0, z=-1 gives only "x" and "z" besides
     * "command".
     */
    @Override
    protected String serializeMovementCommand(MovementCommand movementCommand) {
        JSONObject request = getBaseCommand(movementCommand);
        float x = movementCommand.getX();
        float y = movementCommand.getY();
        float z = movementCommand.getZ();

        try {
            if( x != 0 ) request.put("x", x);
            if( y != 0 ) request.put("y", y);
            if( z != 0 ) request.put("z", z);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    /**
     * The extruder length is sent as "amount".
     */
    @Override
    protected String serializeExtruderCommand(ExtruderCommand extruderCommand) {
        JSONObject request = getBaseCommand(extruderCommand);
        try {
            request.put("amount", extruderCommand.getLength());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    /**
     * "tool" is added only when a tool is set. It carries the tool's internal name, such as the
     * key getToolTemeprature stored.
     */
    @Override
    protected String serializeSelectToolCommand(SelectToolCommand selectToolCommand) {
        JSONObject request = getBaseCommand(selectToolCommand);
        Tool tool = selectToolCommand.getTool();
        if( tool != null ) {
            try {
                request.put("tool", tool.getInternalName());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return request.toString();
    }

    /**
     * Unlike the other serializers, there is no "command" field; the body holds only "action".
     */
    @Override
    protected String serializeSystemCommand(SystemCommand systemCommand) {
        JSONObject request = new JSONObject();
        try {
            request.put("action", systemCommand.getAction());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    /**
     * Each axis in the homing list becomes its enum name in lower case, in list order, inside the
     * "axes" array.
     */
    @Override
    protected String serializeHomingCommand(HomingCommand homingCommand) {
        JSONObject request = getBaseCommand(homingCommand);
        JSONArray axes = new JSONArray();
        for (Printer.Axis axis : homingCommand.getHomingList()) {
            axes.put( axis.toString().toLowerCase() );
        }
        try {
            request.put("axes", axes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return request.toString();
    }

    /**
     * Only a ToolTargetCommand gets "targets". Other tool commands send the command field alone.
     */
    @Override
    protected String serializeToolCommand(ToolCommand toolCommand) {
        JSONObject request = getBaseCommand(toolCommand);
        if( toolCommand instanceof ToolTargetCommand) {
            try {
                request.put("targets", getToolTargetTemperatureJson(toolCommand));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return request.toString();
    }

    /**
     * Only a HeatbedTargetCommand sends the bed's target temperature as "target".
     */
    @Override
    protected String serializeHeatbedCommand(HeatbedCommand heatbedCommand) {
        JSONObject request = getBaseCommand(heatbedCommand);
        if( heatbedCommand instanceof HeatbedTargetCommand) {
            try {
                request.put("target", heatbedCommand.getHeatbed().getTargetTemperature());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return request.toString();
    }

    /**
     * Maps each tool's internal name to its target. A tool named tool0 with target 200 gives
     * {"tool0":200.0}. Tools with the same name overwrite each other, so the last one wins.
     */
    protected JSONObject getToolTargetTemperatureJson(final ToolCommand toolCommand) throws JSONException {
        JSONObject targets = new JSONObject();
        for (Tool tool : toolCommand.getTools()) {
            targets.put(tool.getInternalName(), tool.getTargetTemperature());
        }
        return targets;
    }

    /**
     * Shared starting point for every serializer but serializeSystemCommand. A failed put still
     * returns the empty object.
     */
    protected JSONObject getBaseCommand(PrinterCommand printerCommand) {
        JSONObject request = new JSONObject();
        try {
            request.put("command", printerCommand.getCommand());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Needs actual, target and offset, set in that order. It fills the passed tool in place and
     * returns that same object.
     */
    protected Tool fillTool(JSONObject toolJson, Tool tool) throws JSONException {
        tool.setActualTemperature((float) toolJson.getDouble("actual"));
        tool.setTargetTemperature((float) toolJson.getDouble("target"));
        tool.setOffset((float) toolJson.getDouble("offset"));
        return tool;
    }
}
