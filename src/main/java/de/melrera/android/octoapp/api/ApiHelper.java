/*
 * Singleton gateway that turns app actions into asynchronous REST calls to the OctoPrint server of
 * the currently selected printer. Nearly every public method checks that a printer is selected,
 * gets a service from a lazily built and cached Retrofit RestAdapter, and hands the caller's
 * callback, or a default OctoPrintUniversalCallback, to one endpoint. If no printer is selected or
 * no adapter can be built, the call is dropped without invoking any callback. resetService
 * discards the cached adapter; the event-bus handlers call it when printer settings or the
 * selection change, so the next request targets the new connection. sendGCode runs a background
 * thread that sends G-code lines one at a time, coordinated through the shared sending and failed
 * flags.
 */
package de.melrera.android.octoapp.api;

import android.content.Context;
import android.widget.Toast;

import com.google.common.eventbus.Subscribe;
import com.google.common.net.HostAndPort;

import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.events.OnConnectionFailureEvent;
import de.melrera.android.octoapp.events.OnPrinterSelectionChangedEvent;
import de.melrera.android.octoapp.events.OnPrinterSettingsChangedEvent;
import de.melrera.android.octoapp.events.SelectedPrinterDeselectedEvent;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.helper.SelectToolCommand;
import de.melrera.android.octoapp.models.GCodeFile;
import de.melrera.android.octoapp.models.Heatbed;
import de.melrera.android.octoapp.models.Job;
import de.melrera.android.octoapp.models.OctoPrintConnection;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.Printer.Axis;
import de.melrera.android.octoapp.models.Printer.MovementDirection;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.Settings;
import de.melrera.android.octoapp.models.Tool;
import de.melrera.android.octoapp.models.Version;
import de.melrera.android.octoapp.models.commands.GCodeCommand;
import de.melrera.android.octoapp.models.commands.HeatbedTargetCommand;
import de.melrera.android.octoapp.models.commands.HomingCommand;
import de.melrera.android.octoapp.models.commands.MovementCommand;
import de.melrera.android.octoapp.models.commands.PrintCommand;
import de.melrera.android.octoapp.models.commands.PrinterCommand;
import de.melrera.android.octoapp.models.commands.RebootCommand;
import de.melrera.android.octoapp.models.commands.RestartOctoPrintCommand;
import de.melrera.android.octoapp.models.commands.ShutdownCommand;

