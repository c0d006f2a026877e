/*
 * Declares the OctoPrint REST endpoints as a Retrofit interface; each method returns void and
 * delivers its result asynchronously through its Callback. The adapter's Converter turns @Body
 * objects into request bodies and responses into the callback's type. Commands whose reply carries
 * nothing needed declare OctoPrintUniversalCallback as the response type.
 */
package de.melrera.android.octoapp.api;

import de.melrera.android.octoapp.models.GCodeFile;
import de.melrera.android.octoapp.models.Heatbed;
import de.melrera.android.octoapp.models.Job;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.Settings;
import de.melrera.android.octoapp.models.Tool;
import de.melrera.android.octoapp.models.Version;
import de.melrera.android.octoapp.models.commands.GCodeCommand;
import de.melrera.android.octoapp.models.commands.HeatbedTargetCommand;
import de.melrera.android.octoapp.models.commands.PrintCommand;
import de.melrera.android.octoapp.models.commands.PrinterCommand;
import de.melrera.android.octoapp.models.commands.SystemCommand;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface OctoPrintService
{
    @POST("/api/system")
    void sendSystemCommand(@Body SystemCommand command, Callback<OctoPrintUniversalCallback> callback);

    @GET("/api/version")
    void getVersion(Callback<Version> callback);

    @GET("/api/settings")
    void getSettings(Callback<Settings> callback);

    @GET("/api/job")
    void getCurrentJob(Callback<Job> callback);

    @POST("/api/job")
    void sendJobCommand(@Body PrinterCommand command, Callback<OctoPrintUniversalCallback> callback);

    @GET("/api/connection")
    void getSerialConnection(Callback<SerialConnection> callback);

    @GET("/api/printer/bed")
    void getHeatbed(Callback<Heatbed> callback);

    @POST("/api/printer/bed")
    void sendBedCommand(@Body HeatbedTargetCommand command, Callback<OctoPrintUniversalCallback> callback);

    /**
     * List<Tool> is a parameterized type, so matching on a simple class name can't resolve it;
     * AbstractApiMapper routes it through mapToolList instead.
     */
    @GET("/api/printer/tool")
    void getTools(Callback<List<Tool>> callback);

    @POST("/api/printer/tool")
    void sendToolCommand(@Body PrinterCommand command, Callback<OctoPrintUniversalCallback> callback);

    @POST("/api/printer/command")
    void sendGCode(@Body GCodeCommand command, Callback<OctoPrintUniversalCallback> callback);

    @POST("/api/printer/printhead")
    void sendPrintheadCommand(@Body PrinterCommand command, Callback<OctoPrintUniversalCallback> callback);

    @GET("/api/files")
    void getFiles(Callback<List<GCodeFile>> callback);

    /**
     * origin and filename fill the {origin} and {filename} path segments, and the PrintCommand is
     * sent as the request body.
     */
    @POST("/api/files/{origin}/{filename}")
    void startPrint(@Path("origin") GCodeFile.Origin origin, @Path("filename") String filename, @Body PrintCommand command, Callback<OctoPrintUniversalCallback> callback);

    /**
     * Sends no body; Retrofit puts the enum's string form into {origin}.
     */
    @DELETE("/api/files/{origin}/{filename}")
    void deleteFile(@Path("origin") GCodeFile.Origin origin, @Path("filename") String filename, Callback<OctoPrintUniversalCallback> callback);
}
