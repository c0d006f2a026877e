/*
 * Shows three buttons that shut down, reboot or restart the OctoPrint host, each behind a yes/no
 * dialog. onCreateView inflates the layout, binds the buttons through ButterKnife and builds one
 * shared callback that shows a success toast. A click opens areYouSureDialog, and only the
 * positive answer calls one of the three request methods, which hand that callback to ApiHelper.
 * onCreateView must run before any click, since it sets context and octoPrintCallback.
 */
package de.melrera.android.octoapp.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.api.OctoPrintUniversalCallback;

import retrofit.client.Response;

public class SystemFragment extends Fragment {
    /**
     * Application context set in onCreateView. It is used for the toast and the ApiHelper lookups
     * rather than the activity.
     */
    Context context;

    @InjectView(R.id.button_restart_octoprint) Button mRestartOctoPrintButton;
    @InjectView(R.id.button_shutdown) Button mShutdownButton;
    @InjectView(R.id.button_reboot) Button mRebootButton;
    private OctoPrintUniversalCallback octoPrintCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_system, container, false);
        ButterKnife.inject(this, v);

        context = getActivity().getApplicationContext();

        // Shared by all three requests. Only success is overridden here, so every other outcome is
        // left to OctoPrintUniversalCallback.
        octoPrintCallback = new OctoPrintUniversalCallback(context) {
            @Override
            public void success(OctoPrintUniversalCallback callback, Response response) {
                Toast.makeText(context, R.string.operation_successfull, Toast.LENGTH_SHORT).show();
            }
        };

        return v;
    }

    /**
     * The clicked button is captured by the positive listener and compared with the three injected
     * fields to pick the request. A button matching none of them does nothing.
     */
    @OnClick({R.id.button_shutdown, R.id.button_reboot, R.id.button_restart_octoprint})
    public void areYouSureDialog(final Button button) {
        // Built on the activity rather than context, because an Android dialog needs an activity's
        // window.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setTitle(R.string.system_confirm_power_toggle);

        alertDialogBuilder.setPositiveButton(R.string.button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (button.equals(mRebootButton)) {
                    rebootOctoPrint();
                } else if (button.equals(mShutdownButton)) {
                    shutdownOctoPrint();
                } else if (button.equals(mRestartOctoPrintButton)) {
                    restartOctoPrint();
                }
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.button_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialogBuilder.show();
    }

    final void restartOctoPrint() {
        ApiHelper.getInstance(context).restartOctoPrint(octoPrintCallback);
    }

    final void shutdownOctoPrint() {
        ApiHelper.getInstance(context).shutdown(octoPrintCallback);
    }

    final void rebootOctoPrint() {
        ApiHelper.getInstance(context).reboot(octoPrintCallback);
    }
}