import java.util.List;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ApiHelper {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ApiHelper instance;
    private final Context context;

    /**
     * Cached adapter bound to one printer's connection; null means the next createService builds a
     * new one from the currently selected printer.
     */
    private RestAdapter restAdapter;

    /**
     * True while a G-code line sent by sendGCode awaits its reply; it is written by the worker
     * thread and cleared by the success callback.
     */
    private boolean sending;
    /**
     * Set by any failed G-code send; it stays set until the next sendGCode call resets it, which
     * stops the remaining lines of the batch.
     */
    private boolean failed;

    private ApiHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ApiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ApiHelper(context);
            EventBusHelper.getInstance().register(instance);
        }

        return instance;
    }

    /**
     * Builds the adapter only when none is cached. The selected printer is dereferenced without a
     * check, so callers first test hasSelectedPrinter. A connection without host and port yields
     * null and nothing is cached, so the next call tries again.
     */
    private RestAdapter createRestAdapter() {
        if (restAdapter == null) {

            Printer printer = PrinterHelper.getSelectedPrinter(context);

            RestAdapter.Builder builder = new RestAdapter.Builder();

            OctoPrintConnection octoPrintConnection = printer.getOctoPrintConnection();

            String address;
            HostAndPort hostAndPort = octoPrintConnection.getHostAndPort();

            if (hostAndPort == null) {
                return null;
            } else {
                address = hostAndPort.toString();
            }


            if (address != null) {
                Log.w("ApiHelper", "RestAdapter for: " + address);

                boolean hasProtocol = address.startsWith("http://") || address.startsWith("https://");

                if (!hasProtocol) {
                    address = "http://" + address;
                }

                builder.setEndpoint(address);

                builder.setLogLevel(RestAdapter.LogLevel.BASIC);

                // Every request carries the X-Api-Key header, read from the connection captured
                // when this adapter was built; a changed key takes effect only after resetService.
                builder.setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("X-Api-Key", octoPrintConnection.getApiKey());
                    }
                });

                // OctoPrintConverter serializes request bodies and parses responses for all
                // endpoints of this adapter.
                builder.setConverter(new OctoPrintConverter());


                restAdapter = builder.build();
            } else  {
                return null;
            }
        }

        return restAdapter;
    }

    /**
     * A new service proxy is created on each call from the cached adapter; null when no adapter
     * could be built.
     */
    private OctoPrintService createService()  {


        RestAdapter restAdapter = createRestAdapter();


        if (restAdapter != null) {
            return restAdapter.create(OctoPrintService.class);
        }

        return null;
    }

    /**
     * Without an error or without an HTTP response, nothing happens, not even logging. A 409 shows
     * a toast and returns before logging. A 500 posts OnConnectionFailureEvent and is then logged.
     * Any other status is only logged.
     */
    public void handleCommonError(RetrofitError error) {

        Response r = null;

        if (error != null) {
            r = error.getResponse();
        }


        if (r != null) {
            switch (r.getStatus()) {
                case 409:
                    Log.i("ApiHelper", "Conflict - 409");

                    Toast.makeText(context, R.string.conflict_409, Toast.LENGTH_SHORT).show();

                    return;

                case 500:
                    Log.i("ApiHelper", "Internal Server Error - 500");

                    EventBusHelper.getInstance().post(new OnConnectionFailureEvent(error));

                    break;
            }

            Log.e("ApiHelper", "Error: " + error.getMessage());
        }

    }

    /**
     * If no printer is selected or the service is null, the request is skipped and the callback is
     * never called; the getters and senders below follow the same rule.
     */
    public void getVersion(Callback<Version> callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            OctoPrintService service = createService();

            if (service != null) {
                service.getVersion(callback);
            }
        }
    }

    /**
     * Posts to the job endpoint with a default callback that reports errors itself.
     */
    public void sendCommand(PrinterCommand commandg) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            sendCommand(commandg, new OctoPrintUniversalCallback(context));
        }
    }

    /**
     * Tool selection uses the tool endpoint, not the job endpoint.
     */
    public void sendSelectToolCommand(SelectToolCommand command) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            OctoPrintService service = createService();

            if (service != null) {
                service.sendToolCommand(command, new OctoPrintUniversalCallback(context));
            }
        }
    }

    public void sendCommand(PrinterCommand commandg, OctoPrintUniversalCallback callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            OctoPrintService service = createService();

            if (service != null) {
                service.sendJobCommand(commandg, callback);
            }
        }
    }

    public void getSerialConnection(Callback<SerialConnection> callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            OctoPrintService service = createService();

            if (service != null) {
                service.getSerialConnection(callback);
            }
        }
    }

    public void getCurrentJob(Callback<Job> callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            OctoPrintService service = createService();

            if (service != null) {
                service.getCurrentJob(callback);
            }
        }
    }

    public void getHeatbedTemperature(Callback<Heatbed> callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            OctoPrintService service = createService();

            if (service != null) {
                service.getHeatbed(callback);
            }
        }
    }

    public void getToolTemperature(Callback<List<Tool>> callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            OctoPrintService service = createService();

            if (service != null) {
                service.getTools(callback);
            }
        }
    }

    /**
     * Builds a relative printhead move on a single axis. Example: distance 10, axis Y, Positive,
     * with Y inverted in the printer's settings: the direction turns Negative, so y = -10 and x =
     * z = 0.
     */
    public void sendMoveCommand(float distance, Printer.Axis axis, Printer.MovementDirection direction) {

        float x = 0, y = 0, z = 0;

        if (PrinterHelper.hasSelectedPrinter(context)) {
            Printer p = PrinterHelper.getSelectedPrinter(context);

            // Inversion applies only to the axis being moved; each axis has its own setting.
            if (p.getSettings().hasXInversion() && axis.equals(Printer.Axis.X)) {
                direction = invertDirection(direction);
            }

            if (p.getSettings().hasYInversion() && axis.equals(Printer.Axis.Y)) {
                direction = invertDirection(direction);
            }

            if (p.getSettings().hasZInversion() && axis.equals(Printer.Axis.Z)) {
                direction = invertDirection(direction);
            }

            // The sign comes from the direction alone: a distance of -10 with Positive becomes 10.
            if (direction.equals(Printer.MovementDirection.Negative)) {
                distance = Math.abs(distance) * -1f;
            } else if (direction.equals(Printer.MovementDirection.Positive)){
               distance = Math.abs(distance);
            }



            // The other two axes stay 0, so the move is along the chosen axis only.
            if (axis.equals(Printer.Axis.X)) {
                x = distance;
            } else if (axis.equals(Printer.Axis.Y)) {
                y = distance;
            } else if (axis.equals(Printer.Axis.Z)) {
                z = distance;
            }

            MovementCommand command = new MovementCommand();
            command.setX(x);
            command.setY(y);
            command.setZ(z);

            OctoPrintService service =  createService();

            if (service != null) {
                service.sendPrintheadCommand(command, new OctoPrintUniversalCallback(context));
            }
        }
    }

    /**
     * Any value other than Negative becomes Negative.
     */
    private Printer.MovementDirection invertDirection(Printer.MovementDirection direction) {
        return direction.equals(Printer.MovementDirection.Negative) ? Printer.MovementDirection.Positive : Printer.MovementDirection.Negative;
    }

    /**
     * Each given axis is added to one homing command; with no arguments, the command carries no
     * axes.
     */
    public void sendHomeCommand(Printer.Axis... axis) {
        if (PrinterHelper.hasSelectedPrinter(context)) {

            HomingCommand command = new HomingCommand();

            for (Printer.Axis a : axis) {
                command.addAxis(a);
            }

            OctoPrintService service = createService();

            if (service != null) {
                service.sendPrintheadCommand(command, new OctoPrintUniversalCallback(context));
            }
        }
    }

    public void sendToolCommand(PrinterCommand command, OctoPrintUniversalCallback callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            OctoPrintService service = createService();

            if (service != null) {
                service.sendToolCommand(command, callback);
            }
        }
    }

    /**
     * Uses a default callback that reports errors itself.
     */
    public void sendToolCommand(PrinterCommand command) {
        sendToolCommand(command, new OctoPrintUniversalCallback(context));
    }

    public void sendHeatbedCommand(HeatbedTargetCommand command) {
        if (PrinterHelper.hasSelectedPrinter(context)) {

            OctoPrintService service = createService();

            if (service != null) {
                service.sendBedCommand(command, new OctoPrintUniversalCallback(context));
            }

        }
    }

    public void getSettings(Callback<Settings> callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            OctoPrintService service = createService();

            if (service != null) {
                service.getSettings(callback);
            }
        }
    }

    public void getFiles(Callback<List<GCodeFile>> callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            OctoPrintService service = createService();

            if (service != null) {
                service.getFiles(callback);
            }
        }
    }

    /**
     * The file is addressed by its origin and name; PrintCommand is sent with its default
     * contents.
     */
    public void startPrint(GCodeFile file, OctoPrintUniversalCallback callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            PrintCommand command = new PrintCommand();

            OctoPrintService service = createService();

            if (service != null) {
                service.startPrint(file.getOrigin(), file.getName(),command, callback);
            }
        }
    }

    public void deleteFile(GCodeFile file, OctoPrintUniversalCallback callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {
            OctoPrintService service = createService();

            if (service != null) {
                service.deleteFile(file.getOrigin(), file.getName(), callback);
            }
        }
    }

    /**
     * A settings change may alter the address or API key, so the cached adapter is dropped.
     */
    @Subscribe
    public void handleOnPrinterSettingsChangedEvent(OnPrinterSettingsChangedEvent event) {
        resetService();
    }

    @Subscribe
    public void handleOnPrinterSelectionChangedEvent(OnPrinterSelectionChangedEvent event) {
        // The next request then targets the newly selected printer.
        resetService();
    }

    @Subscribe
    public void handleSelectedPrinterDeselectedEvent(SelectedPrinterDeselectedEvent event) {
        // Without a selected printer, every public call is skipped by its hasSelectedPrinter check
        // until one is chosen.
        resetService();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        EventBusHelper.getInstance().unregister(instance);
    }

    /**
     * Only clears the cache; the new adapter is built lazily on the next request.
     */
    public void resetService() {
        this.restAdapter = null;
    }

    public void restartOctoPrint(OctoPrintUniversalCallback callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {

            RestartOctoPrintCommand command = new RestartOctoPrintCommand();

            OctoPrintService service = createService();
            if (service != null) {
                // Restart, shutdown and reboot all go through the system command endpoint,
                // differing only in the command object.
                service.sendSystemCommand(command, callback);
            }

        }
    }

    public void shutdown(OctoPrintUniversalCallback callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {

            ShutdownCommand command = new ShutdownCommand();

            OctoPrintService service = createService();
            if (service != null) {
                service.sendSystemCommand(command, callback);
            }

        }
    }

    public void reboot(OctoPrintUniversalCallback callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {

            RebootCommand command = new RebootCommand();

            OctoPrintService service = createService();
            if (service != null) {
                service.sendSystemCommand(command, callback);
            }

        }
    }

    /**
     * Sends the lines in list order on a new thread, waiting for each reply before sending the
     * next. completionCallback gets success(null, null) once every line is acknowledged, or
     * failure(null) after the first error or a missing service. It is invoked from the worker
     * thread, not the main thread.
     */
    public void sendGCode(final List<String> gCodes, final OctoPrintUniversalCallback completionCallback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {

            // The service may be null: the first line then sets failed, and the next wait returns
            // false, so the batch ends in failure(null).
            final OctoPrintService service = createService();

            // Both flags are reset before the worker thread starts, so a failure from an earlier
            // batch does not stop this one.
            sending = false;
            failed = false;

            // Clears the sending flag after each acknowledged code, sets the failed flag on error
            final OctoPrintUniversalCallback commandCallback = new OctoPrintUniversalCallback(context) {
                @Override
                public void success(OctoPrintUniversalCallback callback, Response response) {
                    sending = false;
                }

                @Override
                public void failure(RetrofitError error) {
                    // The error is reported to the user through handleCommonError, while the flag
                    // stops the worker thread at its next wait.
                    ApiHelper.getInstance(context).handleCommonError(error);
                    failed = true;
                }
            };

            // Sender loop. At most one code is in flight at a time.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (String code : gCodes) {
                        if (!awaitAcknowledgement()) {
                            // completionCallback receives null, not the RetrofitError; the details
                            // were already handled by commandCallback.
                            completionCallback.failure(null);
                            return;
                        }
                        // Set before the request, so the next wait blocks until the success
                        // callback clears it.
                        sending = true;
                        GCodeCommand command = new GCodeCommand(code);
                        if (service != null) {
                            service.sendGCode(command, commandCallback);
                        } else {
                            failed = true;
                        }
                    }
                    // The last code must be acknowledged as well before the batch counts as sent.
                    if (!awaitAcknowledgement()) {
                        completionCallback.failure(null);
                        return;
                    }
                    completionCallback.success(null, null);
                }

                /**
                 * Waits until the previous code was acknowledged or sending failed.
                 * @return false if sending failed
                 */
                private boolean awaitAcknowledgement() {
                    // Polls every 200 ms with no timeout: the loop ends only when a callback
                    // clears sending or sets failed. An interrupt is printed and the polling goes
                    // on.
                    while (!failed && sending) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    return !failed;
                }
            };

            // Each call starts its own thread; the calling thread returns at once.
            Thread thread = new Thread(runnable);
            thread.start();

        }


    }

    /**
     * Sends one G-code line directly, without the waiting and flags used by sendGCode.
     */
    public void sendGCodeCommand(GCodeCommand command, OctoPrintUniversalCallback callback) {
        if (PrinterHelper.hasSelectedPrinter(context)) {

            OctoPrintService service = createService();

            if (service != null) {
                service.sendGCode(command, callback);
            }

        }

    }
}
